/*
 * Handles the context menu for one bookmark shown in BookmarkFragment. Open and share use the
 * bookmark's path. Pin only removes the bookmark, drops the row at position and posts a PathEntry.
 * Delete asks for confirmation and, when the file is deleted, clears the path from three stores,
 * removes the bookmark from the list and posts a LabelledPath. Each click ends by dismissing the
 * fragment's sheetDialog.
 */
package app.files.ui;

import android.net.Uri;
import android.view.View;

import com.jalvomex.pdfreader.pdfviewer.R;

import org.greenrobot.eventbus.EventBus;

import app.file.Bookmark;
import app.file.FileUtils;
import app.pdf.model.LabelledPath;
import app.pdf.model.PathEntry;
import app.pdf.ui.ConfirmBottomSheet;

/**
 * Listener for context menu item clicked events
 */
public class BookmarkMenuListener implements View.OnClickListener {

    /** Selected bookmark */
    public final Bookmark entry;

    /** Fragment that shows the context menu dialog */
    public final BookmarkFragment fragment;

    /**
     * Index of the bookmark in fragment.items when the menu opened; the pin branch removes by this
     * index.
     */
    public final int position;

    public BookmarkMenuListener(BookmarkFragment fragment, Bookmark entry, int position) {
        this.fragment = fragment;
        this.entry = entry;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sheet_menu_open:
                BookmarkFragment.openPdf(fragment, entry);
                break;

            case R.id.sheet_menu_share:
                Uri uri = FileUtils.getShareUri(fragment.getActivity(), entry.path);
                FileUtils.shareFile(fragment.getActivity(), uri);
                break;

            case R.id.sheet_menu_pin:
                // There is no pinned flag here, because every entry in this list is already a
                // bookmark, so pin always means remove.
                fragment.bookmarkStore.removeBookmark(entry.path);
                fragment.items.remove(position);
                fragment.updateEmptyState();
                EventBus.getDefault().post(new PathEntry(BookmarkFragment.class.getSimpleName(), entry.path));
                break;

            case R.id.sheet_menu_delete:
                ConfirmBottomSheet ds = new ConfirmBottomSheet(fragment.getActivity());
                ds.show();
                // The title shows the bookmark's label rather than the file name.
                ds.titleText.setText(entry.label);
                ds.messageText.setText(fragment.getString(R.string.confirm_delete));
                ds.positiveText.setText(fragment.getString(R.string.menu_delete));
                ds.callback = new ConfirmBottomSheet.ConfirmCallback() {
                    @Override
                    public void onPositive() {
                        // The stores and the list change only when FileUtils.deleteFile returns
                        // true. The confirm sheet closes either way.
                        if (FileUtils.deleteFile(entry.path)) {
                            fragment.bookmarkStore.removeRecentItem(entry.path);
                            fragment.bookmarkStore.removeBookmark(entry.path);
                            fragment.bookmarkStore.removeScanItem(entry.path);

                            // Removal by object uses Bookmark.equals, which compares only path, so
                            // the first bookmark with this path is removed.
                            fragment.items.remove(entry);
                            fragment.updateEmptyState();
                            EventBus.getDefault().post(new LabelledPath(BookmarkFragment.class.getSimpleName(), entry.path));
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
        // Runs after every branch, so sheetDialog must not be null while this listener is
        // attached.
        fragment.sheetDialog.dismiss();
    }

}
