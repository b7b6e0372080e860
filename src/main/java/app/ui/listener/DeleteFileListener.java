/*
 * Dialog button handler that passes its stored File to the viewer activity's openFile, whichever
 * button index it receives.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.jalvomex.pdfreader.pdfviewer.ViewPdfActivity;

import java.io.File;

public class DeleteFileListener implements DialogInterface.OnClickListener {
	
	public final ViewPdfActivity activity;
	public final File file;
	
	public DeleteFileListener(ViewPdfActivity activity, File file) {
		this.activity = activity;
		this.file = file;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.openFile(file);
	}
}
