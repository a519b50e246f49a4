/*
 * Stops playback off the calling thread, then ends push-to-talk audio if the core still reports it
 * active and sends what=7.
 */
package com.galtavan.chainbeesmarthome.player;

final class StopPptThread extends Thread {

    /* 所属控制器*/
    final PlayerController controller;

    StopPptThread(PlayerController controller) {
        this.controller = controller;
    }

    public final void run() {
        controller.stopPlayer();
        if (controller.core.GetIsPPT()) {
            controller.core.StopPPTAudio();
            controller.handler.sendEmptyMessage(7);
        }
    }

}
