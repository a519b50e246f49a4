/*
 * Lets a family owner edit the House passed as the "house" extra. The owner can rename the family,
 * add or remove members, add, rename or remove rooms, and leave the family. onFirstResume fetches
 * members and rooms, and handleMessage places them in two adapters built with messageHandler: 1001
 * for members and 11 for rooms. Those adapters can also send 5 and 8 to open member and room
 * delete confirmations. Two dialog fields split the popups: dialog holds DialogUtil confirmations
 * for member and room removal, and roomDialog holds the room delete, room name and leave dialogs.
 * A successful rename or room removal sets RESULT_OK.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.adapter.AccountAdapter;
import com.galtavan.chainbeesmarthome.adapter.RoomDeleteAdapter;
import com.galtavan.chainbeesmarthome.api.HttpResponse;
import com.galtavan.chainbeesmarthome.api.HttpResponseHandler;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.Account;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.model.Room;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;
import com.galtavan.chainbeesmarthome.player.DialogUtil;
import com.galtavan.chainbeesmarthome.player.StringUtils;

import java.util.ArrayList;

//lets the family owner manage his family, ie: edit family name, add member, remove member, remove room
public class EditMyFamilyActivity extends BaseActivity{

	/**
	 * Taken from the intent; onCreate reads its name at once, and its name is updated locally only
	 * after a successful rename.
	 */
	House house;
	TextView addMemberButton, leaveButton;
	ListView membersList, roomsList;
	AccountAdapter memberAdapter;
	RoomDeleteAdapter roomAdapter;
	EditText nameInput;
	TextView titleText;
	/**
	 * The member or room delete confirmation built by DialogUtil, closed through
	 * dismissDeleteDialog.
	 */
	Dialog dialog;
	/**
	 * Refers to one dialog at a time; opening another replaces the reference without dismissing
	 * the earlier one.
	 */
	Dialog roomDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_family);
		house = (House)getIntent().getSerializableExtra("house");
		setTopBar(R.string.edit_family, R.string.room_save_setting);
		findViewById(R.id.back).setVisibility(View.VISIBLE);
		membersList = (ListView)findViewById(R.id.list);

		roomsList = (ListView)findViewById(R.id.roomlist);

		addMemberButton = (TextView)findViewById(R.id.add);
		nameInput = (EditText)findViewById(R.id.fname);
		addMemberButton.setOnClickListener(this);

		titleText = (TextView)findViewById(R.id.ftext);
		leaveButton = (TextView)findViewById(R.id.leave);
		leaveButton.setOnClickListener(this);

		nameInput.setText(house.getName());

		memberAdapter = new AccountAdapter(EditMyFamilyActivity.this, messageHandler);
		roomAdapter = new RoomDeleteAdapter(EditMyFamilyActivity.this,messageHandler);

		roomsList.setAdapter(roomAdapter);
		 roomsList.setOnItemClickListener(new OnItemClickListener(){

		     @Override
		     public void onItemClick(AdapterView<?> parent, View view, int pos,
			     long id) {
			 Room newRoom = (Room)roomAdapter.getItem(pos);
			 if (newRoom != null) {
			     // The selection is set before notifyDataSetChanged so the redrawn rows reflect
			     // the tapped position.
			     roomAdapter.setSelection(pos);
			     roomAdapter.notifyDataSetChanged();
			     Room room = (Room)roomAdapter.getItem(pos);
			     showDeleteRoomDialog(room);
			 }
		     }

		 });
		// A long press renames the room (RoomItemClickListener); a tap or its icon deletes it.
		roomsList.setOnItemLongClickListener((parent, view, pos, id) -> { new RoomItemClickListener(this).onItemClick(parent, view, pos, id); return true; });

		membersList.setAdapter(memberAdapter);
		membersList.setOnItemClickListener(new OnItemClickListener(){
		    @Override
		    public void onItemClick(AdapterView<?> parent, View view, int pos,
			    long id) {
			Account newMember = (Account)memberAdapter.getItem(pos);
			    if (newMember != null) {

				memberAdapter.setSelection(pos);
				memberAdapter.notifyDataSetChanged();
				final Account account = (Account)memberAdapter.getItem(pos);
				// delete_member is a format string; the member's username is its single argument.
				dialog = DialogUtil.showConfirmDialog(EditMyFamilyActivity.this, getString(R.string.warm), String.format(getString(R.string.delete_member), account.getUsername()), new MemberDeleteClickListener(EditMyFamilyActivity.this, pos, account));

			    }
		    }

		});
		// A long press edits the member's role (MemberEditItemListener); a tap or its icon removes the member.
		membersList.setOnItemLongClickListener((parent, view, pos, id) -> { new MemberEditItemListener(this).onItemClick(parent, view, pos, id); return true; });
	}

	void dismissDeleteDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	private void leaveFamily() {
		// The progress dialog shown here is left to FamilyRemoveCallback, which receives this
		// activity.
		showProgress(getString(R.string.dialog_loading));
		SmartHomeApi.removeFamily(house.getId(), new FamilyRemoveCallback(this));
	}

	// The family is gone: the family list is loaded again, and FamilyListNavigator opens it.
	void onFamilyRemoved() {
		SmartHomeApi.findFamilyList(new FamilyListCallback(this));
	}

	public final void showDeleteRoomDialog(Room room) {
	    	// Builds its own confirm dialog instead of DialogUtil.showConfirmDialog. The title is
	    	// room_delete_msg, the message is the trimmed room name, and both buttons share one
	    	// listener. That listener copies and clears roomDialog before dismissing it, and only
	    	// the confirm button calls removeRoom.
	    	String titleMsg = getString(R.string.room_delete_msg);
			String roomName = room.getName();
			final Room chosenRoom = room;
			final android.view.View.OnClickListener onClick = new android.view.View.OnClickListener() {
	    		public void onClick(View v) {
	    			Dialog d = roomDialog;
	    			roomDialog = null;
	                if (d != null) {
	                    d.dismiss();
	                }
	                if (v.getId() == R.id.confirm) {
	                	removeRoom(chosenRoom);
	                }
	    		}

	    	};
		final Dialog dialog = new Dialog(this, R.style.dialog);
	    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

	    	// Neither the back key nor an outside touch closes it, so the buttons and their
	    	// listener are the way out.
	    	dialog.setCancelable(false);
	    	dialog.setCanceledOnTouchOutside(false);

	    	final LayoutInflater inflater = LayoutInflater.from(this);
	    	View view = inflater.inflate(R.layout.confirm_dialog, null);

	    	TextView titleView = (TextView) view.findViewById(R.id.title);
	    	TextView messageView = (TextView) view.findViewById(R.id.message);
	    	messageView.setText(roomName.trim());

	    	// The title is made visible only for a non-empty string; otherwise it keeps the
	    	// layout's visibility.
	    	if (!StringUtils.isEmpty(titleMsg)) {
	    		titleView.setVisibility(View.VISIBLE);
	    		titleView.setText(titleMsg);
	    	}

	    	view.findViewById(R.id.confirm).setOnClickListener(onClick);
	    	view.findViewById(R.id.cancel).setOnClickListener(onClick);

	    	dialog.setContentView(view);
	    	dialog.show();
	    	DialogUtil.bindDialog(this, dialog);
	    	// Stored after show so the shared listener can find and close it.
	    	roomDialog = dialog;
	}

	// Rename dialog of a room, kept in roomDialog; RoomRenameClickListener reads edt_content and closes it.
	final void showEditRoomDialog(Room room) {
		showRoomNameDialog(room.getName(), new RoomRenameClickListener(this, room));
	}

	// The room name dialog (add or rename), kept in roomDialog; the listener reads edt_content and closes it.
	private void showRoomNameDialog(String name, OnClickListener listener) {
		// Replaces roomDialog; the text box is prefilled with name, and "" is passed when adding a
		// room. OK and cancel share the listener, which tells them apart by view id.
		roomDialog = new Dialog(this, R.style.dialog);
		roomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = LayoutInflater.from(this).inflate(R.layout.room_name_dialog, null);
		((EditText) view.findViewById(R.id.edt_content)).setText(name);
		view.findViewById(R.id.txt_ok).setOnClickListener(listener);
		view.findViewById(R.id.txt_cancel).setOnClickListener(listener);
		roomDialog.setContentView(view);
		roomDialog.show();
	}

	// Reloads the rooms after one was added or renamed.
	void refreshRooms() {
		loadRooms();
	}





	// fetch rooms of the house
	final void loadRooms() {
		// Called on first resume, after a room is removed, and through refreshRooms.
		SmartHomeApi.findRoomList(house.getId(), new FamilyRoomsLoadCallback(this));
	}

	@Override
	public final void onFirstResume() {
		super.onFirstResume();

		// With no house, neither members nor rooms are fetched.
		if(house != null) {
			SmartHomeApi.findAccountFamily(house.getId(), new MemberListCallback(this));
			// Rooms are fetched at the same time as members.
			loadRooms();

		}


	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Cases 1001 and 11 fill the adapters, while 5 and 8 open delete confirmations for the
		// Account or Room in obj, with the row index in arg1.
		switch(msg.what) {
		case 1001:
			if(msg != null && msg.obj != null) {
				ArrayList<Account> memberItems = (ArrayList<Account>)msg.obj;
				memberAdapter.setAccounts(memberItems);
			}
		    break;
		case 5:
			if(msg != null && msg.obj != null) {
				final Account thisMember = (Account)msg.obj;
				final int position = msg.arg1;
				// As in the list click, the member's name fills delete_member.
				dialog = DialogUtil.showConfirmDialog(EditMyFamilyActivity.this, getString(R.string.warm), String.format(getString(R.string.delete_member), thisMember.getUsername()), new MemberDeleteClickListener(this, position, thisMember));
			}
			break;
		case 8:
			if(msg != null && msg.obj != null) {
				final Room thisRoom = (Room)msg.obj;
				final int position = msg.arg1;
				// Unlike delete_member, delete_room is used as is, without formatting.
				dialog = DialogUtil.showConfirmDialog(EditMyFamilyActivity.this, getString(R.string.warm), getString(R.string.delete_room), new RoomEditClickListener(this, position, thisRoom));
			}
			break;
		case 11:
		    	if(msg != null && msg.obj != null) {
		    	    ArrayList<Room> roomItems = (ArrayList<Room>)msg.obj;
		    	    roomAdapter.setRooms(roomItems);
		    	}

		}


	}

	protected final void removeRoom(Room room) {
	    if(house != null) {
		// No progress dialog is shown here, yet hideProgress runs in both onError and onFinish, so
		// any one already open is closed.
		SmartHomeApi.removeRoom(house.getId(), room.getId(), new HttpResponseHandler<HttpResponse>(HttpResponse.class) {
                    		    @Override
                    		    public void onError(int code, String msg) {
                    			super.onError(code, msg);

                    			EditMyFamilyActivity.this.hideProgress();
                    		    }

                    		    @Override
                    		    protected void onSuccess(HttpResponse responseObject) {
                    			// After a removal the room list is fetched again rather than
                    			// edited in place.
                    			EditMyFamilyActivity.this.loadRooms();

                    			EditMyFamilyActivity.this.showToast(getString(R.string.room_delete_success));

                    			// Result is OK with no data; a later successful rename replaces it
                    			// with a result that carries the house.
                    			setResult(RESULT_OK);
                    		    }

                    		    @Override
                    		    public void onFinish() {
                    			super.onFinish();

                    			EditMyFamilyActivity.this.hideProgress();
                    		    }

            	    });
	    }


	}

	protected final void removeMember(Account account) {
		if(house != null) {
			// The MemberDeleteCallback gets this activity to handle the outcome; no progress
			// dialog is shown.
			SmartHomeApi.removeAccountFromFamily(house.getId(), account.getId(), new MemberDeleteCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		// Both the top-right text and the save view rename the family.
		case R.id.txt_top_right:
		case R.id.save:
			// Trimmed before the check, so "  " counts as empty and shows validate_family_empty
			// instead of calling the server.
			final String name = nameInput.getText().toString().trim();
			if(!StringUtils.isEmpty(name)) {
			    SmartHomeApi.editFamily(house.getId(), name, new HttpResponseHandler<HttpResponse>(HttpResponse.class) {
                				@Override
                				public void onError(int code, String msg) {
                				    super.onError(code, msg);

                				    // The server's error message is shown as the toast text.
                				    showToast(msg);
                				}
                				@Override
                				protected void onSuccess(HttpResponse responseObject) {
                				    EditMyFamilyActivity.this.showToast(getString(R.string.family_edit_success));
                				    // The local house changes only after the server accepts the
                				    // name, and the result intent carries it under "house".
                				    house.setName(name);
                				    Intent intent = new Intent();
                				    intent.putExtra("house", house);
                				    setResult(RESULT_OK, intent);
                				}


			    });
			}
			else {
				showToast(getString(R.string.validate_family_empty));
			}
			break;
		case R.id.add_room:
			// An empty name opens the dialog in add mode, with RoomCreateClickListener handling
			// its buttons.
			showRoomNameDialog("", new RoomCreateClickListener(this));
			break;
		case R.id.add:
			Intent addMemberIntent = new Intent(EditMyFamilyActivity.this, AddUserActivity.class);
			// AddUserActivity gets the same house under the "house" key.
			addMemberIntent.putExtra("house", house);
			startActivity(addMemberIntent);
			break;
		case R.id.leave:
		    // The leave confirmation takes over roomDialog; its listener clears the field before
		    // dismissing, and only the confirm button calls leaveFamily.
		    roomDialog = DialogUtil.showConfirmDialog(this, getString(R.string.room_delete_froom_list), new OnClickListener() {
			@Override
			public void onClick(View v) {
			    Dialog d = roomDialog;
			    roomDialog = null;
			    if (d != null) {
				d.dismiss();
			    }
			    if (v.getId() == R.id.confirm) {
				leaveFamily();
			    }

			}
		    });
			break;
		case R.id.top_nav_back:
		case R.id.back:
			finish();
			break;
		}

	}

}
