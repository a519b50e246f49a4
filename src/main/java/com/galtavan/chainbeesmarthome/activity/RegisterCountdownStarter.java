package com.galtavan.chainbeesmarthome.activity;

/**
 * Starts the resend countdown on the UI thread.
 */
final class RegisterCountdownStarter implements Runnable {
    final RegisterCodeCallback owner;

    RegisterCountdownStarter(RegisterCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // startCountDown is static and takes the activity, which is reached through the owning
        // callback.
        RegisterActivity.startCountDown(this.owner.activity);
    }
}
