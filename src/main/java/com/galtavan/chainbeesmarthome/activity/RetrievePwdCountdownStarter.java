package com.galtavan.chainbeesmarthome.activity;

/**
 * Starts the step-one resend countdown on the UI thread.
 */
final class RetrievePwdCountdownStarter implements Runnable {
    final RetrievePwdCallback owner;

    RetrievePwdCountdownStarter(RetrievePwdCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The activity comes from the owning callback; this runnable holds no state of its own.
        RetrievePwdActivityStepOne.startCountDown(this.owner.activity);
    }
}
