/*
 * Attached to each loaded interstitial by InterstitialLoadCallback. a() resumes the pending AdHost
 * and, when ads are enabled, starts loading a fresh interstitial whose load callback attaches a
 * new instance of this class. c() clears AdManager.interstitialAd, so InterstitialHelper then
 * resumes hosts directly.
 */
package app.ads;

import android.app.Activity;

import com.jalvomex.pdfreader.pdfviewer.MyApplication;

import d.e.b.a.a.l;

public class InterstitialDismissCallback extends l {
    public final Activity activity;

    @Override
    public void a() {
        AdHost pendingHost = AdManager.pendingHost;
        if (pendingHost != null) {
            // continue the host activity's back navigation
            pendingHost.onClosed();
        }
        if (MyApplication.adsEnabled) {
            d.e.b.a.a.z.a.a(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", AdManager.buildAdRequest(activity), new InterstitialLoadCallback(activity));
        }
    }

    @Override
    public void c() {
        AdManager.interstitialAd = null;
    }

    public InterstitialDismissCallback(Activity activity) {
        this.activity = activity;
    }
}
