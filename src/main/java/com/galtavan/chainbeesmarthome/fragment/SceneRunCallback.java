/*
 * Reports the outcome of running a scene after closing the loading indicator. On a 9999 reply the
 * JSON "code" field picks the message: "0" shows one string resource and any other value shows
 * another. Other result codes show the reply data itself.
 */
package com.galtavan.chainbeesmarthome.fragment;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

final class SceneRunCallback implements ResultCallback {


    final SceneItemClickListener listener;

    SceneRunCallback(SceneItemClickListener sceneItemClickListener) {
        listener = sceneItemClickListener;
    }

    @Override
    public final void onResult(HttpResult httpResult) {
        listener.handler.fragment.dismissLoading();
        if (httpResult.resultCode == 9999) {
            try {
                JSONObject jsonObject = new JSONObject(httpResult.data.toString());
                if (jsonObject.getString("code") != null && jsonObject.getString("code").equals("0")) {
                    listener.handler.fragment.sendMessage(listener.handler.fragment.getString(0x7f0c0171));
                    return;
                } else {
                    listener.handler.fragment.sendMessage(listener.handler.fragment.getString(0x7f0c0145));
                    return;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            listener.handler.fragment.sendMessage(httpResult.data.toString());
        }
    }
}
