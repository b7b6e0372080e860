// Stand-in for the ads SDK's full-screen content callback (ad services are not rebuilt here).
// Subclasses override the events they care about.
package d.e.b.a.a;

public abstract class l {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(d.e.b.a.a.a error) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
