/*
 * A full-width popup that lists wifi scan results; tapping one puts its SSID into the status view
 * through WifiItemClickListener. The popup is also its own click listener for four buttons. Three
 * of them start AddCameraActivity, AddGateWayActivity or AddCateyeActivity and then close the
 * popup, and cancel only closes it.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.activity.AddCameraActivity;
import com.galtavan.chainbeesmarthome.activity.AddCateyeActivity;
import com.galtavan.chainbeesmarthome.activity.AddGateWayActivity;
import com.galtavan.chainbeesmarthome.adapter.ScanResultAdapter;

import java.util.ArrayList;

public final class WifiListPopup extends BasePopupWindow implements
		View.OnClickListener {
	ListView listView;
	ScanResultAdapter adapter;
	TextView statusView;
	Context context;
	ArrayList<ScanResult> scanResults;

	public WifiListPopup(Context context, View contentView,
			ArrayList<ScanResult> scanResults, TextView statusView) {
		// The height wraps its content, unlike the room and option popups, which fill the screen.
		super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.context = context;
		this.scanResults = scanResults;
		this.listView = ((ListView) this.contentView
				.findViewById(R.id.qrcode_wifi_listview));
		this.adapter = new ScanResultAdapter(this.context);
		this.listView.setAdapter(this.adapter);
		// The results go to the adapter, and item clicks read them back through adapter.getResult
		// by position.
		this.adapter.setResults(this.scanResults);
		this.listView.setOnItemClickListener(new WifiItemClickListener(this));
		// The item listener reads statusView only on a click, so assigning it after attaching the
		// listener still works.
		this.statusView = statusView;
		// The layout must contain all four button ids, or findViewById returns null here and the
		// call throws.
		this.contentView.findViewById(R.id.camera_button).setOnClickListener(this);
		this.contentView.findViewById(R.id.gateway_button).setOnClickListener(this);
		this.contentView.findViewById(R.id.secret_button).setOnClickListener(this);
		this.contentView.findViewById(R.id.cancel_button).setOnClickListener(this);
		// This clears the outside-touch setting from BasePopupWindow, so only the buttons, a list
		// pick or the menu key close the popup.
		setOutsideTouchable(false);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		// Clicks from views other than the four buttons match no case and are ignored.
		switch (v.getId()) {
		case R.id.camera_button:
			intent = new Intent(this.context, AddCameraActivity.class);
			this.context.startActivity(intent);
			// Each add button starts its screen first and then closes the popup.
			dismiss();
			break;
		case R.id.gateway_button:
			intent = new Intent(this.context, AddGateWayActivity.class);
			this.context.startActivity(intent);
			dismiss();
			break;
		case R.id.secret_button:
			intent = new Intent(this.context, AddCateyeActivity.class);
			this.context.startActivity(intent);
			dismiss();
			break;
		case R.id.cancel_button:
			dismiss();
		}

	}
}
