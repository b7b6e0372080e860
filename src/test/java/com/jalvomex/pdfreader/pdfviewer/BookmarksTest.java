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

import app.files.ui.AllFilesFragment;
import app.files.ui.BookmarkFragment;

public class BookmarksTest extends AppHarness {

    @Test
    public void favouritesAreListedOpenedAndManagedFromTheirMenu() throws Exception {
        File a = pdf(new File(storage, "x"), "a.pdf", 4);
        File b = pdf(new File(storage, "y"), "b.pdf", 1);
        MainActivity main = startApp(new Intent(Intent.ACTION_MAIN));
        AllFilesFragment all = tab(main, 0, AllFilesFragment.class);
        BookmarkFragment bookmarks = tab(main, 2, BookmarkFragment.class);
        assertEquals(View.VISIBLE, bookmarks.emptyView.getVisibility());
        tab(main, 0, AllFilesFragment.class);
        for (int i = 0; i < 2; i++) {
            rowMenu(all.recyclerView, i);
            tapSheet(R.id.sheet_menu_pin);
        }
        readFromAllFiles(main, all.items.get(0).name.equals("a.pdf") ? 0 : 1);

        tab(main, 2, BookmarkFragment.class);
        assertEquals(2, bookmarks.items.size());
        int ia = bookmarks.items.get(0).path.equals(a.getAbsolutePath()) ? 0 : 1;
        View row = row(bookmarks.recyclerView, ia);
        assertEquals("a.pdf", ((TextView) row.findViewById(R.id.row_pdf_name)).getText().toString());
        assertEquals(a.getParent(), ((TextView) row.findViewById(R.id.row_pdf_size)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.row_pdf_time)).getText().toString().matches("(0\\d|1[0-2]):\\d\\d [AP]M"));
        assertEquals(25, ((android.widget.ProgressBar) row.findViewById(R.id.row_pdf_progress)).getProgress());
        row.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(a, open.getSerializableExtra("key.EXTRA_OBJC"));
        assertEquals(0, open.getIntExtra("key.EXTRA_OBJC_PAGE", -1));

        row.findViewById(R.id.row_pdf_more).performClick();
        idle();
        tapSheet(R.id.sheet_menu_open);
        assertEquals(a, shadowOf(main).getNextStartedActivity().getSerializableExtra("key.EXTRA_OBJC"));
        rowMenu(bookmarks.recyclerView, ia);
        tapSheet(R.id.sheet_menu_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());

        rowMenu(bookmarks.recyclerView, ia);
        tapSheet(R.id.sheet_menu_pin);
        assertEquals(1, bookmarks.items.size());
        tab(main, 0, AllFilesFragment.class);
        int allA = all.items.get(0).name.equals("a.pdf") ? 0 : 1;
        assertEquals(View.GONE, row(all.recyclerView, allA).findViewById(R.id.row_pdf_pin).getVisibility());
        assertEquals(View.VISIBLE, row(all.recyclerView, 1 - allA).findViewById(R.id.row_pdf_pin).getVisibility());

        tab(main, 2, BookmarkFragment.class);
        rowMenu(bookmarks.recyclerView, 0);
        tapSheet(R.id.sheet_menu_delete);
        assertEquals("b.pdf", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        tapSheet(R.id.tvPositive);
        assertFalse(b.exists());
        assertEquals(0, bookmarks.items.size());
        assertEquals(View.VISIBLE, bookmarks.emptyView.getVisibility());
        assertEquals(1, all.items.size());
    }

    @Test
    public void aMissingFavouriteOnlyToasts() throws Exception {
        File a = pdf(storage, "a.pdf", 1);
        MainActivity main = startApp(new Intent(Intent.ACTION_MAIN));
        row(tab(main, 0, AllFilesFragment.class).recyclerView, 0).findViewById(R.id.row_pdf_more).performClick();
        idle();
        tapSheet(R.id.sheet_menu_pin);
        BookmarkFragment bookmarks = tab(main, 2, BookmarkFragment.class);
        assertTrue(a.delete());
        row(bookmarks.recyclerView, 0).performClick();
        assertEquals("File not exist", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
