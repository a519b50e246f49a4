/*
 * Handles a tap on the third mode option of the scene screen. It reveals one switch and two image
 * buttons, hides the tapped view and two other switches, turns the revealed switch on, and records
 * port 103 with value 1.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;
import android.widget.ImageButton;

import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class SceneModeThreeClickListener
    implements android.view.View.OnClickListener
{

    SceneModeThreeClickListener(SceneDevActivity sceneDevActivity, SwitchButton switchbutton, ImageButton imagebutton, ImageButton imagebutton1, SwitchButton switchbutton1, SwitchButton switchbutton2)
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
        view.setVisibility(View.GONE);
        // The switch is forced on rather than toggled, so it shows on even if it was off before.
        switchButton1.setOn(true);
        switchButton2.setVisibility(View.GONE);
        switchButton3.setVisibility(View.GONE);
        // Only the port separates this from the other mode taps: 103 here, compared with 101 and
        // 102, while the value is always 1.
        activity.portNumber = "103";
        activity.portValue = "1";
    }
}
