/*
 * Opens the edit dialog for the tapped room, looking the room up in the room adapter by its list
 * position.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;
import android.widget.AdapterView;

final class RoomItemClickListener implements AdapterView.OnItemClickListener {
    final EditMyFamilyActivity activity;

    RoomItemClickListener(EditMyFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.showEditRoomDialog(activity.roomAdapter.getRoom(position));
    }
}
