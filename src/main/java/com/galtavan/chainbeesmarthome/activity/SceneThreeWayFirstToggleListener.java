/*
 * Toggles the first switch of a three-switch scene layout and stores its new state as 1 or 0 in
 * the screen's port value, without changing the port number.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class SceneThreeWayFirstToggleListener
    implements android.view.View.OnClickListener
{

    SceneThreeWayFirstToggleListener(SceneDevActivity sceneDevActivity, SwitchButton switchButton1)
    {
        activity = sceneDevActivity;
        switchButton = switchButton1;
    }
    final SceneDevActivity activity;
    private final SwitchButton switchButton;

    @Override
    public final void onClick(View view)
    {
        switchButton.setOn(!switchButton.on);
        // Because the check follows setOn, the stored value reflects the state after the tap.
        if (switchButton.on)
            activity.portValue = "1";
        else
            activity.portValue = "0";
    }
}
