/*
 * Exercises the main screen's overflow sheet: rating, share and privacy policy. openSheet starts
 * the app and opens the sheet, and rate taps the rate entry and sets the stars. Each test then
 * reads the next started intent. The harness's tapSheet taps a sheet entry and idle lets the main
 * looper run, which the dialog and sheet need before their state can be asserted.
 */
package com.jalvomex.pdfreader.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.codemybrainsout.ratingdialog.RatingDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainMenuTest extends AppHarness {

    public MainActivity openSheet() {
        MainActivity main = startApp(new Intent(Intent.ACTION_MAIN));
        shadowOf(main).clickMenuItem(R.id.menu_more);
        idle();
        // The sheet must be showing before callers tap an entry through tapSheet.
        assertTrue(main.menuSheet.isShowing());
        return main;
    }

    /**
     * Any star count stores the "rate" preference as true, shows the thank-you toast and closes
     * the dialog. Tapping an entry also clears menuSheet to null.
     */
    public RatingDialog rate(MainActivity main, float stars) {
        tapSheet(R.id.sheet_menu_rate);
        assertNull(main.menuSheet);
        RatingDialog dialog = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getRatingBarView().setRating(stars);
        // Setting the rating only takes effect once the looper runs.
        idle();
        assertTrue(main.appPreferences.prefs.getBoolean("rate", false));
        assertEquals("Thank you!", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void aFullRatingOpensTheStorePage() {
        MainActivity main = openSheet();
        rate(main, 5);
        Intent store = shadowOf(main).getNextStartedActivity();
        // Five stars lead to the market details page of the app's own package.
        assertEquals(Uri.parse("market://details?id=com.jalvomex.pdfreader.pdfviewer"), store.getData());
    }

    @Test
    public void withoutAStoreAppTheFullRatingOpensTheWebPage() {
        MainActivity main = openSheet();
        // With checkActivities on, starting an intent that no activity resolves fails, so the
        // market intent has no handler. Registering a browser for the https store page makes that
        // the intent that is started instead.
        shadowOf(main.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.jalvomex.pdfreader.pdfviewer"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        rate(main, 5);
        assertEquals(web.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void aLowRatingOnlyThanks() {
        MainActivity main = openSheet();
        rate(main, 3);
        // Three stars only thank the user: no activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void shareAndPolicyStartTheirIntentsAndCloseTheSheet() {
        MainActivity main = openSheet();
        tapSheet(R.id.sheet_menu_share);
        assertNull(main.menuSheet);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // Share goes through a chooser whose wrapped intent is in EXTRA_INTENT; the text carries
        // the store details link.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.jalvomex.pdfreader.pdfviewer"));

        // The share tap closed the sheet, so it is opened again before the policy entry.
        shadowOf(main).clickMenuItem(R.id.menu_more);
        idle();
        tapSheet(R.id.sheet_menu_policy);
        assertNull(main.menuSheet);
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https", policy.getData().getScheme());
    }
}
