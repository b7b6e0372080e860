/*
 * Drives the folder browser from the main screen's menu, over a tree under the test storage root
 * that holds two PDFs, a folder with one PDF, a text file and an empty folder. It checks the
 * listing and its entry fields, then goes down into a folder, opens a PDF, and taps a file that
 * has since been deleted. It then climbs back up, enters the empty folder and leaves with home.
 * Each step taps a row through the harness and then reads the activity's entries list, currentDir
 * or binding.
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.file.SortableEntry;

public class BrowseTest extends AppHarness {

    /**
     * Joins the entry names with single spaces and trims the trailing one, so the listing reads
     * like ".. Docs empty A.pdf b.pdf".
     */
    public static String names(BrowseFileActivity browser) {
        StringBuilder names = new StringBuilder();
        for (SortableEntry entry : browser.entries) names.append(entry.name).append(' ');
        return names.toString().trim();
    }

    @Test
    public void walksIntoAFolderAndUpAgainAndOpensAPdf() throws Exception {
        File docs = new File(storage, "Docs");
        File inner = pdf(docs, "inner.PDF", 1);
        pdf(storage, "b.pdf", 1);
        pdf(storage, "A.pdf", 1);
        // The text file is created so the expected listing can show it is left out, while the
        // empty folder still appears.
        Files.write(new File(storage, "notes.txt").toPath(), "x".getBytes());
        new File(storage, "empty").mkdirs();

        MainActivity main = startApp(new Intent(Intent.ACTION_MAIN));
        shadowOf(main).clickMenuItem(R.id.menu_browse);
        BrowseFileActivity browser = follow(main, BrowseFileActivity.class);
        assertEquals("Browse folders", browser.getSupportActionBar().getTitle());
        // Expected order: the up entry first, then the two folders, then the PDFs with A.pdf ahead
        // of b.pdf.
        assertEquals(".. Docs empty A.pdf b.pdf", names(browser));
        SortableEntry up = browser.entries.get(0);
        // The up entry is marked by folderPath "..." and carries the parent of the storage root as
        // its title. Folders carry "folder" and their absolute path.
        assertEquals("...", up.folderPath);
        assertEquals(storage.getParent(), up.title);
        SortableEntry folder = browser.entries.get(1);
        assertEquals("folder", folder.folderPath);
        assertTrue(folder.selected || folder.visible);
        assertEquals(docs.getAbsolutePath(), folder.title);
        // Index 3 is A.pdf: up entry, two folders, then the first file.
        SortableEntry file = browser.entries.get(3);
        assertFalse(file.selected || file.visible);
        assertEquals(new File(storage, "A.pdf").getAbsolutePath(), file.title);
        assertEquals("Docs", ((TextView) row(browser.binding.recyclerView, 1).findViewById(R.id.row_file_1)).getText().toString());

        // Row 1 sits just after the up entry, so it is Docs.
        row(browser.binding.recyclerView, 1).performClick();
        assertEquals(docs, browser.currentDir);
        assertEquals(".. inner.PDF", names(browser));
        assertEquals(View.GONE, browser.binding.emptyText.getVisibility());
        row(browser.binding.recyclerView, 1).performClick();
        // Opening a PDF starts an activity with the File itself under the extra key.EXTRA_OBJC.
        assertEquals(inner, shadowOf(browser).getNextStartedActivity().getSerializableExtra("key.EXTRA_OBJC"));
        // The deleted file stays listed until the folder is read again, so the same row can be
        // tapped and only a toast results.
        assertTrue(inner.delete());
        row(browser.binding.recyclerView, 1).performClick();
        assertEquals("File not exist", ShadowToast.getTextOfLatestToast());

        row(browser.binding.recyclerView, 0).performClick();
        assertEquals(storage, browser.currentDir);
        // Back in the root, row 2 is the empty folder, whose listing holds nothing but the up
        // entry.
        row(browser.binding.recyclerView, 2).performClick();
        assertEquals("..", names(browser));
        assertEquals(View.VISIBLE, browser.binding.emptyText.getVisibility());

        shadowOf(browser).clickMenuItem(android.R.id.home);
        assertTrue(browser.isFinishing());
    }
}
