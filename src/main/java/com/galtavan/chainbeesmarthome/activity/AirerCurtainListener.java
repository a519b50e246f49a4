/*
 * Reacts to taps on a ThreeSwitchButtonCurtain in AirerActivity. It reads the NewDevice stored as
 * the control's tag and shows the offline toast when that device's is_online parses to 0.
 * Otherwise index 1, 2 or 3 selects the control's left, middle or right value for
 * AirerActivity.sendCurtainCommand; any other index does nothing.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.callback.IntCallback;
import com.galtavan.chainbeesmarthome.model.NewDevice;
import com.galtavan.chainbeesmarthome.ui.ThreeSwitchButtonCurtain;

/**
 * Routes a tap on one of the three curtain buttons to sendCurtainCommand with that button's value.
 */
final class AirerCurtainListener implements IntCallback {

    final AirerActivity activity;
    private final ThreeSwitchButtonCurtain curtain;

    AirerCurtainListener(AirerActivity activity,ThreeSwitchButtonCurtain curtainControl ) {
        super();
        this.activity = activity;
        this.curtain = curtainControl;
    }

    @Override
    public final void onIndex(int index) {
        // The tag must hold a NewDevice, or the cast throws. The device is read at each tap, so
        // changing the tag later changes which device is controlled.
        NewDevice device = (NewDevice) this.curtain.getTag();
        // Any non-zero number, for example "1", counts as online; a non-numeric value throws
        // NumberFormatException here.
        if (Integer.parseInt(device.getIs_online()) == 0) {//0:离线
            this.activity.showToast(this.activity.getString(R.string.dev_info_offline));
        } else {
            // The index is passed on together with its value, so the command carries both which
            // button was pressed and what it stands for.
            switch (index) {
                case 1:
                    AirerActivity.sendCurtainCommand(this.activity, device, this.curtain, index, curtain.leftValue);
                    break;
                case 2:
                    AirerActivity.sendCurtainCommand(this.activity, device, this.curtain, index, curtain.middleValue);
                    break;
                case 3:
                    AirerActivity.sendCurtainCommand(this.activity, device, this.curtain, index, curtain.rightValue);
                    break;
            }
        }
    }
}
