package com.galtavan.chainbeesmarthome.activity;

/**
 * Posted work that only dismisses the activity's progress display.
 */
final class DelayedReloadRunnable implements Runnable {

    final LoadConfigThread owner;

    DelayedReloadRunnable(LoadConfigThread owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.dismissProgress();
    }
}
