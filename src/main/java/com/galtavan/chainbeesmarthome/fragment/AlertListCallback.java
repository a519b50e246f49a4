package com.galtavan.chainbeesmarthome.fragment;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.Info;
import com.galtavan.chainbeesmarthome.storage.Preferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Same flow as the platform callback but for "device_alert_list", posting with arg1 1 so the
 * handler can tell the two lists apart.
 */
final class AlertListCallback
        implements ResultCallback {

    final MessageFragment fragment;
    private final int messageType;

    AlertListCallback(MessageFragment messagefragment, int i) {
        fragment = messagefragment;
        messageType = i;
    }

    @Override
    public final void onResult(HttpResult httpresult) {
        if (httpresult.resultCode == 9999) {
            ArrayList arraylist = new ArrayList();
            try {
                JSONArray jsonarray = (new JSONObject(httpresult.data.toString())).getJSONArray("device_alert_list");
                for (int i = 0; i < jsonarray.length(); i++) {
                    Info info = new Info();
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    info.setContent(jsonobject.getString("content"));
                    info.setDate(jsonobject.getString("create_time"));
                    info.setId(jsonobject.getInt("id"));
                    arraylist.add(info);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            byte byte0 = 0;
            if (arraylist.size() > 0) {
                // The last row's id is kept as the paging cursor for the next alert request.
                fragment.alarmLastId = ((Info) arraylist.get(arraylist.size() - 1)).getId();
                // A newer first id raises the maximum and sets arg2 to 1.
                if (((Info) arraylist.get(0)).getId() > fragment.maxAlarmId) {
                    fragment.maxAlarmId = ((Info) arraylist.get(0)).getId();
                    Preferences.setMaxAlarmId(fragment.getActivity(), fragment.maxAlarmId);
                    byte0 = 1;
                } else {
                    fragment.maxAlarmId = Math.max(fragment.maxAlarmId, ((Info) arraylist.get(arraylist.size() - 1)).getId());
                    Preferences.setMaxAlarmId(fragment.getActivity(), fragment.maxAlarmId);
                    byte0 = 0;
                }
            }
            fragment.messageHandler.sendMessage(fragment.messageHandler.obtainMessage(messageType, 1, byte0, arraylist));
        } else {
            fragment.messageHandler.sendMessage(fragment.messageHandler.obtainMessage(messageType, 1, 0, null));
        }
    }
}
