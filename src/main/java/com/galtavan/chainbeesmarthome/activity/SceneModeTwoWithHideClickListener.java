/*
 * Reveals a switch and one image button, hides the tapped view and one other switch, turns the
 * revealed switch on, and stores port 102 with value 1 on the scene screen.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;
import android.widget.ImageButton;

import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class SceneModeTwoWithHideClickListener
    implements android.view.View.OnClickListener
{

    SceneModeTwoWithHideClickListener(SceneDevActivity sceneDevActivity, SwitchButton switchbutton, ImageButton imagebutton, SwitchButton switchbutton1)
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
        // Only one other switch is hidden here, unlike the three-switch mode taps, which hide two.
        switchButton2.setVisibility(View.GONE);
        activity.portNumber = "102";
        // Value 1 agrees with the switch just set on.
        activity.portValue = "1";
    }
}
