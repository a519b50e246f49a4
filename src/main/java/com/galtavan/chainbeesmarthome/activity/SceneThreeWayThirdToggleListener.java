/*
 * Toggles the third switch of a three-switch scene layout and writes 1 for on or 0 for off into
 * the scene screen's port value.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class SceneThreeWayThirdToggleListener
    implements android.view.View.OnClickListener
{

    SceneThreeWayThirdToggleListener(SceneDevActivity sceneDevActivity, SwitchButton switchButton1)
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
        // The state is checked after setOn, so the stored value follows the switch's new position.
        if (switchButton.on)
            activity.portValue = "1";
        else
            activity.portValue = "0";
    }
}
