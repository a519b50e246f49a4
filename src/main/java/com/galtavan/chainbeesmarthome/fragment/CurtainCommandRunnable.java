package com.galtavan.chainbeesmarthome.fragment;

import com.galtavan.chainbeesmarthome.ui.ThreeSwitchButtonCurtain;

/**
 * Runs on the UI thread because it touches the curtain view.
 */
final class CurtainCommandRunnable implements Runnable {


    final CurtainCommandCallback callback;
    private final ThreeSwitchButtonCurtain curtain;
    private final int position;

    CurtainCommandRunnable(CurtainCommandCallback curtaincommandcallback, ThreeSwitchButtonCurtain threeswitchbuttoncurtain, int i) {
        callback = curtaincommandcallback;
        curtain = threeswitchbuttoncurtain;
        position = i;
    }

    @Override
    public final void run() {
        curtain.setState(position);
    }
}
