/*
 * Parses a platform message list reply into Info objects, including optional picture and link
 * fields, and posts the list to the message fragment's handler with arg1 = 0, which sets these
 * replies apart from alert lists. arg2 is 1 only when the first entry's id exceeds maxPlatformId;
 * in that case maxPlatformId is raised and saved through Preferences. Any result code other than
 * 9999 posts a null list.
 */
package com.galtavan.chainbeesmarthome.fragment;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.Info;
import com.galtavan.chainbeesmarthome.storage.Preferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class MessageListCallback implements ResultCallback {

    final MessageFragment fragment;
    private final int messageType;

    MessageListCallback(MessageFragment messageFragment, int what) {
        fragment = messageFragment;
        messageType = what;
    }

    @Override
    public final void onResult(HttpResult httpResult) {
        if (httpResult.resultCode == 9999) {
            ArrayList infos = new ArrayList();
            try {
                JSONArray jsonArray = (new JSONObject(httpResult.data.toString())).getJSONArray("message_list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Info info = new Info();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    info.setContent(jsonObject.getString("content"));
                    info.setDate(jsonObject.getString("create_time"));
                    info.setId(jsonObject.getInt("id"));
                    // optString with a null fallback leaves picLink or link null when the key is
                    // absent, instead of throwing as getString would.
                    info.setPicLink(jsonObject.optString("pic_link", null));
                    info.setLink(jsonObject.optString("link", null));
                    infos.add(info);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            byte hasNewer = 0;
            if (infos.size() > 0) {
                fragment.platformLastId = ((Info) infos.get(infos.size() - 1)).getId();
                // Unlike the alert callback, the maximum is touched only in this branch. Ids [7,
                // 4] with maxPlatformId 9 leave the maximum at 9, unsaved, and hasNewer stays 0,
                // while platformLastId still becomes 4.
                if (((Info) infos.get(0)).getId() > fragment.maxPlatformId) {
                    fragment.maxPlatformId = ((Info) infos.get(0)).getId();
                    Preferences.setMaxPlatformId(fragment.getActivity(), fragment.maxPlatformId);
                    hasNewer = 1;
                }
            }
            fragment.messageHandler.sendMessage(fragment.messageHandler.obtainMessage(messageType, 0, hasNewer, infos));
        } else {
            fragment.messageHandler.sendMessage(fragment.messageHandler.obtainMessage(messageType, 0, 0, null));
        }
    }
}
