// Stand-in for the ads SDK's load error, reported when an ad fails to load (ad services are not
// rebuilt here; the stand-in loads never fail).
package d.e.b.a.a;

public class m {
}
