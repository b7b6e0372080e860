/*
 * Opens the bottom-sheet menu for a bookmarked PDF row. It finds the owning BookmarkFragment
 * through the adapter's listener and shows a sheet titled with the file name and path. The open,
 * pin, share and delete entries all go to one BookmarkMenuListener. The dialog is kept in
 * fragment.sheetDialog and replaces any dialog stored there before.
 */
package app.pdffiles;

import android.view.View;
import android.widget.TextView;

import app.file.Bookmark;
import app.files.ui.BookmarkAdapterListener;
import app.files.ui.BookmarkFragment;
import app.files.ui.BookmarkMenuListener;
import app.files.ui.FragmentDismissListener;

import com.jalvomex.pdfreader.pdfviewer.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;

public class PdfFavoriteMenuListener implements View.OnClickListener {
	
	public final FavoriteListAdapter adapter;
	public final int position;
	
	public PdfFavoriteMenuListener(FavoriteListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		FavoriteListAdapter.FavoriteItemListener listener = adapter.listener;
		if (listener == null) return;
		// The item is read from the static list at click time, using the position captured when
		// the row was bound.
		Bookmark item = FavoriteListAdapter.items.get(position);
		BookmarkFragment fragment = ((BookmarkAdapterListener)listener).owner;
		View sheetView = fragment.getLayoutInflater().inflate(R.layout.sheet_list_pdf_file_favorite, null);
		(fragment.sheetDialog = new BottomSheetDialog(fragment.getActivity())).setContentView(sheetView);
		fragment.sheetDialog.show();
		// Set right after show on the same thread, so it is in place before any user dismissal can
		// run.
		fragment.sheetDialog.setOnDismissListener(new FragmentDismissListener(fragment));
		((TextView) sheetView.findViewById(R.id.sheet_file_name)).setText(new File(item.path).getName());
		((TextView) sheetView.findViewById(R.id.sheet_file_path)).setText(item.path);
		// One listener serves all four entries and carries both the item and its position.
		BookmarkMenuListener menuListener = new BookmarkMenuListener(fragment, item, position);
		sheetView.findViewById(R.id.sheet_menu_open).setOnClickListener(menuListener);
		sheetView.findViewById(R.id.sheet_menu_pin).setOnClickListener(menuListener);
		sheetView.findViewById(R.id.sheet_menu_share).setOnClickListener(menuListener);
		sheetView.findViewById(R.id.sheet_menu_delete).setOnClickListener(menuListener);
	}
	
}
