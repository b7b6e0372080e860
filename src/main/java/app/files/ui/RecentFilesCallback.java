/*
 * Holds the RecentFilesFragment that RecentFilesAdapter calls back into for file-item actions.
 */
package app.files.ui;

import app.pdffiles.RecentFilesAdapter;

public class RecentFilesCallback implements RecentFilesAdapter.FileItemCallback {

    public final RecentFilesFragment fragment;

    public RecentFilesCallback(RecentFilesFragment fragment) {
        this.fragment = fragment;
    }
}
