/*
 * Row click listener that opens the PdfFile at a fixed adapter position through
 * RecentFilesFragment.openPdfFile, using the fragment held by the adapter's callback.
 */
package app.pdffiles;

import android.view.View;

import app.file.PdfFile;
import app.files.ui.RecentFilesCallback;
import app.files.ui.RecentFilesFragment;

public class FileActionClickListener implements View.OnClickListener {
    public final int position;
    public final RecentFilesAdapter adapter;

    @Override
    public void onClick(View v) {
        // A null callback makes the click do nothing. Otherwise the callback must be a
        // RecentFilesCallback, or the cast below throws ClassCastException. position was captured
        // at bind time and indexes the shared static files list.
        if (adapter.callback != null) {
            PdfFile file = RecentFilesAdapter.files.get(position);
            RecentFilesCallback callback = (RecentFilesCallback) adapter.callback;
            RecentFilesFragment.openPdfFile(callback.fragment, file);
        }
    }

    public FileActionClickListener(RecentFilesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
