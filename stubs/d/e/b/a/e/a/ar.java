// Stand-in for the ads SDK's internal ad client (ad services are not rebuilt here).
package d.e.b.a.e.a;

public class ar {
}
