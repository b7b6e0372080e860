/*
 * Fills the Recent tab by opening three two-page PDFs from All files in the order a, b, c, a, then
 * checks order, row contents and every row menu action. Pin and unpin are checked against the
 * bookmark database. Remove-from-recent is checked to leave the file alone, and delete to remove
 * it from disk and from both lists. Finally a file that vanished outside the app is shown to stay
 * listed until a reload drops it. The recent and all fragments are read live, so their item counts
 * change as each action runs.
 */
package com.jalvomex.pdfreader.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.file.PdfFile;
import app.files.ui.AllFilesFragment;
import app.files.ui.RecentFilesFragment;
import app.pdf.cache.PdfDatabaseHelper;

public class RecentTest extends AppHarness {

    /**
     * The pin entry's label follows the file's bookmark state, so it tells whether the next tap
     * adds or removes the bookmark.
     */
    public static String pinLabel() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sheet_menu_pin_tv)).getText().toString();
    }

    @Test
    public void openedFilesAreListedNewestFirstAndTheirMenuWorks() throws Exception {
        File a = pdf(storage, "a.pdf", 2);
        File b = pdf(storage, "b.pdf", 2);
        File c = pdf(storage, "c.pdf", 2);
        MainActivity main = startApp(new Intent(Intent.ACTION_MAIN));
        AllFilesFragment all = tab(main, 0, AllFilesFragment.class);
        // All files lists in an order the test does not fix, so each index is found by name.
        int ia = all.items.get(0).name.equals("a.pdf") ? 0 : all.items.get(1).name.equals("a.pdf") ? 1 : 2;
        int ib = all.items.get(0).name.equals("b.pdf") ? 0 : all.items.get(1).name.equals("b.pdf") ? 1 : 2;
        // The three indices are 0, 1 and 2, which sum to 3; for example ia = 2 and ib = 0 give ic
        // = 1.
        int ic = 3 - ia - ib;
        readFromAllFiles(main, ia);
        readFromAllFiles(main, ib);
        readFromAllFiles(main, ic);
        readFromAllFiles(main, ia);

        // After opening a, b, c, a, newest first gives a, c, b, with a listed only once.
        RecentFilesFragment recent = tab(main, 1, RecentFilesFragment.class);
        assertEquals(3, recent.items.size());
        assertEquals(a.getAbsolutePath(), recent.items.get(0).path);
        assertEquals(c.getAbsolutePath(), recent.items.get(1).path);
        assertEquals(b.getAbsolutePath(), recent.items.get(2).path);
        View first = row(recent.recyclerView, 0);
        assertEquals("a.pdf", ((TextView) first.findViewById(R.id.row_pdf_name)).getText().toString());
        // Time shows in 12-hour form with a leading zero, e.g. "09:05 PM".
        assertTrue(((TextView) first.findViewById(R.id.row_pdf_time)).getText().toString().matches("(0\\d|1[0-2]):\\d\\d [AP]M"));
        assertEquals(50, ((android.widget.ProgressBar) first.findViewById(R.id.row_pdf_progress)).getProgress());

        first.performClick();
        assertEquals(a, shadowOf(main).getNextStartedActivity().getSerializableExtra("key.EXTRA_OBJC"));

        first.findViewById(R.id.row_pdf_more).performClick();
        idle();
        assertEquals("Add to favourites", pinLabel());
        tapSheet(R.id.sheet_menu_pin);
        PdfDatabaseHelper db = new PdfDatabaseHelper(main);
        assertTrue(db.isBookmarked(a.getAbsolutePath()));
        // Each sheet tap closes the menu, so rowMenu opens it again before the next action.
        rowMenu(recent.recyclerView, 0);
        assertEquals("Remove from favourites", pinLabel());
        tapSheet(R.id.sheet_menu_pin);
        assertFalse(db.isBookmarked(a.getAbsolutePath()));

        rowMenu(recent.recyclerView, 0);
        tapSheet(R.id.sheet_menu_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());

        rowMenu(recent.recyclerView, 0);
        tapSheet(R.id.sheet_menu_open);
        assertEquals(a, shadowOf(main).getNextStartedActivity().getSerializableExtra("key.EXTRA_OBJC"));

        rowMenu(recent.recyclerView, 0);
        // Removing from recent keeps the file on disk and in All files.
        tapSheet(R.id.sheet_menu_remove_recent);
        assertEquals(2, recent.items.size());
        assertTrue(a.exists());
        assertEquals(3, all.items.size());

        // With a gone from recent, row 0 is now c.pdf. Delete asks first, titling the dialog with
        // the file name, and confirming removes it from disk and from both lists.
        rowMenu(recent.recyclerView, 0);
        tapSheet(R.id.sheet_menu_delete);
        assertEquals("c.pdf", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        tapSheet(R.id.tvPositive);
        assertFalse(c.exists());
        assertEquals(1, recent.items.size());
        assertEquals(2, all.items.size());

        // b.pdf is deleted outside the app, so its row stays and a tap only shows a toast. The
        // reload then leaves no items and shows the empty view.
        assertTrue(b.delete());
        row(recent.recyclerView, 0).performClick();
        assertEquals("File not exist", ShadowToast.getTextOfLatestToast());
        recent.onAddRecentEvent(null);
        assertEquals(0, recent.items.size());
        assertEquals(View.VISIBLE, recent.emptyView.getVisibility());
    }
}
