package com.galtavan.chainbeesmarthome.activity;

/**
 * Posted to the UI thread to pass the activity's deviceList to showDevices.
 */
final class SetDevicesRunnable implements Runnable {
    final TimerListCallback owner;

    // 构造函数
    SetDevicesRunnable(TimerListCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // 设置列表数据
        TimerTaskActivity.showDevices(this.owner.activity,  owner.activity.deviceList);
    }
}
