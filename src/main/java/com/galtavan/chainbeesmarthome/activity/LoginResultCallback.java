/*
 * Completes the automatic login from the splash screen. On result code 9999 it stores the returned
 * token on the user, sets flag 2, makes the user the app's current user and saves it, then posts
 * the switch to the main screen.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.User;

import org.json.JSONObject;

final class LoginResultCallback implements ResultCallback {
    LoginResultCallback(SplashActivity splashActivity, User loginUser) {
        activity = splashActivity;
        user = loginUser;
    }

    final SplashActivity activity;
    private final User user;

    @Override
    public final void onResult(HttpResult httpResult) {
        if (httpResult.resultCode == 9999) {
            try {
                JSONObject jsonObject = new JSONObject(httpResult.data
                        .toString());
                // The token key is read before anything is stored. If it is missing, the user is
                // neither updated nor saved.
                user.setToken(jsonObject.getString("token"));
                user.setFlag(2);
                SmartHomeApp.getInstance().setCurrentUser(user);
                SplashActivity.saveUser(user);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // This sits outside the try, so the main screen is started even when the body is not
            // JSON or has no token.
            activity.runOnUiThread(new SplashStartTask(this));
        } else {
            activity.showToast(activity.getString(2131493097));
            // On any other result code, the login screen opens so the splash screen does not stay
            // stuck.
            activity.runOnUiThread(new SplashRetryTask(this));
        }
    }
}
