/*
 * Turns a device-list response into one flat list grouped by room and passes it to the activity's
 * handler as message 1001. Devices with no room are wrapped in an extra room with the no-group
 * name and a null id, appended after the server's rooms so they come last. Each device gets its
 * room's name and id, and the first device of each room is tagged so the list can mark where a
 * room starts.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.alibaba.fastjson.JSON;
import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.DeviceList;
import com.galtavan.chainbeesmarthome.model.Room;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DevicesLoadCallback implements ResultCallback {
    final DevicesManagerActivity activity;

    DevicesLoadCallback(DevicesManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        activity.hideProgress();
        // Only a resultCode of 9999 leads to parsing; any other code shows the raw data as a
        // toast.
        if (result.resultCode == 9999) {
            try {
                JSONObject obj = new JSONObject(result.data.toString());
                ArrayList<DeviceList> devices = (ArrayList<DeviceList>) JSON.parseArray(obj.getJSONArray("devices").toString(), DeviceList.class);
                JSONArray rooms = obj.getJSONArray("rooms");
                Room room = new Room();
                room.setDevices(devices);
                room.setName(activity.getString(R.string.no_group));
                // The null id marks the catch-all group, so its devices get a null room id.
                room.setId(null);
                ArrayList<DeviceList> deviceItems = new ArrayList<DeviceList>();
                ArrayList<Room> roomList = (ArrayList<Room>) JSON.parseArray(rooms.toString(), Room.class);
                roomList.add(room);
                //判断房间
                for (int i = 0; i < roomList.size(); i++) {
                    if (roomList.get(i).getDevices() != null) {
                        for (int j = 0; j < roomList.get(i).getDevices().size(); j++) {
                            if (j == 0) {
                                roomList.get(i).getDevices().get(j).setTag(true);
                                roomList.get(i).getDevices().get(j).setName(roomList.get(i).getName());
                                roomList.get(i).getDevices().get(j).setRoom_id(roomList.get(i).getId());
                                deviceItems.add(roomList.get(i).getDevices().get(j));
                            } else {
                                roomList.get(i).getDevices().get(j).setTag(false);
                                roomList.get(i).getDevices().get(j).setName(roomList.get(i).getName());
                                roomList.get(i).getDevices().get(j).setRoom_id(roomList.get(i).getId());
                                deviceItems.add(roomList.get(i).getDevices().get(j));
                            }
                        }
                    }
                }
                activity.messageHandler.sendMessage(activity.messageHandler.obtainMessage(1001, deviceItems));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            activity.showToast(result.data.toString());
        }
    }
}
