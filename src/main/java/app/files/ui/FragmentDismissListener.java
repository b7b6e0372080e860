package app.files.ui;

import android.content.DialogInterface;

/**
 * Listener for context menu dismissed events
 */
public class FragmentDismissListener implements DialogInterface.OnDismissListener {

    /** Fragment that shows the context menu dialog */
    public final BookmarkFragment owner;

    public FragmentDismissListener(BookmarkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Drops the fragment's reference once the sheet closes. A new sheet must be assigned
        // before another menu click, because the click listener dismisses it unconditionally.
        owner.sheetDialog = null;
    }
}
