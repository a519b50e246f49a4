package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.model.DeviceList;

/**
 * Handles the cancel and confirm buttons of one device entry's delete dialog.
 */
final class DeviceActionListener implements View.OnClickListener {
	DeviceActionListener(DevicesManagerActivity managerActivity, DeviceList deviceList,
			int position) {
		activity = managerActivity;
		list = deviceList;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.cancel)
			activity.dismissDialog();
		else if (view.getId() == R.id.confirm) {
			// Confirm unbinds the device and shows the loading progress before running the same
			// closing step as cancel.
			activity.unbindDevice(list.getDevice());
			activity.showProgress(activity.getString(R.string.loading));
			activity.dismissDialog();
		}
	}

	private final DeviceList list;
	final DevicesManagerActivity activity;
	private final int position;
}
