package com.galtavan.chainbeesmarthome.fragment;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.Info;
import com.galtavan.chainbeesmarthome.storage.Preferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns a successful "message_list" response into Info rows and posts them to the fragment's
 * handler with arg1 0, which marks the platform list.
 */
final class MessageListCallback implements ResultCallback {

    final MessageFragment fragment;
    private final int messageType;

    MessageListCallback(MessageFragment messagefragment, int i) {
        fragment = messagefragment;
        messageType = i;
    }

    @Override
    public final void onResult(HttpResult httpresult) {
        // Only resultCode 9999 is treated as success; any other code posts a null list so the
        // handler can still finish its refresh.
        if (httpresult.resultCode == 9999) {
            ArrayList arraylist = new ArrayList();
            // A parse failure part way through keeps the rows already read, so a partial list can
            // still be posted.
            try {
                JSONArray jsonarray = (new JSONObject(httpresult.data.toString())).getJSONArray("message_list");
                for (int i = 0; i < jsonarray.length(); i++) {
                    Info info = new Info();
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    info.setContent(jsonobject.getString("content"));
                    info.setDate(jsonobject.getString("create_time"));
                    info.setId(jsonobject.getInt("id"));
                    info.setPicLink(jsonobject.optString("pic_link", null));
                    info.setLink(jsonobject.optString("link", null));
                    arraylist.add(info);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            byte byte0 = 0;
            if (arraylist.size() > 0) {
                // The last row's id is kept as the paging cursor for the next request.
                fragment.platformLastId = ((Info) arraylist.get(arraylist.size() - 1)).getId();
                // The first row is taken as the newest. arg2 becomes 1 only when its id is above
                // the stored maximum, for example 57 against a stored 52.
                if (((Info) arraylist.get(0)).getId() > fragment.maxPlatformId) {
                    fragment.maxPlatformId = ((Info) arraylist.get(0)).getId();
                    Preferences.setMaxPlatformId(fragment.getActivity(), fragment.maxPlatformId);
                    byte0 = 1;
                }
            }
            fragment.messageHandler.sendMessage(fragment.messageHandler.obtainMessage(messageType, 0, byte0, arraylist));
        } else {
            fragment.messageHandler.sendMessage(fragment.messageHandler.obtainMessage(messageType, 0, 0, null));
        }
    }
}
