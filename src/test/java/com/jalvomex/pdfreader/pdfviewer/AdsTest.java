package com.jalvomex.pdfreader.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.jalvomex.pdfreader.pdfviewer.adsutils.AppOpenManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;
import app.pdf.ui.ConfirmBottomSheet;

public class AdsTest extends AppHarness {

    @After
    public void adsBackOn() {
        MyApplication.adsEnabled = true;
    }

    public ViewPdfActivity viewer(File file) {
        return start(ViewPdfActivity.class, new Intent().putExtra("key.EXTRA_OBJC", file));
    }

    public static List<String> nativeLoads() {
        List<String> loads = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) loads.add(item.msg);
        return loads;
    }

    @Test
    public void backShowsTheLoadedInterstitialThenFinishesAndPreloadsTheNext() throws Exception {
        File file = pdf(storage, "a.pdf", 1);
        MainActivity main = startApp(new Intent(Intent.ACTION_MAIN));
        d.e.b.a.a.z.a first = AdManager.interstitialAd;
        assertNotNull(first);

        ViewPdfActivity viewer = viewer(file);
        assertTrue(nativeLoads().contains("native ad loaded: YOUR_NATIVE_AD_UNIT_ID_1"));
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
        assertNull(AdManager.interstitialAd);
        idle();
        assertNotNull(AdManager.interstitialAd);
        assertNotSame(first, AdManager.interstitialAd);

        AdManager.interstitialAd = null;
        viewer = viewer(file);
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());

        new ConfirmBottomSheet(main).show();
        idle();
        assertTrue(nativeLoads().contains("native ad loaded: YOUR_NATIVE_AD_UNIT_ID"));
    }

    @Test
    public void withAdsOffNothingLoads() throws Exception {
        MyApplication.adsEnabled = false;
        startApp(new Intent(Intent.ACTION_MAIN));
        viewer(pdf(storage, "a.pdf", 1));
        assertNull(AdManager.interstitialAd);
        assertTrue(nativeLoads().isEmpty());
    }

    @Test
    public void onlyNonPersonalizedConsentAsksForNonPersonalizedAds() {
        MainActivity main = startApp(new Intent(Intent.ACTION_MAIN));
        assertNull(AdManager.buildAdRequest(main).a(AdMobAdapter.class).getString("npa"));
        ConsentInformation.c(main).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        assertEquals("1", AdManager.buildAdRequest(main).a(AdMobAdapter.class).getString("npa"));
        ConsentInformation.c(main).setConsentStatus(ConsentStatus.PERSONALIZED);
        assertNull(AdManager.buildAdRequest(main).a(AdMobAdapter.class).getString("npa"));
        ConsentInformation.c(main).setConsentStatus(ConsentStatus.UNKNOWN);
    }

    @Test
    public void theAppOpenAdIsShownOnTheNextStartAndFetchedAgain() {
        MainActivity main = startApp(new Intent(Intent.ACTION_MAIN));
        AppOpenManager manager = ((MyApplication) main.getApplication()).appOpenManager;
        d.e.b.a.a.z.a fetched = manager.appOpenAd;
        assertNotNull(fetched);

        ActivityController<?> controller = controllers.get(controllers.size() - 1);
        controller.pause().stop().restart().start().resume();
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(manager.appOpenAd);
        idle();
        assertNotNull(manager.appOpenAd);
        assertNotSame(fetched, manager.appOpenAd);
    }
}
