/*
 * Drives one caller-chosen port of the airer from a SwitchButtonOne through
 * AirerActivity.sendSwitchCommand. onStart sends the button's on value with true, and onStop sends
 * its off value with false. Both methods first check the activity's current device and show the
 * offline toast instead when is_online parses to 0.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.callback.LifecycleListener;
import com.galtavan.chainbeesmarthome.ui.SwitchButtonOne;

final class AirerNamedSwitchListener implements LifecycleListener {

    final AirerActivity activity;

    private final SwitchButtonOne switchButton;

    /**
     * Port id sent with every command from this listener. AirerSwitchListener always uses "104";
     * this one is given by the caller.
     */
    private final String port;

    // 构造函数
    AirerNamedSwitchListener(AirerActivity activity, SwitchButtonOne switchButton,String port) {
        super();
        this.activity = activity;
        this.switchButton = switchButton;
        this.port = port;
    }

    @Override
    public final void onStart() {
        // The device is read from activity.deviceList at each event rather than captured in the
        // constructor, so a replaced deviceList is picked up.
        if (Integer.parseInt(this.activity.deviceList.getDevice().getIs_online()) == 0) {//0:离线
            this.activity.showToast(this.activity.getString(R.string.dev_info_offline));
        } else {
            // 改变状态
            AirerActivity.sendSwitchCommand(this.activity, this.activity.deviceList.getDevice(), switchButton, port,
                    SwitchButtonOne.getOnValue(), true);
        }
    }

    @Override
    public final void onStop() {
        if (Integer.parseInt(this.activity.deviceList.getDevice().getIs_online()) == 0) {
            this.activity.showToast(this.activity.getString(R.string.dev_info_offline));
        } else {
            // 改变状态
            AirerActivity.sendSwitchCommand(this.activity, this.activity.deviceList.getDevice(), switchButton, port,
                    SwitchButtonOne.getOffValue(), false);
        }
    }
}
