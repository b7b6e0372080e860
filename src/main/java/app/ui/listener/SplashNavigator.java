/*
 * Leaves the splash screen when run. It starts MainActivity, passing along as intent data any file
 * Uri the splash received, finishes the splash, and then requests an interstitial.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;

import app.ads.InterstitialHelper;

import com.jalvomex.pdfreader.pdfviewer.MainActivity;
import com.jalvomex.pdfreader.pdfviewer.SplashActivity;

public class SplashNavigator implements Runnable {
	public final SplashActivity activity;
	public SplashNavigator(SplashActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		Intent intent = new Intent(activity, MainActivity.class);
		Uri uri = activity.fileUri;
		// Without a Uri, the main screen starts with no data.
		if (uri != null) {
			intent.setData(uri);
		}
		activity.startActivity(intent);
		activity.finish();
		InterstitialHelper.showInterstitial(activity, null);
	}
}
