/*
 * Opens a bookmarked PDF when its row is tapped, handing the item at the captured position to
 * BookmarkFragment.openPdf along with the fragment taken from the adapter's listener; with a null
 * listener the tap does nothing.
 */
package app.pdffiles;

import android.view.View;

import app.file.Bookmark;
import app.files.ui.BookmarkAdapterListener;
import app.files.ui.BookmarkFragment;

public class PdfOpenClickListener implements View.OnClickListener {
	
	public final FavoriteListAdapter adapter;
	public final int position;
	
	public PdfOpenClickListener(FavoriteListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		FavoriteListAdapter.FavoriteItemListener listener = adapter.listener;
		if (listener == null) return;
		Bookmark item = FavoriteListAdapter.items.get(position);
		BookmarkFragment.openPdf(((BookmarkAdapterListener)listener).owner, item);
	}
	
}
