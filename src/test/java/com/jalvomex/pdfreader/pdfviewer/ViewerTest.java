package com.jalvomex.pdfreader.pdfviewer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.files.ui.AllFilesFragment;
import app.pdffiles.PdfPrintAdapter;
import app.view.PageIndicator;

/**
 * Installs the capturing print manager so print calls from the app never reach the system print
 * service.
 */
@Config(shadows = ViewerTest.CapturingPrintManager.class)
public class ViewerTest extends AppHarness {

    /** Keeps what the app hands to the system's print service. */
    @Implements(PrintManager.class)
    public static class CapturingPrintManager {
        /**
         * Static so the test can read it after the app's print call; it keeps the last adapter
         * handed over.
         */
        public static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            adapter = documentAdapter;
            return null;
        }
    }

    @Test
    public void readsShowsOptionsAndRemembersThePage() throws Exception {
        File book = pdf(new File(storage, "books"), "book.pdf", 5);
        MainActivity main = startApp(new Intent(Intent.ACTION_MAIN));
        ViewPdfActivity viewer = openFromAllFiles(main, 0);
        assertEquals("book.pdf", viewer.getSupportActionBar().getTitle());
        assertEquals(5, viewer.pageCount);
        assertEquals(0, viewer.pdfView.getCurrentPage());
        assertEquals(View.INVISIBLE, viewer.progressBar.getVisibility());
        // k is the handle the load received. After loading it is bound to the view and shows page
        // 1 for page index 0.
        PageIndicator handle = (PageIndicator) viewer.renderConfig.k;
        assertEquals(viewer.pdfView, handle.pdfView);
        assertEquals("1", handle.pageNumber.getText().toString());

        // A tap on the page hides the bar, the next one shows it again.
        for (int visibility : new int[]{View.GONE, View.VISIBLE}) {
            viewer.pdfView.performClick();
            // One second of idling lets the posted toolbar change run before its visibility is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(visibility, viewer.toolbar.getVisibility());
        }

        shadowOf(viewer).clickMenuItem(R.id.menu_view);
        idle();
        assertEquals(View.VISIBLE, viewer.verticalDoneIcon.getVisibility());
        assertEquals(View.GONE, viewer.horizontalDoneIcon.getVisibility());
        assertFalse(viewer.nightSwitch.isChecked());
        tapSheet(R.id.sheet_view_horizontal);
        // C is true for vertical scrolling, and load sets it from the horizontal flag, so false
        // here means horizontal.
        assertFalse(viewer.pdfView.C);
        shadowOf(viewer).clickMenuItem(R.id.menu_view);
        idle();
        assertEquals(View.VISIBLE, viewer.horizontalDoneIcon.getVisibility());
        tapSheet(R.id.sheet_view_night);
        assertTrue(viewer.pdfView.nightMode);

        shadowOf(viewer).clickMenuItem(R.id.menu_more);
        idle();
        assertEquals("book.pdf", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sheet_file_name)).getText().toString());
        assertEquals(book.getParent(), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sheet_file_path)).getText().toString());
        tapSheet(R.id.sheet_more_print);
        assertTrue(CapturingPrintManager.adapter instanceof PdfPrintAdapter);
        File printed = new File(tmp.getRoot(), "printed.pdf");
        boolean[] written = new boolean[1];
        // onWrite is called directly with all pages into a temporary file. The callback flag
        // proves the write finished, and the byte comparison shows the printed file is the source
        // copied as-is.
        CapturingPrintManager.adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES},
                ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_READ_WRITE),
                new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        written[0] = true;
                    }
                });
        assertTrue(written[0]);
        assertArrayEquals(Files.readAllBytes(book.toPath()), Files.readAllBytes(printed.toPath()));

        shadowOf(viewer).clickMenuItem(R.id.menu_more);
        idle();
        tapSheet(R.id.sheet_more_share);
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        viewer.pdfView.jumpTo(3);
        shadowOf(viewer).clickMenuItem(android.R.id.home);
        idle();
        assertTrue(viewer.isFinishing());
        // Running the last controller through pause, stop and destroy ends the viewer so it stores
        // its page before All files is read again.
        controllers.get(controllers.size() - 1).pause().stop().destroy();
        idle();
        ProgressBar progress = row(tab(main, 0, AllFilesFragment.class).recyclerView, 0).findViewById(R.id.row_pdf_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Page 3 of 5, counted from 0, shows as 80, which matches (3 + 1) * 100 / 5.
        assertEquals(80, progress.getProgress());

        // Reopening restores page 3 along with the horizontal and night settings chosen earlier.
        viewer = openFromAllFiles(main, 0);
        assertEquals(3, viewer.pdfView.getCurrentPage());
        assertFalse(viewer.pdfView.C);
        assertTrue(viewer.pdfView.nightMode);
    }

    @Test
    public void aFileThatIsNotAPdfEndsTheLoadWithoutPages() throws Exception {
        File broken = new File(storage, "broken.pdf");
        // The bytes are not a PDF, so reading the page count fails and the load ends with no
        // pages.
        Files.write(broken.toPath(), "not a pdf".getBytes());
        MainActivity main = startApp(new Intent(Intent.ACTION_MAIN));
        ViewPdfActivity viewer = openFromAllFiles(main, 0);
        assertEquals(0, viewer.pageCount);
        assertEquals(View.INVISIBLE, viewer.progressBar.getVisibility());
        assertNotNull(viewer.documentFile);
        closeScreens();
        // After the screens close, the broken file's stored read percent is 0.
        assertEquals(0, new app.pdf.cache.PdfDatabaseHelper(main).getReadPercent(broken.getAbsolutePath()));
    }
}
