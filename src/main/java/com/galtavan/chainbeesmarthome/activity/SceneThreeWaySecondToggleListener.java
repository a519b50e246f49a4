/*
 * Toggles the second switch of a three-switch scene layout and copies its new on or off state into
 * the screen's port value as 1 or 0.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class SceneThreeWaySecondToggleListener
    implements android.view.View.OnClickListener
{

    SceneThreeWaySecondToggleListener(SceneDevActivity sceneDevActivity, SwitchButton switchButton1)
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
        // The value is taken from the state after the flip, so turning the switch off stores 0.
        if (switchButton.on)
            activity.portValue = "1";
        else
            activity.portValue = "0";
    }
}
