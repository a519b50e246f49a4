package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.Port;
import com.galtavan.chainbeesmarthome.ui.TwoSwitchButton;

/**
 * Result of a two-way switch command; the port value is stored and the button changes only on code
 * 9999.
 */
final class SwitchCommandCallback implements ResultCallback {
    final SwitchClickListener owner;
    private final Port port;
    private final byte[] bytes;
    private final TwoSwitchButton button;
    private final byte value;

    SwitchCommandCallback(SwitchClickListener owner, Port port, byte[] bytes, TwoSwitchButton button, byte value) {
        this.owner = owner;
        this.port = port;
        this.bytes = bytes;
        this.button = button;
        this.value = value;
    }

    @Override
    public final void onResult(HttpResult result) {
        this.owner.activity.hideProgress();
        if(result.resultCode == 9999) {
            // Only a command the server took leaves the port holding the requested bytes.
            this.port.setValue(this.bytes);
            // Button state is a view change, so it is posted to the UI thread.
            this.owner.activity.runOnUiThread(new SwitchUiUpdater(this, this.button, this.value));
        } else {
            this.owner.activity.showToast(result.data.toString());
        }

    }
}
