package app.files.ui;

import app.pdffiles.FavoriteListAdapter;

/**
 * Listener for @FavoriteListAdapter callbacks
 */
public class BookmarkAdapterListener implements FavoriteListAdapter.FavoriteItemListener {

    /** Fragment that owns the adapter */
    public final BookmarkFragment owner;

    /**
     * Routes adapter callbacks back to the owning bookmark fragment.
     */
    public BookmarkAdapterListener(BookmarkFragment owner) {
        this.owner = owner;
    }

}
