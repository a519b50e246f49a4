/*
 * Loads the family's rooms for the device-name screen and, on code 0, stores them in the
 * activity's rooms field. Nothing is shown to the user: a nonzero code leaves rooms unchanged, and
 * a parse error is only logged.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.alibaba.fastjson.JSON;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.Room;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class RoomsLoadCallback implements ResultCallback {
    final EditDeviceNameActivity activity;

    RoomsLoadCallback(EditDeviceNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        try {
            JSONObject obj = new JSONObject(result.data.toString());
            if (obj.getInt("code") == 0) {
                JSONArray dataArray = obj.getJSONArray("rooms");
                // Assigned directly on the callback's thread, with no handler message.
                activity.rooms = (ArrayList<Room>) JSON.parseArray(dataArray.toString(), Room.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
