/*
 * Copies the SSID of the tapped scan result, taken from the adapter by position, into the status
 * text view and closes the popup.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.view.View;
import android.widget.AdapterView;

final class WifiItemClickListener implements AdapterView.OnItemClickListener {
	final WifiListPopup popup;

	WifiItemClickListener(WifiListPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		this.popup.statusView
				.setText(this.popup.adapter.getResult(position).SSID);
		this.popup.dismiss();
	}
}
