package com.jalvomex.pdfreader.pdfviewer.adsutils;

import android.app.Activity;

import com.jalvomex.pdfreader.pdfviewer.MyApplication;

import app.ads.AdManager;
import app.ads.AppOpenCallback;

/**
 * Keeps one app-open ad: fetched in advance, shown when the main screen starts, then fetched anew
 * by AppOpenCallback once it is closed.
 */
public class AppOpenManager {
    public static boolean isShowingAd = false;
    public d.e.b.a.a.z.a appOpenAd;
    public Activity currentActivity;

    public void fetchAd() {
        if (appOpenAd != null || currentActivity == null || !MyApplication.adsEnabled) return;
        d.e.b.a.a.z.a.a(currentActivity, "YOUR_APP_OPEN_AD_UNIT_ID", AdManager.buildAdRequest(currentActivity), new d.e.b.a.a.z.b_2() {
            @Override
            public void b(Object loaded) {
                appOpenAd = (d.e.b.a.a.z.a) loaded;
            }

            @Override
            public void a(d.e.b.a.a.m error) {
            }
        });
    }

    /** Shows the fetched ad over the activity, or fetches one when none is ready. */
    public void showAdIfAvailable(Activity activity) {
        currentActivity = activity;
        if (isShowingAd || appOpenAd == null) {
            fetchAd();
            return;
        }
        appOpenAd.b(new AppOpenCallback(this));
        appOpenAd.d(activity);
    }
}
