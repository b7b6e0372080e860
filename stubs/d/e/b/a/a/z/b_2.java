// Stand-in for the ads SDK's interstitial load callback (ad services are not rebuilt here).
package d.e.b.a.a.z;

import d.e.b.a.a.m;

public abstract class b_2 {
    /** An ad was loaded; the object is a d.e.b.a.a.z.a. */
    public void b(Object loadedAd) {
    }

    /** The load failed. */
    public void a(m error) {
    }
}
