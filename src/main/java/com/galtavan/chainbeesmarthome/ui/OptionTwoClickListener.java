/*
 * Second option of an OptionPopup. It writes its label into the target text view, tags the view
 * with 2 and closes the popup.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.view.View;

import com.galtavan.chainbeesmarthome.R;

final class OptionTwoClickListener implements View.OnClickListener {
	final OptionPopup popup;

	OptionTwoClickListener(OptionPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		this.popup.targetView.setText(R.string.secret_sensor_label_closedoor_two);
		this.popup.targetView.setTag(Integer.valueOf(2));
		this.popup.dismiss();
	}
}
