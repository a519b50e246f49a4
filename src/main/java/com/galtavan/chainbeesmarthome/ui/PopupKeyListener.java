/*
 * Attached by BasePopupWindow to every popup's content view.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * Dismisses the popup when the menu key is pressed down.
 */
final class PopupKeyListener implements View.OnKeyListener {
	final BasePopupWindow popup;

	PopupKeyListener(BasePopupWindow basePopupWindow) {
		this.popup = basePopupWindow;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Starts as true, so every other key event counts as handled. Only menu-key-down dismisses
		// the popup and returns false, letting that event continue.
		boolean ret = true;
		if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_DOWN) {
			this.popup.dismiss();
			ret = false;
		}
		return ret;
	}
}
