/*
 * Moves and scales the activity's content view while a drawer slides. A drawer tagged "LEFT" also
 * shrinks and fades as it closes, and the content moves right. A drawer on the other side pushes
 * the content left. Only onDrawerSlide does any work.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

final class DrawerSlideListener implements DrawerLayout.DrawerListener {
	final BaseFragmentActivity activity;

	DrawerSlideListener(BaseFragmentActivity baseFragmentActivity) {
		this.activity = baseFragmentActivity;
	}

	@Override
	public void onDrawerClosed(View drawerView) {
	}

	@Override
	public void onDrawerOpened(View drawerView) {
	}

	@Override
	public void onDrawerSlide(View view, float slideOffset) {
		// offset is 1 when closed and 0 when fully open. contentScale goes from 1.0 to 0.8, so
		// slideOffset 0.5 gives offset 0.5 and scale 0.9.
		float offset = 1.0f - slideOffset;
		float contentScale = 0.8f + 0.2f * offset;
		// Every drawer view needs a tag, since getTag() is compared here.
		if (view.getTag().equals("LEFT")) {
			// The drawer scales from 0.7 to 1.0 and fades from 0.6 to 1.0. At slideOffset 0.5 that
			// gives scale 0.85 and alpha 0.8.
			float rightScale = 1.0f - 0.3f * offset;
			ViewHelper.setScaleX(view, rightScale);
			ViewHelper.setScaleY(view, rightScale);
			ViewHelper.setAlpha(view, 0.6f + 0.4f * (1 - offset));
			ViewHelper.setTranslationX(this.activity.contentView,
					view.getMeasuredWidth() * (1 - offset));
			// The pivot sits at the left edge and vertical middle, so the shrinking content stays
			// against the drawer's edge.
			ViewHelper.setPivotX(this.activity.contentView, 0);
			ViewHelper.setPivotY(this.activity.contentView,
					this.activity.contentView.getMeasuredHeight() / 2);
			this.activity.contentView.invalidate();
			ViewHelper.setScaleX(this.activity.contentView, contentScale);
			ViewHelper.setScaleY(this.activity.contentView, contentScale);
		} else {
			// The content moves left by the drawer's width times slideOffset, pivoting on its own
			// right edge.
			ViewHelper.setTranslationX(this.activity.contentView,
					-(view.getMeasuredWidth() * slideOffset));
			ViewHelper.setPivotX(this.activity.contentView,
					this.activity.contentView.getMeasuredWidth());
			ViewHelper.setPivotY(this.activity.contentView,
					this.activity.contentView.getMeasuredHeight() / 2);
			this.activity.contentView.invalidate();
			ViewHelper.setScaleX(this.activity.contentView, contentScale);
			ViewHelper.setScaleY(this.activity.contentView, contentScale);
		}
	}

	@Override
	public void onDrawerStateChanged(int newState) {
	}
}
