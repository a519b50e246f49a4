/*
 * Handles the room-delete dialog: confirm drops the row at position from the room adapter, asks
 * the activity to remove that room and shows saving progress, while cancel only closes the dialog.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.model.Room;

final class RoomEditClickListener implements View.OnClickListener {
    final EditMyFamilyActivity activity;
    private final int position;
    private final Room room;

    RoomEditClickListener(EditMyFamilyActivity activity, int position, Room room) {
        this.activity = activity;
        // position and room are fixed when the dialog opens and must name the same row.
        this.position = position;
        this.room = room;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            activity.dismissDeleteDialog();
        } else if (v.getId() == R.id.confirm) {
            activity.roomAdapter.removeRoom(position);
            activity.removeRoom(room);
            activity.showProgress(activity.getString(R.string.saving));
            activity.dismissDeleteDialog();
        }
    }
}
