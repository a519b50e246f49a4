package com.galtavan.chainbeesmarthome.activity;

/**
 * Posted to the UI thread to close the activity that owns the callback.
 */
final class FinishActivityRunnable implements Runnable {
    final AddCateyeCallback owner;

    FinishActivityRunnable(AddCateyeCallback owen) {
        this.owner = owen;
    }

    @Override
    public final void run() {
        this.owner.activity.finish();
    }
}
