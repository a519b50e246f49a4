/*
 * Turns a selection on a FourSwitchButton into a command. If the PMActivity's device reports
 * is_online as 0, a toast is shown; otherwise PMActivity.sendFourSwitch is called with the device
 * id, the button, "103" and the chosen byte.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.callback.ViewEventListener;
import com.galtavan.chainbeesmarthome.ui.FourSwitchButton;

/**
 * 4路面板开关回调事件
 *
 */
final class FourSwitchClickListener implements ViewEventListener {
    final PMActivity activity;

    FourSwitchClickListener(PMActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onViewEvent(View view, byte byteValue) {
        if(view instanceof FourSwitchButton) {
            FourSwitchButton button = (FourSwitchButton)view;
                // is_online is parsed as an integer, so a non-numeric value throws
                // NumberFormatException. Views that are not a FourSwitchButton are ignored.
                if(Integer.parseInt(activity.deviceList.getDevice().getIs_online())==0){//判断是否在线
                	activity.showToast(activity.getString(2131493112));
                	return ;
                }else{
                   PMActivity.sendFourSwitch(activity, activity.deviceList.getDevice().getId(), button, "103", byteValue);
            }
        }
    }
}
