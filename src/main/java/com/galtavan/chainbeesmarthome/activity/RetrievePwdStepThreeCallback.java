/*
 * Handles the final step of password retrieval. Progress is hidden; code 9999 posts a
 * LoginRedirectTask carrying the phone number to the UI thread, and any other code toasts the raw
 * reply.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

final class RetrievePwdStepThreeCallback implements ResultCallback {
    final RetrievePwdActivityStepThree activity;
    private final String phone;

    RetrievePwdStepThreeCallback(RetrievePwdActivityStepThree activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public final void onResult(HttpResult result) {
        this.activity.hideProgress();
        if(result.resultCode == 9999) {
            this.activity.runOnUiThread(new LoginRedirectTask(this, this.phone));
        } else {
            this.activity.showToast(result.data.toString());
        }

    }
}
