/*
 * Handles the step-one code request of password retrieval. Progress is hidden first. Code 9999
 * toasts a string and posts RetrievePwdCountdownStarter to the UI thread; other codes parse the
 * body as JSON and toast its "message" field.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * On success starts the resend countdown; on failure shows the reply's "message", and an unparsable
 * reply shows nothing.
 */
final class RetrievePwdCallback implements ResultCallback {
    final RetrievePwdActivityStepOne activity;

    RetrievePwdCallback(RetrievePwdActivityStepOne activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        this.activity.hideProgress();
        if (result.resultCode == 9999) {
            this.activity.showToast(this.activity.getString(2131493096));
            this.activity.runOnUiThread(new RetrievePwdCountdownStarter(this));
        } else {
            try {
                JSONObject object = new JSONObject(result.data.toString());
                // A reply with no "message" key also throws JSONException here, so it too shows
                // nothing.
                this.activity.showToast(object.getString("message"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
