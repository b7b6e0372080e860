/*
 * Receives the interstitial load result. b() casts the loaded object, caches it in
 * AdManager.interstitialAd and attaches an InterstitialDismissCallback for the same activity; a()
 * clears the cache on error.
 */
package app.ads;

import android.app.Activity;

import d.e.b.a.a.m;

public class InterstitialLoadCallback extends d.e.b.a.a.z.b_2 {
    public final Activity activity;

    @Override
    public void b(Object loaded) {
        d.e.b.a.a.z.a interstitialAd = (d.e.b.a.a.z.a) loaded;
        AdManager.interstitialAd = interstitialAd;
        interstitialAd.b(new InterstitialDismissCallback(activity));
    }

    @Override
    public void a(m error) {
        AdManager.interstitialAd = null;
    }

    public InterstitialLoadCallback(Activity activity) {
        this.activity = activity;
    }
}
