/*
 * Flips a scene switch and records on the scene screen that port 101 should be set to 1 when the
 * switch ends up on, or 0 when it ends up off.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class SceneFlaggedClickListener
    implements android.view.View.OnClickListener
{

    SceneFlaggedClickListener(SceneDevActivity sceneDevActivity, SwitchButton switchButton1, boolean selButton)
    {
        activity = sceneDevActivity;
        switchButton = switchButton1;
        isSelButton = selButton;
    }


    final SceneDevActivity activity;
    private final SwitchButton switchButton;
    private final boolean isSelButton;

    @Override
    public final void onClick(View view)
    {
        // The new state is read back after setOn, so the stored value matches what the switch now
        // shows.
        switchButton.setOn(!switchButton.on);
        activity.portNumber = "101";
        if (switchButton.on)
            activity.portValue = "1";
        else
            activity.portValue = "0";
    }
}
