/*
 * Handles taps on the context-menu sheet for one scanned file in AllFilesFragment: open, share,
 * toggle its bookmark, or delete it after a confirmation sheet. Every branch works from entry.path
 * and the owner's dbHelper. Bookmark changes are announced on the default EventBus as a PathEntry,
 * and successful deletions as a LabelledPath, each built with the AllFilesFragment simple name.
 * Whatever id was clicked, including one matching no case, the owner's sheetDialog is dismissed at
 * the end.
 */
package app.files.ui;

import android.net.Uri;
import android.view.View;

import com.jalvomex.pdfreader.pdfviewer.R;

import org.greenrobot.eventbus.EventBus;

import app.file.FileUtils;
import app.file.ScanItem;
import app.pdf.model.LabelledPath;
import app.pdf.model.PathEntry;
import app.pdf.ui.ConfirmBottomSheet;

/**
 * Listener for context menu item clicked events
 */
public class AllFilesMenuListener implements View.OnClickListener {

    /** Selected item */
    public final ScanItem entry;

    /** Fragment that shows the context menu dialog */
    public final AllFilesFragment owner;

    /**
     * Adapter position of the entry when the menu was built, used only to rebind that one row
     * after a pin toggle.
     */
    public final int position;

    /** Is the entry currently bookmarked */
    public final boolean pinned;

    /**
     * Creates a new instance of @AllFilesMenuListener
     *
     * @param owner Fragment that shows the context menu dialog
     * @param entry Selected item
     * @param pinned Is the entry currently bookmarked
     */
    public AllFilesMenuListener(AllFilesFragment owner, ScanItem entry, boolean pinned, int position) {
        this.owner = owner;
        this.entry = entry;
        this.pinned = pinned;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sheet_menu_open:
                AllFilesFragment.openPdfFile(owner, entry.path);
                break;

            case R.id.sheet_menu_share:
                Uri uri = FileUtils.getShareUri(owner.getActivity(), entry.path);
                FileUtils.shareFile(owner.getActivity(), uri);
                break;

            case R.id.sheet_menu_pin:
                // pinned is fixed when the menu is built, so true removes the bookmark and false
                // adds it, according to that snapshot.
                if (pinned) {
                    owner.dbHelper.removeBookmark(entry.path);
                } else {
                    owner.dbHelper.addBookmark(entry.path);
                }
                // The event goes out before the row is rebound, and only the row at position is
                // refreshed, not the whole list.
                EventBus.getDefault().post(new PathEntry(AllFilesFragment.class.getSimpleName(), entry.path));
                owner.adapter.notifyItemChanged(position);
                break;

            case R.id.sheet_menu_delete:
                // The texts and the callback are filled in after show(), while the confirmation
                // sheet is already on screen.
                ConfirmBottomSheet ds = new ConfirmBottomSheet(owner.getActivity());
                ds.show();
                ds.titleText.setText(entry.name);
                ds.messageText.setText(owner.getString(R.string.confirm_delete));
                ds.positiveText.setText(owner.getString(R.string.menu_delete));
                // This sheet outlives the menu: the menu sheet is dismissed right after the
                // switch, while this one stays open until a button is pressed.
                ds.callback = new ConfirmBottomSheet.ConfirmCallback() {
                    @Override
                    public void onPositive() {
                        // The stores and list change only when FileUtils.deleteFile returns true.
                        // The confirm sheet closes either way.
                        if (FileUtils.deleteFile(entry.path)) {
                            // The path is dropped from the recent, bookmark and scan stores, so
                            // none of those three keeps a record of the deleted file.
                            owner.dbHelper.removeRecentItem(entry.path);
                            owner.dbHelper.removeBookmark(entry.path);
                            owner.dbHelper.removeScanItem(entry.path);

                            owner.items.remove(entry);
                            owner.updateEmptyView();
                            // Subscribers such as BookmarkFragment.onDeleteEvent react to this by
                            // reloading their lists from the store.
                            EventBus.getDefault().post(new LabelledPath(AllFilesFragment.class.getSimpleName(), entry.path));
                        }
                        ds.dismiss();
                    }

                    @Override
                    public void onNegative() {
                        ds.dismiss();
                    }
                };
                break;
        }
        // Runs for every id, so sheetDialog must not be null while this listener is attached.
        owner.sheetDialog.dismiss();
    }

}
