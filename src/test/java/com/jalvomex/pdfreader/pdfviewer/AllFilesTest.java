package com.jalvomex.pdfreader.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;

import app.files.ui.AllFilesFragment;
import app.pdf.cache.PdfDatabaseHelper;

public class AllFilesTest extends AppHarness {

    @Test
    public void scanListsNestedPdfsWithTwelveHourTimesAndOpensThem() throws Exception {
        File a = pdf(new File(storage, "docs"), "a.pdf", 1);
        pdf(new File(storage, "docs/deep"), "b.PDF", 1);
        pdf(storage, "c.Pdf", 1);
        Calendar at = Calendar.getInstance();
        at.set(2024, Calendar.MARCH, 5, 14, 5);
        a.setLastModified(at.getTimeInMillis());

        MainActivity main = startApp(new Intent(Intent.ACTION_MAIN));
        AllFilesFragment all = tab(main, 0, AllFilesFragment.class);
        assertEquals(2, all.items.size());
        assertEquals(View.GONE, all.emptyView.getVisibility());
        int index = all.items.get(0).name.equals("a.pdf") ? 0 : 1;
        View row = row(all.recyclerView, index);
        assertEquals("a.pdf", ((TextView) row.findViewById(R.id.row_pdf_name)).getText().toString());
        assertEquals(a.getParent(), ((TextView) row.findViewById(R.id.row_pdf_size)).getText().toString());
        assertEquals("05/03/24", ((TextView) row.findViewById(R.id.row_pdf_date)).getText().toString());
        assertEquals("02:05 PM", ((TextView) row.findViewById(R.id.row_pdf_time)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.row_pdf_pin).getVisibility());

        row.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewPdfActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(a, opened.getSerializableExtra("key.EXTRA_OBJC"));

        a.delete();
        row.performClick();
        assertEquals("File not exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyStorageShowsTheEmptyLayoutAndLaterStartsUseTheStoredRowsUntilRefresh() throws Exception {
        MainActivity main = startApp(new Intent(Intent.ACTION_MAIN));
        AllFilesFragment all = tab(main, 0, AllFilesFragment.class);
        assertEquals(View.VISIBLE, all.emptyView.getVisibility());

        pdf(storage, "one.pdf", 1);
        all.refreshLayout.setRefreshing(true);
        new app.files.ui.SwipeRefreshListener(all).onRefresh();
        idle();
        assertEquals(1, all.items.size());
        assertEquals(View.GONE, all.emptyView.getVisibility());
        closeScreens();

        pdf(storage, "two.pdf", 1);
        all = tab(startApp(new Intent(Intent.ACTION_MAIN)), 0, AllFilesFragment.class);
        assertEquals(1, all.items.size());
        all.binding.swipeRefresh.setRefreshing(true);
        new app.files.ui.SwipeRefreshListener(all).onRefresh();
        idle();
        assertEquals(2, all.items.size());
        assertFalse(all.refreshLayout.isRefreshing());
    }

    @Test
    public void rowMenuOpensSharesPinsAndDeletes() throws Exception {
        File a = pdf(storage, "a.pdf", 1);
        MainActivity main = startApp(new Intent(Intent.ACTION_MAIN));
        AllFilesFragment all = tab(main, 0, AllFilesFragment.class);
        PdfDatabaseHelper db = new PdfDatabaseHelper(main);

        rowMenu(all.recyclerView, 0);
        assertEquals("Add to favourites", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sheet_menu_pin_tv)).getText().toString());
        tapSheet(R.id.sheet_menu_pin);
        assertTrue(db.isBookmarked(a.getAbsolutePath()));
        assertEquals(View.VISIBLE, row(all.recyclerView, 0).findViewById(R.id.row_pdf_pin).getVisibility());

        rowMenu(all.recyclerView, 0);
        assertEquals("Remove from favourites", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sheet_menu_pin_tv)).getText().toString());
        tapSheet(R.id.sheet_menu_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.jalvomex.pdfreader.pdfviewer.provider", uri.getAuthority());

        rowMenu(all.recyclerView, 0);
        tapSheet(R.id.sheet_menu_open);
        assertEquals(ViewPdfActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        rowMenu(all.recyclerView, 0);
        tapSheet(R.id.sheet_menu_delete);
        assertEquals("a.pdf", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        tapSheet(R.id.tvNegative);
        assertTrue(a.exists());
        assertEquals(1, all.items.size());

        rowMenu(all.recyclerView, 0);
        tapSheet(R.id.sheet_menu_delete);
        tapSheet(R.id.tvPositive);
        assertFalse(a.exists());
        assertEquals(0, all.items.size());
        assertEquals(View.VISIBLE, all.emptyView.getVisibility());
        assertFalse(db.isBookmarked(a.getAbsolutePath()));
        assertEquals(0, db.getScanItems().size());
    }
}
