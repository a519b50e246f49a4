package com.galtavan.chainbeesmarthome.activity;

/**
 * Starts the resend countdown on the UI thread.
 */
final class RegisterRestarter implements Runnable {
    final ResetRegisterCallback owner;

    RegisterRestarter(ResetRegisterCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        RegisterActivity.startCountDown(this.owner.activity);
    }
}
