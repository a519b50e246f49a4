/*
 * Handles the rename-room dialog. OK reads the new name and, if it is not empty, sends editRoom
 * with the house id and the captured room's id, then closes the dialog; an empty name shows a
 * toast and keeps the dialog open. Cancel only closes it.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.Room;
import com.galtavan.chainbeesmarthome.player.StringUtils;

final class RoomRenameClickListener implements View.OnClickListener {
    final EditMyFamilyActivity activity;
    /**
     * The room being renamed is fixed when the dialog is built, and only its id is sent.
     */
    private final Room room;

    RoomRenameClickListener(EditMyFamilyActivity activity, Room room) {
        this.activity = activity;
        this.room = room;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.txt_ok) {
            String roomName = ((EditText) activity.roomDialog.findViewById(R.id.edt_content)).getText().toString();
            if (!StringUtils.isEmpty(roomName)) {
                SmartHomeApi.editRoom(roomName, activity.house.getId(), room.getId(), new RoomRenameCallback(this));
                activity.roomDialog.cancel();
            } else
                Toast.makeText(activity, activity.getString(R.string.room_not_empty), Toast.LENGTH_SHORT).show();
        } else if (v.getId() == R.id.txt_cancel) {
            activity.roomDialog.cancel();
        }
    }
}
