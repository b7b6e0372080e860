/*
 * Clears the fragment's sheetDialog field when the bottom sheet closes, so it no longer refers to
 * a dismissed dialog.
 */
package app.files.ui;

import android.content.DialogInterface;

public class SheetDismissListener implements DialogInterface.OnDismissListener {

    public final RecentFilesFragment fragment;

    public SheetDismissListener(RecentFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.sheetDialog = null;
    }
}
