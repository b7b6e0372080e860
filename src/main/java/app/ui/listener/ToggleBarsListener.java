/*
 * Toggles the viewer toolbar on each tap by sliding it and animating its height; firstLaunch is
 * the flag that decides which way the next tap goes.
 */
package app.ui.listener;

import android.view.View;

import com.jalvomex.pdfreader.pdfviewer.ViewPdfActivity;

public class ToggleBarsListener implements View.OnClickListener {
	public final ViewPdfActivity activity;
  	public ToggleBarsListener(ViewPdfActivity activity) {
		this.activity = activity;
	}
  	@Override
  	public void onClick(View v) {
    	// When true, the toolbar slides up by its own height and shrinks; when false, it slides
    	// back to 0 and grows.
    	if (activity.firstLaunch) {
      		activity.toolbar.animate()
        		.translationY(-activity.toolbar.getHeight())
        		.setUpdateListener(new HideBarAnimatorListener(activity)).start();
    	} else {
      		activity.toolbar.animate()
        		.translationY(0)
        		.setUpdateListener(new ShowBarAnimatorListener(activity)).start();
    	}
    	// Flipped after the animation starts, so successive taps alternate between hide and show.
    	activity.firstLaunch = !activity.firstLaunch;
  	}
}
