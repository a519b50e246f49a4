/*
 * Runs a sixty-second countdown in one-second ticks on the step-one send-code button, showing the
 * seconds left with the suffix in brackets. When it ends, the button's text color and text are
 * reset from resources and the button is enabled again.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.os.CountDownTimer;

final class RetrievePwdCountdownTimer extends CountDownTimer {
    final RetrievePwdActivityStepOne activity;
    private final String suffix;

    RetrievePwdCountdownTimer(RetrievePwdActivityStepOne activity, String suffix) {
        super(60000L, 1000L);
        this.activity = activity;
        this.suffix = suffix;
    }

    @Override
    public final void onFinish() {
        this.activity.sendCodeButton.setTextColor(this.activity.getResources().getColor(2131230727));
        this.activity.sendCodeButton.setText(2131492886);
        this.activity.sendCodeButton.setEnabled(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.activity.sendCodeButton.setText("[" + millisUntilFinished / 1000L + this.suffix + "]");
    }
}
