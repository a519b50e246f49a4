/*
 * Holds the name label, right-hand checkbox and container of one inflated device row.
 * DeviceAdapter stores it as the row's tag and rebinds through it when the row is recycled.
 */
package com.galtavan.chainbeesmarthome.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;

public final class DeviceViewHolder {
	public DeviceViewHolder(DeviceAdapter deviceAdapter, View view) {
		adapter = deviceAdapter;
		nameView = (TextView) view
				.findViewById(R.id.device_name_view);
		checkBox = (CheckBox) view
				.findViewById(R.id.right_check_box);
		container = (RelativeLayout) view.findViewById(R.id.device_container);
	}

	public CheckBox checkBox;
	RelativeLayout container;
	final DeviceAdapter adapter;
	public TextView nameView;
	
}
