/*
 * Handles the login reply that follows registration. Progress is hidden; code 9999 sets the user's
 * flag to 2, makes it the app's current user, saves it and posts MainActivityLauncher. Any other
 * code toasts the reply and posts LoginActivityLauncher.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.User;

final class RegisterLoginCallback implements ResultCallback {
    final RegisterActivity activity;
    private final User user;

    RegisterLoginCallback(RegisterActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final void onResult(HttpResult result) {
        this.activity.hideProgress();
        if(result.resultCode == 9999) {
            // The flag is set before the user is made current and saved, so both places see flag
            // 2.
            this.user.setFlag(2);
            SmartHomeApp.getInstance().setCurrentUser(this.user);
            RegisterActivity.saveUser(this.user);
            this.activity.runOnUiThread(new MainActivityLauncher(this));
        } else {
            this.activity.showToast(result.data.toString());

            this.activity.runOnUiThread(new LoginActivityLauncher(this));
        }

    }
}
