/*
 * Opens a listed PDF when its row is tapped, passing the owning fragment and the path of the item
 * at the captured position to AllFilesFragment.openPdfFile; without a listener the tap does
 * nothing.
 */
package app.pdffiles;

import android.view.View;

import app.file.ScanItem;
import app.files.ui.AdapterClickListener;
import app.files.ui.AllFilesFragment;

public class PdfRowClickListener implements View.OnClickListener {
	
	public final PdfListAdapter adapter;
	public final int position;
	
	public PdfRowClickListener(PdfListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		PdfListAdapter.PdfItemListener listener = adapter.listener;
		if (listener == null) return;
		ScanItem item = PdfListAdapter.items.get(position);
		AllFilesFragment.openPdfFile(((AdapterClickListener)listener).owner, item.path);
	}
	
}
