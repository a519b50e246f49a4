/*
 * Turns a tap on one of a curtain widget's three positions into a curtain command through
 * DevinceFragment.controlCurtain, after checking that the device in the widget's tag is online.
 */
package com.galtavan.chainbeesmarthome.fragment;

import com.galtavan.chainbeesmarthome.callback.IntCallback;
import com.galtavan.chainbeesmarthome.model.NewDevice;
import com.galtavan.chainbeesmarthome.ui.ThreeSwitchButtonCurtain;

final class CurtainPositionListener implements IntCallback {


    final DevinceFragment fragment;
    private final ThreeSwitchButtonCurtain curtain;

    CurtainPositionListener(DevinceFragment devinceFragment, ThreeSwitchButtonCurtain threeSwitchButtonCurtain) {
        fragment = devinceFragment;
        curtain = threeSwitchButtonCurtain;
    }

    @Override
    public final void onIndex(int index) {
        NewDevice newDevice = (NewDevice) curtain.getTag();
        // is_online is a string: "0" shows a message and sends nothing, and a non-numeric value
        // makes parseInt throw.
        if (Integer.parseInt(newDevice.getIs_online()) == 0) {
            fragment.sendMessage(fragment.getString(0x7f0c00f8));
            return;
        }
        // Index 1 sends leftValue, 2 sends middleValue and 3 sends rightValue, each together with
        // the index; any other index does nothing.
        switch (index) {
            default:
                return;

            case 1:
                DevinceFragment.controlCurtain(fragment, newDevice, curtain, index, curtain.leftValue);
                return;

            case 3:
                DevinceFragment.controlCurtain(fragment, newDevice, curtain, index, curtain.rightValue);
                return;

            case 2:
                DevinceFragment.controlCurtain(fragment, newDevice, curtain, index, curtain.middleValue);
                break;
        }
    }
}
