/*
 * Builds the room list for the device fragment from a 9999 reply. Rooms are parsed from "rooms",
 * and the top-level "devices" are wrapped in an extra Room named from a string resource, which is
 * appended last. The list then goes to RoomListRunnable on the UI thread; other result codes show
 * the reply data as a message.
 */
package com.galtavan.chainbeesmarthome.fragment;

import com.alibaba.fastjson.JSON;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.DeviceList;
import com.galtavan.chainbeesmarthome.model.Room;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RoomListCallback implements
        ResultCallback {


    final DevinceFragment fragment;

    RoomListCallback(DevinceFragment devinceFragment) {
        fragment = devinceFragment;
    }

    @Override
    public final void onResult(HttpResult httpResult) {
        // The loading indicator is closed before the activity check, so it closes even when the
        // fragment has been left.
        fragment.dismissLoading();
        // A fragment left before the reply came has no activity to show the rooms or a message in.
        if (fragment.getActivity() == null) {
            return;
        }
        if (httpResult.resultCode == 9999) {
            try {
                JSONObject jsonObject = new JSONObject(httpResult.data.toString());
                ArrayList devices = (ArrayList) JSON.parseArray(jsonObject.getJSONArray("devices").toString(), DeviceList.class);
                JSONArray jsonArray = jsonObject.getJSONArray("rooms");
                Room room = new Room();
                room.setDevices(devices);
                room.setName(fragment.getString(0x7f0c0184));
                ArrayList rooms = (ArrayList) JSON.parseArray(jsonArray.toString(), Room.class);
                // Rooms [A, B] become [A, B, extra], so the extra room is always the last entry.
                rooms.add(room);
                fragment.getActivity().runOnUiThread(new RoomListRunnable(this, rooms));
                return;
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        } else {
            fragment.sendMessage(httpResult.data.toString());
        }
    }
}
