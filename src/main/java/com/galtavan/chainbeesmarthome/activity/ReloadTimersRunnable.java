package com.galtavan.chainbeesmarthome.activity;

/**
 * Runnable that reloads the activity's timers when it runs.
 */
final class ReloadTimersRunnable implements Runnable {
    final TimerTaskActivity activity;
    ReloadTimersRunnable(TimerTaskActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.reloadTimers();
    }
}
