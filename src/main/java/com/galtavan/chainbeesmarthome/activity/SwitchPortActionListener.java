/*
 * Flips a scene clause's SwitchButton on click and sends the port's new state. The button's value
 * becomes "1" when it is now on and "0" when off.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.model.Clause;
import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class SwitchPortActionListener implements View.OnClickListener {

    final EditSceneActivity activity;
    private final SwitchButton switchButton;
    private final Clause clause;

    SwitchPortActionListener(EditSceneActivity activity, SwitchButton switchButton, Clause clause) {
        this.activity = activity;
        this.switchButton = switchButton;
        this.clause = clause;
    }

    @Override
    public final void onClick(View clickedView) {
        switchButton.setOn(!switchButton.on);
        if (switchButton.on) {
            this.switchButton.setValue("1");
        } else {
            this.switchButton.setValue("0");
        }
        // The value is read back from the button after setValue, so EditSceneActivity.sendControl
        // gets the clause's device id, port number and id along with the state just set.
        EditSceneActivity.sendControl(activity, clause.getDevice_info_id(), clause.getPort_number(), this.switchButton.getValue(), clause.getId());
    }
}
