/*
 * Flips a scene clause's switch on each click, turns the new state plus the fixed checked flag
 * into a value string, and sends that value for the clause's device port through
 * EditSceneActivity.sendControl.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.model.Clause;
import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class ClauseSwitchClickListener implements View.OnClickListener {
    final EditSceneActivity activity;
    private final Clause clause;
    private final SwitchButton switchButton;
    private final boolean checked;

    ClauseSwitchClickListener(EditSceneActivity activity,
                              SwitchButton switchButton, boolean checked, Clause clause) {
        this.activity = activity;
        this.clause = clause;
        this.switchButton = switchButton;
        this.checked = checked;
    }

    @Override
    public final void onClick(View v) {
        switchButton.setOn(!switchButton.on);
        // The value is chosen after the flip: on gives "1", while off gives "0" when checked is
        // false and "2" when it is true.
        if (switchButton.on) {
            switchButton.setValue("1");
        } else if (!checked) {
            switchButton.setValue("0");
        } else {
            switchButton.setValue("2");
        }
        // The value is read back from the button, so the request carries the value just set.
        EditSceneActivity.sendControl(activity, clause.getDevice_info_id(), clause.getPort_number(), switchButton.getValue(),clause.getId());
    }
}
