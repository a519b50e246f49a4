/* Stand-in for the XM camera SDK (FunSDK): two-way talk with a camera (audio is not sent here). */
package com.lib.funsdk.support.utils;

import com.lib.funsdk.support.models.FunDevice;

public class TalkManager {
    private final FunDevice device;
    private boolean threadRunning;
    private boolean talking;

    public TalkManager(FunDevice device) {
        this.device = device;
    }

    public void onStartThread() {
        threadRunning = true;
    }

    public void onStartTalk() {
        talking = true;
    }

    public void onStopThread() {
        threadRunning = false;
    }

    public void onStopTalk() {
        talking = false;
    }

    public boolean isTalking() {
        return talking;
    }
}
