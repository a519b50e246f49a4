/*
 * Sets a switch button to the requested state on the UI thread. SwitchCommandCallback queues it
 * for a 9999 reply, so the button shows the new state only after that reply.
 */
package com.galtavan.chainbeesmarthome.fragment;

import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class SwitchApplyRunnable implements Runnable {


    final SwitchCommandCallback callback;
    private final SwitchButton button;
    private final boolean on;

    SwitchApplyRunnable(SwitchCommandCallback switchCommandCallback, SwitchButton switchButton, boolean newState) {
        callback = switchCommandCallback;
        button = switchButton;
        on = newState;
    }

    @Override
    public final void run() {
        button.setOn(on);
    }
}
