package com.galtavan.chainbeesmarthome.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * Dismisses the popup when the menu key (82) is pressed down (action 0).
 */
final class PopupKeyListener implements View.OnKeyListener {
	final BasePopupWindow popup;

	PopupKeyListener(BasePopupWindow basePopupWindow) {
		this.popup = basePopupWindow;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean ret = true;
		if (event.getKeyCode() == 82 && event.getAction() == 0) {
			this.popup.dismiss();
			// Returns false after dismissing so the event keeps propagating. Every other key is
			// consumed by returning true.
			ret = false;
		}
		return ret;
	}
}
