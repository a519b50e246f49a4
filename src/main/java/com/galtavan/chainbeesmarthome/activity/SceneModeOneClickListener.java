/*
 * Handles a tap on the first mode option of the scene screen. It reveals a switch and two image
 * buttons, hides the tapped view and two other switches, turns the revealed switch on, and records
 * port 101 with value 1 on the screen.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;
import android.widget.ImageButton;

import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class SceneModeOneClickListener
    implements android.view.View.OnClickListener
{

    SceneModeOneClickListener(SceneDevActivity sceneDevActivity, SwitchButton switchbutton, ImageButton imagebutton, ImageButton imagebutton1, SwitchButton switchbutton1, SwitchButton switchbutton2)
    {
        activity = sceneDevActivity;
        switchButton1 = switchbutton;
        imageButton1 = imagebutton;
        imageButton2 = imagebutton1;
        switchButton2 = switchbutton1;
        switchButton3 = switchbutton2;
    }
    final SceneDevActivity activity;
    private final SwitchButton switchButton1;
    private final ImageButton imageButton1;
    private final ImageButton imageButton2;
    private final SwitchButton switchButton2;
    private final SwitchButton switchButton3;

    @Override
    public final void onClick(View view)
    {
        switchButton1.setVisibility(View.VISIBLE);
        imageButton1.setVisibility(View.VISIBLE);
        imageButton2.setVisibility(View.VISIBLE);
        // The tapped view hides itself, so it cannot be tapped again until other code shows it.
        view.setVisibility(View.GONE);
        switchButton1.setOn(true);
        switchButton2.setVisibility(View.GONE);
        switchButton3.setVisibility(View.GONE);
        // These two screen fields are shared with the other scene listeners, so whichever tap came
        // last decides their values.
        activity.portNumber = "101";
        activity.portValue = "1";
    }
}
