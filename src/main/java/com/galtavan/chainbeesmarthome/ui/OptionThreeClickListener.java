/*
 * Third option of an OptionPopup. It sets the target view's text from a resource id, tags the view
 * with 3 and closes the popup.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.view.View;

final class OptionThreeClickListener implements View.OnClickListener {
	final OptionPopup popup;

	OptionThreeClickListener(OptionPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		this.popup.targetView.setText(2131493148);
		this.popup.targetView.setTag(Integer.valueOf(3));
		this.popup.dismiss();
	}
}
