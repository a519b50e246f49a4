/*
 * Handles a room pick in RoomPopup. It copies the adapter's room at that position into the target
 * view, with the name as text and the id as tag, and then closes the popup.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.view.View;
import android.widget.AdapterView;

final class RoomItemClickListener implements AdapterView.OnItemClickListener {
	final RoomPopup popup;

	RoomItemClickListener(RoomPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		this.popup.targetView.setText(this.popup.adapter.getRoom(position)
				.getName());
		this.popup.targetView.setTag(this.popup.adapter.getRoom(position)
				.getId());
		this.popup.dismiss();
	}
}
