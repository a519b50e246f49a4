/*
 * Parses the family's rooms and passes them to the activity's handler as message 11, with the room
 * list as its object, so the list is applied on the handler's thread. Any nonzero code shows the
 * result as a toast.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.alibaba.fastjson.JSON;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.Room;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class FamilyRoomsLoadCallback implements ResultCallback {
    final EditMyFamilyActivity activity;

    FamilyRoomsLoadCallback(EditMyFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        // resultCode is not checked and progress is not hidden here; a body that is not JSON or
        // has no rooms array is only logged.
        try {
            JSONObject obj = new JSONObject(result.data.toString());
            if (obj.getInt("code") == 0) {
                JSONArray rooms = obj.getJSONArray("rooms");
                ArrayList<Room> data = (ArrayList<Room>) JSON.parseArray(rooms.toString(), Room.class);
                activity.messageHandler.sendMessage(activity.messageHandler.obtainMessage(11, data));
            } else {
                activity.showToast(result.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
