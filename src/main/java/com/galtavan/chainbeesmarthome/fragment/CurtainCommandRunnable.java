/*
 * Moves a curtain widget to a stored position on the UI thread. CurtainCommandCallback queues it
 * only after a reply with result code 9999.
 */
package com.galtavan.chainbeesmarthome.fragment;

import com.galtavan.chainbeesmarthome.ui.ThreeSwitchButtonCurtain;

final class CurtainCommandRunnable implements Runnable {


    final CurtainCommandCallback callback;
    private final ThreeSwitchButtonCurtain curtain;
    private final int position;

    CurtainCommandRunnable(CurtainCommandCallback curtainCommandCallback, ThreeSwitchButtonCurtain threeSwitchButtonCurtain, int index) {
        callback = curtainCommandCallback;
        curtain = threeSwitchButtonCurtain;
        position = index;
    }

    @Override
    public final void run() {
        curtain.setState(position);
    }
}
