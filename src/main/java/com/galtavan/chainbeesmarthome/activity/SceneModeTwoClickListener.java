/*
 * Handles a tap on the second mode option of the scene screen. It reveals one switch and two image
 * buttons, hides the tapped view and the two other switches, turns the revealed switch on, and
 * stores port 102 with value 1.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;
import android.widget.ImageButton;

import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class SceneModeTwoClickListener
    implements android.view.View.OnClickListener
{

    SceneModeTwoClickListener(SceneDevActivity sceneDevActivity, SwitchButton switchbutton, ImageButton imagebutton, ImageButton imagebutton1, SwitchButton switchbutton1, SwitchButton switchbutton2)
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
        // The tapped view is hidden after the others are revealed, so the revealed switch takes
        // its place.
        view.setVisibility(View.GONE);
        switchButton1.setOn(true);
        switchButton2.setVisibility(View.GONE);
        switchButton3.setVisibility(View.GONE);
        // Port 102 overwrites any port an earlier mode tap set on the screen. The value 1 matches
        // the switch forced on above.
        activity.portNumber = "102";
        activity.portValue = "1";
    }
}
