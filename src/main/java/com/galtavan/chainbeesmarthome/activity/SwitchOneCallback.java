/*
 * Handles the reply to a single on/off switch command in PMActivity. Progress is hidden; code 9999
 * posts SwitchOneUpdater to set the button to the requested state on the UI thread, and any other
 * code toasts the raw reply.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.ui.SwitchButtonOne;

final class SwitchOneCallback implements ResultCallback {
    final PMActivity activity;
    private final SwitchButtonOne switchButton;
    private final boolean on;

    SwitchOneCallback(PMActivity activity, SwitchButtonOne switchButton, boolean on) {
        this.activity = activity;
        this.switchButton = switchButton;
        this.on = on;
    }

    @Override
    public final void onResult(HttpResult result) {
        this.activity.hideProgress();
        if(result.resultCode == 9999) {
            this.activity.runOnUiThread(new SwitchOneUpdater(this, this.switchButton, this.on));
        } else {
            this.activity.showToast(result.data.toString());
        }

    }
}
