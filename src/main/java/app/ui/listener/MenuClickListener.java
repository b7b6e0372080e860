/*
 * Handles the three entries of MainActivity's menu sheet. Rate opens a rating dialog, share sends
 * a text recommendation through a chooser, and policy opens the policy page in a viewer. The sheet
 * is dismissed after any click, so menuSheet must be non-null whenever a click arrives.
 */
package app.ui.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.jalvomex.pdfreader.pdfviewer.MainActivity;
import com.jalvomex.pdfreader.pdfviewer.R;

import com.codemybrainsout.ratingdialog.RatingDialog;

public class MenuClickListener implements View.OnClickListener {
  
  	public final MainActivity activity;
  
  	public MenuClickListener(MainActivity activity) {
    	this.activity = activity;
		}
  
  	@Override
  	public void onClick(View v) {
    	switch(v.getId()) {
		case R.id.sheet_menu_rate:
      		RatingDialog.Builder builder = new RatingDialog.Builder(activity);
      		// The threshold of 5.0 goes to the rating dialog, which calls one of the two listeners
      		// below depending on the rating given.
      		builder.threshold(5.0F);
      		builder.onThresholdCleared(new RatingDialog.Builder.RatingThresholdClearedListener() {
					@Override
					public void onThresholdCleared(RatingDialog ratingDialog, float rating, boolean thanksToBeShown) {
						// Both outcomes store "rate" as true, so the preference is set whether or
						// not the threshold was cleared.
						activity.appPreferences.prefs.edit().putBoolean("rate", true).apply();
						try {
							// Tries the store app's URI first; if no activity handles it, the web
							// store page is opened instead.
							activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+activity.getPackageName())));
						} catch (ActivityNotFoundException e) {
							activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
						}
						Toast.makeText(activity, "Thank you!", Toast.LENGTH_SHORT).show();
						ratingDialog.dismiss();
					}
				});
      		builder.onThresholdFailed(new RatingDialog.Builder.RatingThresholdFailedListener() {
					@Override
					public void onThresholdFailed(RatingDialog ratingDialog, float rating, boolean thanksToBeShown) {
						activity.appPreferences.prefs.edit().putBoolean("rate", true).apply();
						Toast.makeText(activity, "Thank you!", Toast.LENGTH_SHORT).show();
						ratingDialog.dismiss();
					}
				});
      		new RatingDialog(activity, builder).show();
      		break;
			case R.id.sheet_menu_share:
      			// Any exception while building or starting the share chooser is caught, and the
      			// sheet still closes below.
      			try {
        			Intent share = new Intent(Intent.ACTION_SEND);
        			share.setType("text/plain");
        			share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        			String shareMessage = "\nLet me recommend you this application\n\n";
        			shareMessage = shareMessage+ "https://play.google.com/store/apps/details?id=" + "com.jalvomex.pdfreader.pdfviewer" + "\n\n";
        			share.putExtra(Intent.EXTRA_TEXT, shareMessage);
        			activity.startActivity(Intent.createChooser(share, "Choose one"));
      			} catch (Exception e) {
      			}
      			break;
			case R.id.sheet_menu_policy:
      			// If no app can view the page, the exception is printed and the menu still closes.
      			try {
        			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/legal"));
        			activity.startActivity(intent);
      			} catch (ActivityNotFoundException e) {
        			e.printStackTrace();
      			}
      			break;
		}
    	// Runs after every case, so an id matched by none of the cases only closes the sheet.
    	activity.menuSheet.dismiss();
	}
}
