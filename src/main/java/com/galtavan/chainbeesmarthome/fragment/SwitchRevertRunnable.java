/*
 * Sets a switch button to the opposite of the requested state on the UI thread. For example, a
 * request to turn on (on = true) ends with setOn(false).
 */
package com.galtavan.chainbeesmarthome.fragment;

import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class SwitchRevertRunnable implements Runnable {


    final SwitchCommandCallback callback;
    private final SwitchButton button;
    private final boolean on;

    SwitchRevertRunnable(SwitchCommandCallback switchCommandCallback, SwitchButton switchButton, boolean newState) {
        callback = switchCommandCallback;
        button = switchButton;
        on = newState;
    }

    @Override
    public final void run() {
        button.setOn(!on);
    }
}
