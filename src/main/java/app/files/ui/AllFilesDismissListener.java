package app.files.ui;

import android.content.DialogInterface;

/**
 * Listener for context menu dismissed events
 */
public class AllFilesDismissListener implements DialogInterface.OnDismissListener {

    /** Fragment that shows the context menu dialog */
    public final AllFilesFragment owner;

    /**
     * Creates a new instance of @AllFilesDismissListener
     * @param owner Fragment that shows the context menu dialog
     */
    public AllFilesDismissListener(AllFilesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clears the fragment's dialog reference once the sheet closes. AllFilesMenuListener
        // dismisses sheetDialog after every click, so it must be set while the menu is shown.
        owner.sheetDialog = null;
    }

}
