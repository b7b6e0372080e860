/*
 * Shrinks the viewer toolbar's height frame by frame as an animation runs, and hides the toolbar
 * once the height reaches zero.
 */
package app.ui.listener;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvomex.pdfreader.pdfviewer.R;
import com.jalvomex.pdfreader.pdfviewer.ViewPdfActivity;

public class HideBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  
  	public final ViewPdfActivity activity;
  
  	public HideBarAnimatorListener(ViewPdfActivity activity) {
    	this.activity = activity;
 	}
  
  	@Override
  	public void onAnimationUpdate(ValueAnimator animation) {
		ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) activity.toolbar.getLayoutParams();
		float val = animation.getAnimatedFraction();
		// Inverting the fraction runs the height from full to zero; with a 168px appbar dimension,
		// fraction 0.25 gives (int)(0.75*168) = 126.
		val = 1.0f - val;
		params.height = (int) (val * activity.getResources().getDimension(R.dimen.appbar));
		// The cast truncates, so the toolbar becomes GONE as soon as the remaining height drops
		// below one pixel.
		if (params.height == 0) activity.toolbar.setVisibility(View.GONE);
		else activity.toolbar.setVisibility(View.VISIBLE);
		activity.toolbar.setLayoutParams(params);
  	}
}
