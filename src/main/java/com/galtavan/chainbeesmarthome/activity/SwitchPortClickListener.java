/*
 * On click, toggles a clause's SwitchButton and reports the result. After the on flag flips, the
 * value "1" or "0" is written to the button to match.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.model.Clause;
import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class SwitchPortClickListener implements View.OnClickListener {

    final EditSceneActivity activity;
    private final SwitchButton switchButton;
    private final Clause clause;

    SwitchPortClickListener(EditSceneActivity activity, SwitchButton switchButton, Clause clause) {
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
        // sendControl gets the activity, the clause's device_info_id and port_number, the button's
        // freshly set value and the clause id, so the request matches the new state.
        EditSceneActivity.sendControl(activity, clause.getDevice_info_id(), clause.getPort_number(), this.switchButton.getValue(), clause.getId());
    }
}
