/*
 * Updates AppOpenManager's state from callbacks of the l base class: a() drops the held app-open
 * ad, clears the static isShowingAd flag and calls fetchAd, while c() sets that flag.
 */
package app.ads;

import com.jalvomex.pdfreader.pdfviewer.adsutils.AppOpenManager;

import d.e.b.a.a.l;

public class AppOpenCallback extends l {
    public final AppOpenManager appOpenManager;


    @Override
    public void a() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }

    @Override
    public void b(d.e.b.a.a.a adError) {

    }

    @Override
    public void c() {
        AppOpenManager.isShowingAd = true;
    }

    public AppOpenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }
}
