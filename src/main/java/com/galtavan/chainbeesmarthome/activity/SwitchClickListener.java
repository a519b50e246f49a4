/*
 * Turns a change on a TwoSwitchButton in MoreActivity into a port command. Progress is shown, the
 * device is taken from the button's tag and the port from the button. MoreActivity.sendPortCommand
 * then sends the single byte with a SwitchCommandCallback that applies it on success.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.callback.ViewEventListener;
import com.galtavan.chainbeesmarthome.model.Device;
import com.galtavan.chainbeesmarthome.model.Port;
import com.galtavan.chainbeesmarthome.ui.TwoSwitchButton;

final class SwitchClickListener implements ViewEventListener {
    final MoreActivity activity;

    SwitchClickListener(MoreActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onViewEvent(View view, byte byteValue) {
        if (view instanceof TwoSwitchButton) {
            activity.showProgress(activity.getString(2131492865));
                final TwoSwitchButton button = (TwoSwitchButton) view;
                // The byte is wrapped in a one-element array, and the callback later stores that
                // same array in the port on success.
                final byte[] value = new byte[]{byteValue};
                final Port port = button.getPort();
                Device device = (Device) button.getTag();
                String deviceId = device.getId();
                byte portId = port.getId();
                SwitchCommandCallback callback = new SwitchCommandCallback(this, port, value, button, byteValue);
                MoreActivity.sendPortCommand(deviceId, portId, value, callback);
        }
    }
}
