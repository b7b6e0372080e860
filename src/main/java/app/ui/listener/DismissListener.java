/*
 * Clears MainActivity's menuSheet reference when the sheet is dismissed, so the activity no longer
 * holds the closed sheet.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.jalvomex.pdfreader.pdfviewer.MainActivity;

public class DismissListener implements DialogInterface.OnDismissListener {
  	public final MainActivity activity;
  
  	public DismissListener(MainActivity activity) {
    	this.activity = activity;
		}
  
  	@Override
  	public void onDismiss(DialogInterface sheet) {
    	activity.menuSheet = null;
  	}
}
