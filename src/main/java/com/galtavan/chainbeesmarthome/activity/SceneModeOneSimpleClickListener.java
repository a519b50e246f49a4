/*
 * Swaps the tapped view for a switch, turns that switch on, and records port 101 with value 1 on
 * the scene screen.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class SceneModeOneSimpleClickListener
    implements android.view.View.OnClickListener
{

    SceneModeOneSimpleClickListener(SceneDevActivity sceneDevActivity, SwitchButton switchButton1)
    {
        activity = sceneDevActivity;
        switchButton = switchButton1;
    }
    final SceneDevActivity activity;
    private final SwitchButton switchButton;

    @Override
    public final void onClick(View view)
    {
        switchButton.setVisibility(View.VISIBLE);
        // Hiding the tapped view means this listener fires only until something shows the view
        // again.
        view.setVisibility(View.GONE);
        switchButton.setOn(true);
        activity.portNumber = "101";
        activity.portValue = "1";
    }

}
