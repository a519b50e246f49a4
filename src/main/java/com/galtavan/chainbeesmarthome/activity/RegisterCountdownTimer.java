/*
 * Counts down sixty seconds in one-second ticks on RegisterActivity's send-code button, showing
 * the seconds left with the suffix in brackets. When it ends, the button's text resource is
 * restored and the button is enabled again.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.os.CountDownTimer;

final class RegisterCountdownTimer extends CountDownTimer {
    final RegisterActivity activity;
    private final String suffix;

    RegisterCountdownTimer(RegisterActivity activity, String suffix) {
        super(60000L, 1000L);
        this.activity = activity;
        this.suffix = suffix;
    }

    @Override
    public final void onFinish() {
        this.activity.sendCodeButton.setText(2131492886);
        this.activity.sendCodeButton.setEnabled(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // With 59500 ms left, integer division gives 59, so the text is "[59" followed by the
        // suffix and "]".
        this.activity.sendCodeButton.setText("[" + millisUntilFinished / 1000L + suffix + "]");
    }
}
