/*
 * Toggles a second scene switch and writes 1 or 0 into the scene screen's port value, following
 * the new switch state. The port number is not touched.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class SceneSwitchToggleListenerTwo
    implements android.view.View.OnClickListener
{

    SceneSwitchToggleListenerTwo(SceneDevActivity sceneDevActivity, SwitchButton switchButton1)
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
        // Reading on after setOn means a switch that was off produces 1.
        if (switchButton.on)
            activity.portValue = "1";
        else
            activity.portValue = "0";
    }
}
