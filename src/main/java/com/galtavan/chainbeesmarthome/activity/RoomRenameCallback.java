/*
 * Handles the rename response for RoomRenameClickListener: code 0 refreshes the rooms, code 1
 * shows the server's message, a resultCode other than 9999 shows the raw data, and parse errors
 * are only logged.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.widget.Toast;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

final class RoomRenameCallback implements ResultCallback {
    final RoomRenameClickListener parent;

    RoomRenameCallback(RoomRenameClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(HttpResult result) {
        if (result.resultCode == 9999) {
            try {
                JSONObject obj = new JSONObject(result.data.toString());
                // Codes other than 0 and 1 give no feedback and change nothing.
                if (obj.getInt("code") == 0) {
                    parent.activity.refreshRooms();
                } else if (obj.getInt("code") == 1) {
                    parent.activity.showToast(obj.getString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            parent.activity.showToast(result.data.toString());
        }
    }
}
