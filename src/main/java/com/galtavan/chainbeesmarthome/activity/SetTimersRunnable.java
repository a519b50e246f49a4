package com.galtavan.chainbeesmarthome.activity;

/**
 * Posted to the UI thread to pass the activity's timerList to showTimers.
 */
final class SetTimersRunnable implements Runnable {
    final TimerListCallback owner;

    SetTimersRunnable(TimerListCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // 设置列表数据
        TimerTaskActivity.showTimers(owner.activity,  owner.activity.timerList);
    }
}
