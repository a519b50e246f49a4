/*
 * Runs the controller's stopPlayer off the calling thread; stopMonitor clears running before
 * starting it.
 */
package com.galtavan.chainbeesmarthome.player;

/**
 * 停止监听线程
 */
final class StopMonitorThread extends Thread {

    final PlayerController controller;

    StopMonitorThread(PlayerController controller) {
        this.controller = controller;
    }

    public final void run() {
        controller.stopPlayer();
    }

}
