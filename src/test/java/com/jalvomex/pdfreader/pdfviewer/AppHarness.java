package com.jalvomex.pdfreader.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvomex.pdfreader.pdfviewer.adsutils.AppOpenManager;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;

/** Runs the app the way a user does, on external storage in a folder of the test's own. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    public File storage;
    public final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void useOwnStorage() throws IOException {
        storage = tmp.newFolder("storage");
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // The storage scan runs at once on the caller instead of a pool thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void closeScreens() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity activity = (Activity) controllers.get(i).get();
            if (!activity.isDestroyed()) controllers.get(i).pause().stop().destroy();
        }
        AdManager.interstitialAd = null;
        AdManager.pendingHost = null;
        AppOpenManager.isShowingAd = false;
    }

    /** A PDF of the given number of blank pages. */
    public static File pdf(File dir, String name, int pages) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) document.addPage(new PDPage());
            document.save(file);
        }
        return file;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the screen that the given one started last, as the system would. */
    public <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** Launches the app from its splash screen and follows it to the main screen. */
    public MainActivity startApp(Intent splashIntent) {
        SplashActivity splash = start(SplashActivity.class, splashIntent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return follow(splash, MainActivity.class);
    }

    /** The tab's fragment, once the pager has made it. */
    public static <F> F tab(MainActivity main, int index, Class<F> type) {
        main.binding.viewPager.setCurrentItem(index);
        idle();
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the row of the All files tab and follows it to the viewer. */
    public ViewPdfActivity openFromAllFiles(MainActivity main, int index) {
        row(tab(main, 0, app.files.ui.AllFilesFragment.class).recyclerView, index).performClick();
        return follow(main, ViewPdfActivity.class);
    }

    /** Opens the row's file from the All files tab and closes the viewer again, as a reader does. */
    public ViewPdfActivity readFromAllFiles(MainActivity main, int index) {
        ViewPdfActivity viewer = openFromAllFiles(main, index);
        controllers.remove(controllers.size() - 1).pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return viewer;
    }

    /** Taps an entry of the bottom sheet shown last. */
    public static void tapSheet(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /** Opens the row's menu sheet. */
    public static void rowMenu(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.row_pdf_more).performClick();
        idle();
    }

    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
