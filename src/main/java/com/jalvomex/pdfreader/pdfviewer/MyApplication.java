package com.jalvomex.pdfreader.pdfviewer;

import android.app.Application;

import com.jalvomex.pdfreader.pdfviewer.adsutils.AppOpenManager;

/**
 * The app: holds the ads switch and the app-open ad manager.
 */
public class MyApplication extends Application {
    public static boolean adsEnabled = true;
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager();
    }
}
