package com.galtavan.chainbeesmarthome.activity;

/**
 * Runs the step-one retry on the UI thread.
 */
final class RetrievePwdRetrier implements Runnable {
    final RetrievePwdCallback owner;

    RetrievePwdRetrier(RetrievePwdCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        RetrievePwdActivityStepOne.startCountDown(this.owner.activity);
    }
}
