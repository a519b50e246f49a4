/*
 * Switches the airer's port "104" from a SwitchButtonOne through AirerActivity.sendSwitchCommand.
 * onStart sends the on value with true, and onStop sends the off value with false. Each method
 * first shows the offline toast instead when the current device's is_online parses to 0.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.callback.LifecycleListener;
import com.galtavan.chainbeesmarthome.ui.SwitchButtonOne;

final class AirerSwitchListener implements LifecycleListener {

    final AirerActivity activity;

    private final SwitchButtonOne switchButton;

    // 构造函数
    AirerSwitchListener(AirerActivity activity, SwitchButtonOne switchButton) {
        super();
        this.activity = activity;
        this.switchButton = switchButton;
    }

    @Override
    public final void onStart() {
        // is_online is parsed again at each event: "1" lets the command through, "0" only shows
        // dev_info_offline, and a non-numeric value throws.
        if (Integer.parseInt(this.activity.deviceList.getDevice().getIs_online()) == 0) {//0:离线
            this.activity.showToast(this.activity.getString(R.string.dev_info_offline));
        } else {
            // 改变状态
            AirerActivity.sendSwitchCommand(this.activity, this.activity.deviceList.getDevice(), switchButton, "104",
                    SwitchButtonOne.getOnValue(), true);
        }
    }

    @Override
    public final void onStop() {
        if (Integer.parseInt(this.activity.deviceList.getDevice().getIs_online()) == 0) {
            this.activity.showToast(this.activity.getString(R.string.dev_info_offline));
        } else {
            // 改变状态
            AirerActivity.sendSwitchCommand(this.activity, this.activity.deviceList.getDevice(), switchButton, "104",
                    SwitchButtonOne.getOffValue(), false);
        }
    }
}
