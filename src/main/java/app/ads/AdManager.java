/*
 * Keeps the shared interstitial state and builds ad requests that follow the stored consent
 * choice. buildAdRequest marks a request non-personalized when the consent status is
 * NON_PERSONALIZED, and InterstitialDismissCallback reuses it when it loads the next interstitial.
 * loadNativeAd picks an ad unit by nativeSize and builds a loader for it; only when
 * MyApplication.adsEnabled is set does it hand that loader a consent-aware request. The static
 * interstitialAd and pendingHost fields link InterstitialHelper with the load and dismiss
 * callbacks.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.jalvomex.pdfreader.pdfviewer.MyApplication;

import d.e.b.a.e.a.aq;
import d.e.b.a.e.a.ar;
import d.e.b.a.e.a.cr;
import d.e.b.a.e.a.m50;
import d.e.b.a.e.a.q80;
import d.e.b.a.e.a.tr;
import d.e.b.a.e.a.uq;
import d.e.b.a.e.a.yt;
import d.e.b.a.e.a.zt;

public class AdManager {
    /**
     * Filled by InterstitialLoadCallback. Cleared when a load fails and by
     * InterstitialDismissCallback.c(). While it is null, InterstitialHelper has nothing to show
     * and resumes the host at once.
     */
    public static d.e.b.a.a.z.a interstitialAd;
    /**
     * Holds the host from the latest showInterstitial call; InterstitialDismissCallback.a()
     * resumes it.
     */
    public static AdHost pendingHost;

    public static d.e.b.a.a.f_2 buildAdRequest(Activity activity) {
        Bundle extras = new Bundle();
        ConsentInformation information = ConsentInformation.c(activity);
        ConsentStatus status;
        synchronized (information) {
            status = information.f().b();
        }
        if (status == ConsentStatus.NON_PERSONALIZED)
            extras.putString("npa", "1");
        d.e.b.a.a.f_2.a builder = new d.e.b.a.a.f_2.a();
        builder.a(AdMobAdapter.class, extras);
        return new d.e.b.a.a.f_2(builder);
    }

    public void loadNativeAd(Activity activity, Dialog dialog, int nativeSize) {
        String adUnitId = "YOUR_NATIVE_AD_UNIT_ID";
        // Only 1 and 2 select their own units; any other value, 0 included, keeps the default
        // unit.
        if (nativeSize == 1)
            adUnitId = "YOUR_NATIVE_AD_UNIT_ID_1";
        else if (nativeSize == 2)
            adUnitId = "YOUR_NATIVE_AD_UNIT_ID_2";

        d.c.a.a.e(activity, "context cannot be null");
        ar client = cr.a.c;
        m50 adapterCreator = new m50();
        tr loaderBuilder = (tr) new uq(client, activity, adUnitId, adapterCreator).d(activity, false);

        d.e.b.a.a.b0.b_2.c_2 loadCallback = new d.e.b.a.a.b0.b_2.c_2() {
        };

        // A RemoteException here is only logged, and the method still goes on to build and load.
        try {
            loaderBuilder.T3(new q80(loadCallback));
        } catch (RemoteException e) {
            d.c.a.a.n3("Failed to add google native ad listener", e);
        }
        // With ads disabled, the builder is still set up, but no loader is made and no request is
        // sent.
        if (MyApplication.adsEnabled) {
            d.e.b.a.a.e_2 adLoader;
            try {
                adLoader = new d.e.b.a.a.e_2(activity, loaderBuilder.b(), aq.a);
            } catch (RemoteException e) {
                d.c.a.a.b3("Failed to build AdLoader.", e);
                // If building the loader throws, a loader is made from a new yt over a new zt
                // instead, so the request below is still issued.
                zt fallbackBuilder = new zt();
                adLoader = new d.e.b.a.a.e_2(activity, new yt(fallbackBuilder), aq.a);
            }
            adLoader.a(buildAdRequest(activity));
        }
    }
}
