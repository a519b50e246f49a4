/*
 * Edits one device passed in the "device" extra: its name, its room, or its removal from the
 * current house. onCreate fills the name field and room label, and onFirstResume fetches the
 * house's rooms for the room picker. onClick turns each action into a SmartHomeApi call, with a
 * callback class that holds this activity. Saving needs a non-empty trimmed name. The room label
 * opens a popup only once rooms have loaded. Delete goes through a confirmation kept in dialog.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.DeviceList;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.model.NewDevice;
import com.galtavan.chainbeesmarthome.model.Room;
import com.galtavan.chainbeesmarthome.ui.BaseFragmentActivity;
import com.galtavan.chainbeesmarthome.ui.RoomPopup;
import com.galtavan.chainbeesmarthome.player.DialogUtil;

import java.util.ArrayList;

//edit a device's name and room, or remove the device from the current house

public class EditDeviceNameActivity extends BaseFragmentActivity {

	private EditText nameInput;
	private FrameLayout roomLayout;
	/**
	 * Read from the intent in onCreate; later calls read its inner device id through getDevice().
	 */
	DeviceList device;
	/**
	 * Snapshot of the current house taken in onCreate; the room fetch and moveToRoom use it, while
	 * unbindDevice reads the current house again.
	 */
	House house;
	/**
	 * Null until RoomsLoadCallback stores a list; the room picker checks for both null and empty.
	 */
	ArrayList<Room> rooms;
	TextView roomText;
	Button deleteButton;
	/**
	 * Delete confirmation, kept so dismissDeleteDialog can close it.
	 */
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_name);
		device = (DeviceList)getIntent().getSerializableExtra("device");
		setTopBar(R.string.edit_device_name, -1);
		ImageView back = (ImageView)findViewById(R.id.back);
		TextView save = (TextView)findViewById(R.id.save);
		save.setOnClickListener(this);
		roomText = (TextView)findViewById(R.id.rname);
		save.setText(getString(R.string.room_save_setting));
		deleteButton =(Button)findViewById(R.id.edit_device_delete);
		deleteButton.setOnClickListener(this);
		save.setVisibility(View.VISIBLE);
		back.setVisibility(View.VISIBLE);
		nameInput = (EditText)findViewById(R.id.dname);

		roomLayout = (FrameLayout)findViewById(R.id.room_name);
		roomLayout.setOnClickListener(this);

		house = SmartHomeApp.getInstance().currentHouse;

		// With a room id, that id is stored as the label's tag; without one the label shows the
		// non_room text and no tag is set.
		if(device.getRoom_id() != null) {
			roomText.setText(device.getName());
			roomText.setTag(device.getRoom_id());
		}
		else {
			roomText.setText(getString(R.string.non_room));
		}

		// The name field stays empty when either the device or its inner device is null.
		if(device!=null&&device.getDevice()!=null){
		    nameInput.setText(device.getDevice().getName());
		}
	}

	void dismissDeleteDialog() {
		// Closes the dialog only when it is showing, so extra calls do nothing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	// move the device to the given room of the current house
	void moveToRoom(String roomId) {
		// No progress dialog is shown for the move; the callback gets this activity.
		SmartHomeApi.bindDeviceToRoom(house.getId(), roomId, device.getDevice().getId(), new EditDeviceNameSaveCallback(this));
	}

	//fetch all the rooms
	@Override
	public final void onFirstResume() {
		super.onFirstResume();

		// Needs a current house; a null house fails here.
		// Stored for the room picker; errors leave rooms null.
		SmartHomeApi.findRoomList(house.getId(), new RoomsLoadCallback(this));
	}

	//unbind the device from the current house
	protected final void unbindDevice(NewDevice newDevice) {
		// Uses SmartHomeApp's current house at call time rather than the house field.
		showProgress(getString(R.string.dialog_loading));
		SmartHomeApi.unbindDeviceFromFamily(SmartHomeApp.getInstance().currentHouse.getId(),
				newDevice.getId(), new EditDeviceNameDeleteCallback(this));
	}



	@Override
	public void onClick(View v) {

	    switch (v.getId()) {
	    case R.id.back:
		finish();
		break;
	    case R.id.save:
		// Re-reads dname, the same view as nameInput, and trims it; an input of "   " becomes ""
		// and nothing is sent.
		String name = ((EditText)findViewById(R.id.dname)).getText().toString().trim();
		if(device != null && !name.isEmpty()) {
			showProgress(getString(R.string.dialog_loading));
			SmartHomeApi.editDevice(device.getDevice().getId(), name, new EditDeviceNameUpdateCallback(this));
		}
	    	break;
	    case R.id.room_name:

		if(rooms!=null&&rooms.size()>0){
		    View roomPopupHolder = EditDeviceNameActivity.this.getLayoutInflater().inflate(R.layout.room_pop_up_holder, null);
		    // A new popup is built on every click, anchored under roomText with no offset.
		    RoomPopup popUp = new RoomPopup(roomPopupHolder, roomText, rooms, EditDeviceNameActivity.this);
		    if (!popUp.isShowing()) {
			popUp.showAsDropDown(roomText, 0, 0);
		    } else {
			popUp.dismiss();
		    }
		}
		else{
		    // Shown both before the room list has arrived and when the house has no rooms.
		    EditDeviceNameActivity.this.showToast(getString(R.string.no_room_yet));
		}
		break;
		    case R.id.edit_device_delete:
			// Stored in dialog so dismissDeleteDialog can close it from the listener.
			dialog = DialogUtil.showConfirmDialog(EditDeviceNameActivity.this, getString(R.string.warm), getString(R.string.add_confirm_delete_device),new EditDeviceNameClickListener(this));
			break;
	    }
	}

}
