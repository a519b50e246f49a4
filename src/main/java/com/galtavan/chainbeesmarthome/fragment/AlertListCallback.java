/*
 * Parses a device alert list reply into Info objects and posts the list to the message fragment's
 * handler with arg1 = 1. arg2 is 1 when the first entry's id exceeds the highest alert id seen so
 * far. Along the way it updates the fragment's alarmLastId and maxAlarmId and saves the maximum
 * through Preferences. Any result code other than 9999 posts a null list instead of an empty one.
 */
package com.galtavan.chainbeesmarthome.fragment;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.Info;
import com.galtavan.chainbeesmarthome.storage.Preferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class AlertListCallback
        implements ResultCallback {

    final MessageFragment fragment;
    private final int messageType;

    AlertListCallback(MessageFragment messageFragment, int what) {
        fragment = messageFragment;
        messageType = what;
    }

    @Override
    public final void onResult(HttpResult httpResult) {
        if (httpResult.resultCode == 9999) {
            ArrayList infos = new ArrayList();
            try {
                // If a field is missing or the JSON is malformed, the loop stops, and the entries
                // read before the failure are still posted below.
                JSONArray jsonArray = (new JSONObject(httpResult.data.toString())).getJSONArray("device_alert_list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Info info = new Info();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    info.setContent(jsonObject.getString("content"));
                    info.setDate(jsonObject.getString("create_time"));
                    info.setId(jsonObject.getInt("id"));
                    infos.add(info);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            byte hasNewer = 0;
            if (infos.size() > 0) {
                fragment.alarmLastId = ((Info) infos.get(infos.size() - 1)).getId();
                // Take ids [15, 12, 9] with maxAlarmId 10: 15 > 10, so the maximum becomes 15,
                // hasNewer is 1 and alarmLastId is 9. With [8, 5] the maximum stays 10, is saved
                // again, and hasNewer is 0.
                if (((Info) infos.get(0)).getId() > fragment.maxAlarmId) {
                    fragment.maxAlarmId = ((Info) infos.get(0)).getId();
                    Preferences.setMaxAlarmId(fragment.getActivity(), fragment.maxAlarmId);
                    hasNewer = 1;
                } else {
                    fragment.maxAlarmId = Math.max(fragment.maxAlarmId, ((Info) infos.get(infos.size() - 1)).getId());
                    Preferences.setMaxAlarmId(fragment.getActivity(), fragment.maxAlarmId);
                    hasNewer = 0;
                }
            }
            fragment.messageHandler.sendMessage(fragment.messageHandler.obtainMessage(messageType, 1, hasNewer, infos));
        } else {
            fragment.messageHandler.sendMessage(fragment.messageHandler.obtainMessage(messageType, 1, 0, null));
        }
    }
}
