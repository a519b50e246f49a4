/*
 * Starts MainActivity from the login screen held by the owning callback, then finishes that screen
 * so Back does not return to it.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;

final class StartMainActivityRunnable implements Runnable {

    final LoginResponseCallback owner;

    StartMainActivityRunnable(LoginResponseCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        Intent mainIntent = new Intent(owner.activity, MainActivity.class);
        owner.activity.startActivity(mainIntent);
        owner.activity.finish();
    }
}
