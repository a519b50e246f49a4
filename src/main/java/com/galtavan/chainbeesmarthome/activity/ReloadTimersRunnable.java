package com.galtavan.chainbeesmarthome.activity;

/**
 * Runnable that only dismisses the activity's progress indicator when it runs.
 */
final class ReloadTimersRunnable implements Runnable {
    final TimerTaskActivity activity;
    ReloadTimersRunnable(TimerTaskActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.dismissProgress();
    }
}
