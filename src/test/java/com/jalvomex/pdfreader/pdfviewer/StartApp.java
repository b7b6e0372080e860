/*
 * Selects each tab through the harness, finds that tab's list by id and prints the tab's title. It
 * then prints one line per row, with name, size, date and time, or "(no files)" for an empty list.
 * Storage is pointed at the given folder before the app starts.
 */
package com.jalvomex.pdfreader.pdfviewer;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Paths;

import app.files.ui.AllFilesFragment;
import app.files.ui.BookmarkFragment;
import app.files.ui.RecentFilesFragment;

/**
 * Starts the app with Robolectric as its host, external storage being the folder given as
 * -Dstorage=DIR, and prints what each tab shows. Run by the README's start command.
 */
public class StartApp extends AppHarness {

    @Test
    public void start() {
        // Without -Dstorage the property is null and Paths.get throws, so the run fails before the
        // app starts.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(System.getProperty("storage")).toAbsolutePath());
        MainActivity main = startApp(new Intent(Intent.ACTION_MAIN));
        Class<?>[] tabs = {AllFilesFragment.class, RecentFilesFragment.class, BookmarkFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Fragment fragment = (Fragment) tab(main, i, tabs[i]);
            System.out.println("== " + main.binding.tabs.getTabAt(i).getText());
            // Index 0 is All files, 1 is Recent, and anything else is Bookmarks.
            RecyclerView list = fragment.getView().findViewById(i == 0 ? R.id.rv_all_file : i == 1 ? R.id.rv_recent : R.id.rv_bookmark);
            if (list.getAdapter().getItemCount() == 0) System.out.println("   (no files)");
            for (int r = 0; r < list.getAdapter().getItemCount(); r++) {
                View row = row(list, r);
                System.out.println("   " + text(row, R.id.row_pdf_name) + "  " + text(row, R.id.row_pdf_size)
                        + "  " + text(row, R.id.row_pdf_date) + " " + text(row, R.id.row_pdf_time));
            }
        }
    }

    /**
     * Reads a row's TextView by id as a plain string.
     */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
