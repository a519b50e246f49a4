package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

/**
 * On success toasts and restarts the sign-up flow on the UI thread.
 */
final class ResetRegisterCallback implements ResultCallback{
    final RegisterActivity activity;

    ResetRegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        this.activity.hideProgress();
        if(result.resultCode == 9999) {
            this.activity.showToast(this.activity.getString(2131493096));
            this.activity.runOnUiThread(new RegisterRestarter(this));
        } else {
            this.activity.showToast(result.data.toString());
        }
    }
}
