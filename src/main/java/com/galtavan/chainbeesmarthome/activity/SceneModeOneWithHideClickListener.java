/*
 * Reveals a switch and one image button, hides the tapped view and one other switch, turns the
 * revealed switch on, and records port 101 with value 1 on the scene screen.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;
import android.widget.ImageButton;

import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class SceneModeOneWithHideClickListener
    implements android.view.View.OnClickListener
{

    SceneModeOneWithHideClickListener(SceneDevActivity sceneDevActivity, SwitchButton switchbutton, ImageButton imagebutton, SwitchButton switchbutton1)
    {
        activity = sceneDevActivity;
        switchButton1 = switchbutton;
        imageButton1 = imagebutton;
        switchButton2 = switchbutton1;
    }

    final SceneDevActivity activity;
    private final SwitchButton switchButton1;
    private final ImageButton imageButton1;
    private final SwitchButton switchButton2;

    @Override
    public final void onClick(View view)
    {
        switchButton1.setVisibility(View.VISIBLE);
        imageButton1.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
        switchButton1.setOn(true);
        // Hiding the other switch leaves only this mode's switch visible. The hidden switch's on
        // state is left unchanged.
        switchButton2.setVisibility(View.GONE);
        activity.portNumber = "101";
        // The value is set to 1 to match the switch having just been turned on.
        activity.portValue = "1";
    }
}
