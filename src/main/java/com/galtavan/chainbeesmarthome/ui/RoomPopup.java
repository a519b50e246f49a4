/*
 * A full-screen popup that lists rooms through a RoomAdapter. Choosing a row sends that room's
 * name and id to the target text view through RoomItemClickListener and closes the popup. With
 * outside touches off, only a pick or the menu key closes it.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.adapter.RoomAdapter;
import com.galtavan.chainbeesmarthome.model.Room;

import java.util.ArrayList;

public final class RoomPopup extends BasePopupWindow {
	Context context;
	ArrayList<Room> rooms;
	ListView listView;
	RoomAdapter adapter;
	TextView targetView;

	public RoomPopup(View contentView, TextView targetView,
			ArrayList<Room> rooms, Context context) {
		super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		this.setOutsideTouchable(false);
		this.targetView = targetView;
		this.rooms = rooms;
		this.context = context;
		this.listView = ((ListView) this.contentView
				.findViewById(R.id.room_list));
		this.adapter = new RoomAdapter(this.context);
		// The click listener looks rooms up through adapter.getRoom, so the row order comes from
		// the adapter.
		this.adapter.setRooms(this.rooms);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new RoomItemClickListener(this));
	}
}
