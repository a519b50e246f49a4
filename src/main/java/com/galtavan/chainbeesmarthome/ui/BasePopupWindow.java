/*
 * Sets up a focusable popup with a faint translucent background that closes on outside touches,
 * and passes the content view's key events to a PopupKeyListener.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public class BasePopupWindow extends PopupWindow {
	protected View contentView;

	public BasePopupWindow(View contentView, int width, int height) {
		super(contentView, width, height);
		this.contentView = contentView;
		this.setFocusable(true);
		// A background drawable is needed for a PopupWindow to close on outside touches; alpha 40
		// of 255 keeps it faint.
		this.setBackgroundDrawable(new ColorDrawable(0));
		this.getBackground().setAlpha(40);
		this.contentView.setFocusable(true);
		this.contentView.setFocusableInTouchMode(true);
		this.contentView.setOnKeyListener(new PopupKeyListener(this));
		this.setOutsideTouchable(true);
	}
}
