/*
 * Handles the reply to a registration code request. Progress is hidden before the code is checked;
 * code 9999 posts RegisterCountdownStarter through runOnUiThread, and any other code shows the raw
 * reply text.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

/**
 * On success toasts and starts the resend countdown on the UI thread.
 */
final class RegisterCodeCallback implements ResultCallback{
    final RegisterActivity activity;

    RegisterCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        this.activity.hideProgress();
        if(result.resultCode == 9999) {
            this.activity.showToast(this.activity.getString(2131493096));
            this.activity.runOnUiThread(new RegisterCountdownStarter(this));
        } else {
            this.activity.showToast(result.data.toString());
        }
    }
}
