package app.files.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the owning AllFilesFragment for refresh callbacks.
 */
public class SwipeRefreshListener implements SwipeRefreshLayout.h {

    public final AllFilesFragment owner;

    public SwipeRefreshListener(AllFilesFragment owner) {
        this.owner = owner;
    }
}
