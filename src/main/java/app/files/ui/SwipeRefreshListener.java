/*
 * Connects pull-to-refresh to AllFilesFragment: each pull starts a new scan rooted at the external
 * storage directory.
 */
package app.files.ui;

import android.os.Environment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final AllFilesFragment owner;

    public SwipeRefreshListener(AllFilesFragment owner) {
        this.owner = owner;
    }

    /** Pull to refresh rescans external storage. */
    @Override
    public void onRefresh() {
        owner.startScan(Environment.getExternalStorageDirectory());
    }
}
