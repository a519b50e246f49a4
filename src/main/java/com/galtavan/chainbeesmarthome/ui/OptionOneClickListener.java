/*
 * First option of an OptionPopup. It writes its label into the target text view, tags that view
 * with 1 so the choice can be read as a number, and closes the popup.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.view.View;

import com.galtavan.chainbeesmarthome.R;

final class OptionOneClickListener implements View.OnClickListener {
	final OptionPopup popup;

	OptionOneClickListener(OptionPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		this.popup.targetView.setText(R.string.secret_sensor_label_opendoor_two);
		this.popup.targetView.setTag(Integer.valueOf(1));
		this.popup.dismiss();
	}
}
