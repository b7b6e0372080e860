/*
 * Grows the viewer toolbar's height from zero to the appbar dimension as an animation runs,
 * keeping the toolbar GONE while the height is zero.
 */
package app.ui.listener;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvomex.pdfreader.pdfviewer.R;
import com.jalvomex.pdfreader.pdfviewer.ViewPdfActivity;

public class ShowBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
 	 
 	public final ViewPdfActivity activity;
  
  	public ShowBarAnimatorListener(ViewPdfActivity activity) {
    	this.activity = activity;
  	}
  
  	@Override
  	public void onAnimationUpdate(final ValueAnimator animation) {
    	ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) activity.toolbar.getLayoutParams();
    	float val = animation.getAnimatedFraction();
    	// The fraction scales the full height directly; with a 168px dimension, fraction 0.5 gives
    	// 84, and fraction 0 gives 0, which hides the bar.
    	params.height = (int) (val * activity.getResources().getDimension(R.dimen.appbar));
    	if (params.height == 0) {
			activity.toolbar.setVisibility(View.GONE);
		} else {
			activity.toolbar.setVisibility(View.VISIBLE);
		}
    	activity.toolbar.setLayoutParams(params);
  	}
}
