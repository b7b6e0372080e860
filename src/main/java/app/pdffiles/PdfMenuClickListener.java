/*
 * Opens the bottom-sheet menu for a PDF row in the all-files list. It finds the owning
 * AllFilesFragment through the adapter's listener and shows a sheet with the item's name and path.
 * The open, pin, share and delete entries all go to one AllFilesMenuListener. The pin label
 * reflects the bookmark state read when the sheet opens.
 */
package app.pdffiles;

import android.view.View;
import android.widget.TextView;

import app.file.ScanItem;
import app.files.ui.AdapterClickListener;
import app.files.ui.AllFilesDismissListener;
import app.files.ui.AllFilesFragment;
import app.files.ui.AllFilesMenuListener;

import com.jalvomex.pdfreader.pdfviewer.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PdfMenuClickListener implements View.OnClickListener {
	
	public final PdfListAdapter adapter;
	public final int position;
	
	public PdfMenuClickListener(PdfListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		PdfListAdapter.PdfItemListener listener = adapter.listener;
		if (listener == null) return;
		// Reads the static list at click time with the position captured when the row was bound.
		ScanItem item = PdfListAdapter.items.get(position);
		AllFilesFragment fragment = ((AdapterClickListener)listener).owner;
		View sheetView = fragment.getLayoutInflater().inflate(R.layout.sheet_list_pdf_file, null);
		(fragment.sheetDialog = new BottomSheetDialog(fragment.getActivity())).setContentView(sheetView);
		fragment.sheetDialog.show();
		fragment.sheetDialog.setOnDismissListener(new AllFilesDismissListener(fragment));
		((TextView) sheetView.findViewById(R.id.sheet_file_name)).setText(item.name);
		((TextView) sheetView.findViewById(R.id.sheet_file_path)).setText(item.path);
		// Read once here; the label and the menu listener both receive this same value, so they
		// agree for the life of the sheet.
		boolean bookmarked = fragment.dbHelper.isBookmarked(item.path);
		((TextView) sheetView.findViewById(R.id.sheet_menu_pin_tv))
				.setText(bookmarked ? R.string.remove_from_favorite : R.string.add_to_favorite);
		AllFilesMenuListener menuListener = new AllFilesMenuListener(fragment, item, bookmarked, position);
		sheetView.findViewById(R.id.sheet_menu_open).setOnClickListener(menuListener);
		sheetView.findViewById(R.id.sheet_menu_pin).setOnClickListener(menuListener);
		sheetView.findViewById(R.id.sheet_menu_share).setOnClickListener(menuListener);
		sheetView.findViewById(R.id.sheet_menu_delete).setOnClickListener(menuListener);
	}
	
}
