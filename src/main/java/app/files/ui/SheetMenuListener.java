/*
 * Handles a tap in the per-file menu sheet of the recent list: open, share, delete after
 * confirmation, toggle pin, or remove from recent. Each branch updates the database first, then
 * the fragment's items or adapter. Delete and pin post EventBus events tagged with
 * RecentFilesFragment's name, so the other tabs react while that fragment skips its own events.
 * After the chosen action the menu sheet is always dismissed.
 */
package app.files.ui;

import android.view.View;

import com.jalvomex.pdfreader.pdfviewer.R;

import org.greenrobot.eventbus.EventBus;

import app.file.FileUtils;
import app.file.PdfFile;
import app.pdf.model.LabelledPath;
import app.pdf.model.PathEntry;
import app.pdf.ui.ConfirmBottomSheet;

public class SheetMenuListener implements View.OnClickListener {

    public final PdfFile item;
    /**
     * Bookmark state at the time the menu was built; the pin case flips it from this value.
     */
    public final boolean pinned;
    public final RecentFilesFragment fragment;
    /**
     * Adapter position of the item, used to redraw just that row after pinning.
     */
    public final int position;

    public SheetMenuListener(RecentFilesFragment fragment, PdfFile item, boolean pinned, int position) {
        this.fragment = fragment;
        this.item = item;
        this.pinned = pinned;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sheet_menu_open:
                RecentFilesFragment.openPdfFile(fragment, item);
                break;
            case R.id.sheet_menu_share:
                FileUtils.shareFile(fragment.getActivity(), FileUtils.getShareUri(fragment.getActivity(), item.path));
                break;
            case R.id.sheet_menu_delete: {
                final ConfirmBottomSheet confirmBottomSheet = new ConfirmBottomSheet(fragment.getActivity());
                // The title, message and button texts are set through the sheet's fields after
                // show() has been called.
                confirmBottomSheet.show();
                confirmBottomSheet.titleText.setText(item.name);
                confirmBottomSheet.messageText.setText(fragment.getString(R.string.confirm_delete));
                confirmBottomSheet.positiveText.setText(fragment.getString(R.string.menu_delete));
                confirmBottomSheet.callback = new ConfirmBottomSheet.ConfirmCallback() {
                    @Override
                    public void onPositive() {
                        // The rows and list entry are removed only when FileUtils.deleteFile returns
                        // true for the path.
                        if (FileUtils.deleteFile(item.path)) {
                            // The path is removed from the recent, bookmark and scan tables, so
                            // the deleted file is gone from all three lists' sources.
                            fragment.dbHelper.removeRecentItem(item.path);
                            fragment.dbHelper.removeBookmark(item.path);
                            fragment.dbHelper.removeScanItem(item.path);
                            fragment.items.remove(item);
                            fragment.updateEmptyView();

                            // Tells other listeners, such as AllFilesFragment, to drop the file;
                            // this fragment ignores the event because the entry is already removed
                            // above.
                            EventBus.getDefault().post(new LabelledPath(RecentFilesFragment.class.getSimpleName(), item.path));
                        }
                        // Closes the confirmation whether or not the delete succeeded.
                        confirmBottomSheet.dismiss();
                    }

                    @Override
                    public void onNegative() {
                        confirmBottomSheet.dismiss();
                    }
                };
                break;
            }
            case R.id.sheet_menu_pin:
                if (pinned) {
                    fragment.dbHelper.removeBookmark(item.path);
                } else {
                    fragment.dbHelper.addBookmark(item.path);
                }

                // Posted after either change, so other tabs redraw with the new pin state.
                EventBus.getDefault().post(new PathEntry(RecentFilesFragment.class.getSimpleName(), item.path));

                fragment.adapter.notifyItemChanged(position);
                break;
            case R.id.sheet_menu_remove_recent:
                // Only the recent record is removed; the file and its other records stay, and no
                // event is posted.
                fragment.dbHelper.removeRecentItem(item.path);
                fragment.items.remove(item);

                fragment.updateEmptyView();
                break;
        }

        // Runs after every case; for delete it closes the menu while the confirmation sheet stays
        // open on its own.
        fragment.sheetDialog.dismiss();
    }
}
