/*
 * Asks the player core to start fetching camera alarms and clears controller.alarmPending when
 * that call returns a positive value, so polling stops relaunching this thread.
 */
package com.galtavan.chainbeesmarthome.player;

/**
 * 开始获取摄像头告警信息的线程
 */
final class AlarmStartThread extends Thread {

    final PlayerController controller;

    AlarmStartThread(PlayerController controller) {
        this.controller = controller;
    }

    public final void run() {
        if (controller.core.CameraStartGetAlarmInfo() > 0) {
            controller.alarmPending = false;
        }
        super.run();
    }
}
