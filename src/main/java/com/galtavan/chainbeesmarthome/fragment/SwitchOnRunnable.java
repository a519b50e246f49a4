package com.galtavan.chainbeesmarthome.fragment;

import com.galtavan.chainbeesmarthome.ui.SwitchButton;

/**
 * Sets the button to the state the server accepted.
 */
final class SwitchOnRunnable implements Runnable {


    final SwitchCommandCallback callback;
    private final SwitchButton button;
    private final boolean on;

    SwitchOnRunnable(SwitchCommandCallback switchcommandcallback, SwitchButton switchbutton, boolean flag) {
        callback = switchcommandcallback;
        button = switchbutton;
        on = flag;
    }

    @Override
    public final void run() {
        button.setOn(on);
    }
}
