/*
 * Handles the new-room dialog buttons. OK reads the entered name and, if it is not empty, sends
 * addRoom for the current house and closes the dialog; an empty name shows a toast and keeps the
 * dialog open. Cancel only closes it.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.player.StringUtils;

final class RoomCreateClickListener implements View.OnClickListener {
    final EditMyFamilyActivity activity;

    RoomCreateClickListener(EditMyFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.txt_ok) {
            String roomName = ((EditText) activity.roomDialog.findViewById(R.id.edt_content)).getText().toString();
            if (!StringUtils.isEmpty(roomName)) {
                // The dialog closes as soon as the request is sent, not when it answers;
                // RoomCreateCallback refreshes the rooms later.
                SmartHomeApi.addRoom(roomName, activity.house.getId(), new RoomCreateCallback(this));
                activity.roomDialog.cancel();
            } else
                Toast.makeText(activity, activity.getString(R.string.room_not_empty), Toast.LENGTH_SHORT).show();
        } else if (v.getId() == R.id.txt_cancel) {
            activity.roomDialog.cancel();
        }
    }
}
