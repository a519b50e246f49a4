/*
 * Flips a scene switch and sets the scene screen's port value to 1 when the switch ends up on, or
 * 0 when it ends up off. The chosen port number is left as it was.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class SceneSwitchToggleListener
    implements android.view.View.OnClickListener
{

    SceneSwitchToggleListener(SceneDevActivity sceneDevActivity, SwitchButton switchButton1)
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
        // The state is read after setOn, so a switch that was on yields 0.
        if (switchButton.on)
            activity.portValue = "1";
        else
            activity.portValue = "0";
    }
}
