/*
 * Runs on the UI thread after a failed post-registration login. ActivityNavigator.finishAll is
 * called, and LoginActivity is started from the registration screen.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;

import com.galtavan.chainbeesmarthome.ui.ActivityNavigator;

final class LoginActivityLauncher implements Runnable {
    final RegisterLoginCallback owner;

    LoginActivityLauncher(RegisterLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ActivityNavigator.finishAll();
        Intent intent = new Intent(this.owner.activity, LoginActivity.class);
        this.owner.activity.startActivity(intent);
    }
}
