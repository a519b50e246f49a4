/*
 * Pre-draw listener that sizes the CateyeActivity image view from the measured height of its
 * header. The height is cached in the activity's headerHeight field, so the sizing happens only
 * once.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class CateyeLayoutListener implements ViewTreeObserver.OnPreDrawListener {
	CateyeLayoutListener(CateyeActivity cateyeActivity) {
		activity = cateyeActivity;
	}

	@Override
	public final boolean onPreDraw() {
		// once the header is measured, size the view to 80% of its height
		if (activity.headerHeight <= 0) {
			activity.headerHeight = activity
					.findViewById(com.galtavan.chainbeesmarthome.R.id.head)
					.getMeasuredHeight();
			// Before the first layout pass the measured height is still 0, so the work is retried
			// on later draws. For example, a 300 px header gives a 240 px image, because 300 * 0.8
			// is cast to int.
			if (activity.headerHeight > 0) {
				final View view = activity.findViewById(
						com.galtavan.chainbeesmarthome.R.id.img);
				ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
				layoutParams.height = (int) (activity.headerHeight * 0.8F);
				view.setLayoutParams(layoutParams);
			}
		}
		// Returning true lets the current draw go ahead.
		return true;
	}

	final CateyeActivity activity;
}
