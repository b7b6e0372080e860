// Stand-in for the ads SDK's ad error, reported when a full-screen ad fails to show (ad services
// are not rebuilt here).
package d.e.b.a.a;

public class a {
}
