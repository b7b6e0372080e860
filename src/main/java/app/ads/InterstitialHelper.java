/*
 * Stores adHost as AdManager.pendingHost first, so the dismiss callback can resume it later. If an
 * interstitial is cached, the activity is passed to its d method and the host waits; otherwise
 * adHost.onClosed() runs at once.
 */
package app.ads;

import android.app.Activity;

public class InterstitialHelper {
    public AdManager adManager = new AdManager();

    public static void showInterstitial(Activity activity, AdHost adHost) {
        boolean showAd = false;

        AdManager.pendingHost = adHost;

        d.e.b.a.a.z.a interstitialAd = AdManager.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.d(activity);
            showAd = true;
        }

        if (!showAd && adHost != null) {
            // no ad to show: continue the host activity's back navigation
            adHost.onClosed();
        }
    }
}
