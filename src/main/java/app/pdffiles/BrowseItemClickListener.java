/*
 * Handles a tap on a browser row by reading the entry at the captured position from the activity's
 * file adapter. Entries with neither selected nor visible set are opened as PDF files in the
 * viewer, followed by an interstitial. Every other entry becomes the new current directory.
 */
package app.pdffiles;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.ads.InterstitialHelper;
import app.file.SortableEntry;

import com.jalvomex.pdfreader.pdfviewer.BrowseFileActivity;
import com.jalvomex.pdfreader.pdfviewer.ViewPdfActivity;

import java.io.File;

public class BrowseItemClickListener implements View.OnClickListener {
	
	public final BrowseFileAdapter browser;
	public final int position;
	
	public BrowseItemClickListener(BrowseFileAdapter browser, int position) {
		this.browser = browser;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		BrowseFileAdapter.BrowseCallback listener = browser.listener;
		// With no callback the tap is ignored; a callback of any type other than
		// BrowseFileCallback fails the cast with ClassCastException.
		if (listener == null) return;
		BrowseFileActivity.BrowseFileCallback callback = ((BrowseFileActivity.BrowseFileCallback)listener);
		SortableEntry entry = callback.activity.fileAdapter.items.get(position);
		if (!entry.selected && !entry.visible) {
			Activity activity = callback.activity;
			File file = new File(entry.title);
			// The entry's title is used as a filesystem path; a missing file only shows a toast
			// and starts nothing.
			if (file.exists()) {
				Intent i = new Intent(activity, ViewPdfActivity.class);
				// File is Serializable, so the viewer receives the whole File object under this
				// extra key.
				i.putExtra("key.EXTRA_OBJC", file);
				activity.startActivity(i);
				InterstitialHelper.showInterstitial(activity, null);
			} else {
				Toast.makeText(activity.getApplicationContext(), "File not exist", Toast.LENGTH_SHORT).show();
			}
		} else {
			// currentDir is updated first and then passed to openFile, so both refer to the same
			// File.
			callback.activity.currentDir = new File(entry.title);
			callback.activity.openFile(callback.activity.currentDir);
		}
	
	}
	
}
