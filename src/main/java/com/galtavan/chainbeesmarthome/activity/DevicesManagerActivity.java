/*
 * Lists the devices of the current house and lets the user rename or delete them. The adapter is
 * built with this activity's messageHandler, and work comes back through handleMessage. Message
 * 1001 carries an ArrayList<DeviceList> into the adapter. Message 6 opens EditDeviceNameActivity
 * for one device. Message 7 opens a delete confirmation whose DeviceActionListener gets the device
 * and its row position. Fetching and unbinding both show a progress dialog and then call
 * SmartHomeApi with a callback that holds this activity.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.adapter.ManagedDeviceAdapter;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.DeviceList;
import com.galtavan.chainbeesmarthome.model.NewDevice;
import com.galtavan.chainbeesmarthome.ui.BaseFragmentActivity;
import com.galtavan.chainbeesmarthome.player.DialogUtil;

import java.util.ArrayList;

public class DevicesManagerActivity extends BaseFragmentActivity {

	ListView deviceList;
	private ManagedDeviceAdapter deviceAdapter;
	/**
	 * Holds the delete confirmation opened in case 7 so dismissDialog can close it; each case 7
	 * replaces the reference.
	 */
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.devicemanager);
		setTopBar(R.string.all_device, -1);
		((ImageView)findViewById(R.id.back)).setVisibility(View.VISIBLE);
		deviceList = (ListView)findViewById(R.id.list);
		// The adapter gets the same handler that handleMessage serves.
		deviceAdapter = new ManagedDeviceAdapter(this, this.messageHandler);
		deviceList.setAdapter(deviceAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Called on every resume, so the list is fetched again after returning from the rename
		// screen; it shows a progress dialog and starts a fetch.
		loadDevices();
	}

	void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

    final void loadDevices() {
		// fetch devices

		if (SmartHomeApp.getInstance().currentHouse != null) {
			showProgress(getString(R.string.dialog_loading));
			SmartHomeApi.findRoomList(SmartHomeApp.getInstance().currentHouse.getId(), new DevicesLoadCallback(this));

		}
	}

	@Override
	public final void onFirstResume() {
		super.onFirstResume();
	}
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Cases 6 and 7 expect a DeviceList in obj; a message with a null obj is ignored in every
		// case.
		switch(msg.what) {
		case 1001:
		    if(msg.obj!=null){
			// Only the raw ArrayList type is checked by this cast; a list holding other element
			// types fails later, inside the adapter.
			ArrayList<DeviceList> deviceItems = (ArrayList<DeviceList>)msg.obj;
			deviceAdapter.setDevices(deviceItems);
		    }

		    break;
		case 6:
		    //show edit name UI
		    if(msg != null && msg.obj != null) {
			DeviceList newDevice = (DeviceList)msg.obj;
			Intent intent = new Intent(this,EditDeviceNameActivity.class);
			// The "device" key must match the getSerializableExtra call in EditDeviceNameActivity,
			// so DeviceList has to be Serializable.
			intent.putExtra("device", newDevice);
			startActivity(intent);
		    }
		    break;
		case 7:
		    //show delete device confirmation dialog
		    if(msg != null && msg.obj != null) {
				final DeviceList newDevice = (DeviceList)msg.obj;
				// arg1 carries the row index, which the listener receives with the device.
				final int position = msg.arg1;
				dialog = DialogUtil.showConfirmDialog(DevicesManagerActivity.this, getString(R.string.warm), getString(R.string.add_confirm_delete_device),new DeviceActionListener(this, newDevice, position));
			    }
		    break;
		}

	    }

	    // unbind the device from the current house
	    protected final void unbindDevice(NewDevice newDevice) {
		// Without a current house the unbind request is not sent.
		if (SmartHomeApp.getInstance().currentHouse != null) {
			showProgress(getString(R.string.dialog_loading));
			SmartHomeApi.unbindDeviceFromFamily(SmartHomeApp.getInstance().currentHouse.getId(),
				newDevice.getId(), new DevicesManagerCallback(this));

		    }
	    }

	    @Override
	    public void onClick(View v) {
		// Only save and back are handled; other views do nothing.
		switch (v.getId()) {
		case R.id.save:
			startActivity(new Intent(this, AddUserActivity.class));
			// falls through to close this screen
		case R.id.back:
			finish();
			break;
		}
	    }

}
