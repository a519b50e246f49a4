/*
 * Maps taps on six view ids, in three start/stop pairs, to the listener's onStart and onStop.
 * Unlike SwitchButtonOneClickListener, it never checks whether the button is already on.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.view.View;

final class SwitchButtonThreeClickListener implements View.OnClickListener {
    final SwitchButtonThree switchButtonThree;

    SwitchButtonThreeClickListener(SwitchButtonThree switchButtonThree) {
        this.switchButtonThree = switchButtonThree;
    }

    @Override
    public void onClick(View view) {
        // The first pair uses the same ids as SwitchButtonOneClickListener. The three blocks are
        // checked separately, but a view has one id, so at most one call runs per click.
        if (2131362172 == view.getId()) {
            if (switchButtonThree.listener != null)
                switchButtonThree.listener.onStart();
        } else if (2131362173 == view.getId()) {
            if (switchButtonThree.listener != null)
                switchButtonThree.listener.onStop();
        }

        // The second pair follows the same pattern and also checks for a null listener before each
        // call.
        if (2131362182 == view.getId()) {
            if (switchButtonThree.listener != null)
                switchButtonThree.listener.onStart();
        } else if (2131362183 == view.getId()) {
            if (switchButtonThree.listener != null)
                switchButtonThree.listener.onStop();
        }

        // The third pair also ends in onStart or onStop. Nothing tells the listener which of the
        // three pairs was tapped.
        if (2131362184 == view.getId()) {
            if (switchButtonThree.listener != null)
                switchButtonThree.listener.onStart();
        } else if (2131362185 == view.getId()) {
            if (switchButtonThree.listener != null)
                switchButtonThree.listener.onStop();
        }
    }
}
