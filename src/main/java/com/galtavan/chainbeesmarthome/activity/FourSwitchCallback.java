/*
 * Handles the reply to a four-way switch command. Progress is hidden; on code 9999,
 * FourSwitchUpdater is posted to the UI thread to move the button to the requested index, and
 * otherwise the raw reply is toasted.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.ui.FourSwitchButton;

final class FourSwitchCallback implements ResultCallback {
    final PMActivity activity;
    private final FourSwitchButton button;
    private final int index;

    FourSwitchCallback(PMActivity activity, FourSwitchButton button, int index) {
        this.activity = activity;
        this.button = button;
        this.index = index;
    }

    @Override
    public final void onResult(HttpResult result) {
        this.activity.hideProgress();
        if(result.resultCode == 9999) {
            this.activity.runOnUiThread(new FourSwitchUpdater(this, this.button, this.index));
        } else {
            this.activity.showToast(result.data.toString());
        }

    }
}
