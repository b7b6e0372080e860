/*
 * Dialog button handler that finishes the viewer activity for any button it is attached to.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.jalvomex.pdfreader.pdfviewer.ViewPdfActivity;

public class FinishClickListener implements DialogInterface.OnClickListener {
	
	public final ViewPdfActivity activity;
	
	public FinishClickListener(ViewPdfActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
	
}
