/*
 * Carries out one HTTP call away from the caller's thread. The constructor keeps the url, JSON
 * body and callback. run() posts the body through HttpHelper, logs the response data when its code
 * is not the success code, then passes the result to the callback if there is one.
 */
package com.galtavan.chainbeesmarthome.http;

import android.util.Log;

import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

final class RequestThread extends Thread {

    // always 3: the JSON body is posted to the url
    private final int requestType = 3;
    /**
     * Request body; SmartHomeApi.findFamilyList passes null here.
     */
    private final String json;
    private final ResultCallback callback;
    private final boolean logErrors;
    private final String url;

    RequestThread(String url, String json, ResultCallback callback) {
        super();
        this.url = url;
        this.json = json;
        logErrors = true;
        this.callback = callback;
    }

    @Override
    public final void run() {
        HttpResult result = null;
        switch (requestType) {
            case 1:
                result = HttpHelper.doGet(url);
                break;
            case 2:
                result = HttpHelper.doDelete(url);
                break;
            case 3:
                result = HttpHelper.doPost(url, json);
                break;
            case 4:
                result = HttpHelper.doPut(url, json);
                break;

            default:
                break;
        }

        // 9999 marks a successful response
        if (result.resultCode != 9999) {
            Log.e("----------", "handleErrorcode: " + logErrors + " data: " + result.data);
        }

        // This runs on the worker thread, so the callback has to move any UI work to the main
        // thread itself.
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
