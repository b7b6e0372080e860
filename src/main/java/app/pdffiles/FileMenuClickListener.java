/*
 * Opens a bottom-sheet menu for one recent PDF row. It inflates the sheet layout, shows it as the
 * fragment's sheetDialog, fills in the file's name and path, and labels the pin item by whether
 * the file is bookmarked. One SheetMenuListener, built with the file, its position and that
 * bookmark state, serves all five menu items and is handed the clicked view each time. A
 * SheetDismissListener on the fragment receives the dialog's dismissal.
 */
package app.pdffiles;

import android.view.View;
import android.widget.TextView;

import app.file.PdfFile;
import app.files.ui.RecentFilesCallback;
import app.files.ui.RecentFilesFragment;
import app.files.ui.SheetDismissListener;
import app.files.ui.SheetMenuListener;

import com.jalvomex.pdfreader.pdfviewer.R;

public class FileMenuClickListener implements View.OnClickListener {
    public final int position;
    public final RecentFilesAdapter adapter;

    @Override
    public void onClick(View v) {
        if (adapter.callback != null) {
            PdfFile file = RecentFilesAdapter.files.get(position);
            RecentFilesCallback callback = (RecentFilesCallback) adapter.callback;
            RecentFilesFragment fragment = callback.fragment;
            // Inflated with a null parent, so the sheet root's layout_* attributes are not
            // resolved against a parent.
            View bottomSheetView = fragment.getLayoutInflater()
                    .inflate(R.layout.sheet_list_pdf_file_recent, null);
            fragment.sheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(fragment.getActivity());
            fragment.sheetDialog.setContentView(bottomSheetView);
            fragment.sheetDialog.show();
            // The listener is stored on the dialog after show(); it still runs on any later
            // dismissal.
            fragment.sheetDialog.setOnDismissListener(
                    new SheetDismissListener(fragment));

            ((TextView) bottomSheetView.findViewById(R.id.sheet_file_name)).setText(file.name);
            ((TextView) bottomSheetView.findViewById(R.id.sheet_file_path)).setText(file.path);
            // Read once here, and the same value drives both the pin label and SheetMenuListener.
            // Both keep the state at opening even if the bookmark changes while the sheet is open.
            boolean bookmarked = fragment.dbHelper.isBookmarked(file.path);
            ((TextView) bottomSheetView.findViewById(R.id.sheet_menu_pin_tv))
                    .setText(bookmarked ? R.string.remove_from_favorite : R.string.add_to_favorite);

            SheetMenuListener menuListener =
                    new SheetMenuListener(fragment, file, bookmarked, position);
            bottomSheetView.findViewById(R.id.sheet_menu_open)
                    .setOnClickListener(menuListener);
            bottomSheetView.findViewById(R.id.sheet_menu_pin)
                    .setOnClickListener(menuListener);
            bottomSheetView.findViewById(R.id.sheet_menu_share)
                    .setOnClickListener(menuListener);
            bottomSheetView.findViewById(R.id.sheet_menu_delete)
                    .setOnClickListener(menuListener);
            bottomSheetView.findViewById(R.id.sheet_menu_remove_recent)
                    .setOnClickListener(menuListener);
        }
    }

    public FileMenuClickListener(RecentFilesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
