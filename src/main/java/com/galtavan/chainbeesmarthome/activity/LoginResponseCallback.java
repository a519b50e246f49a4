/*
 * Completes a login after hiding progress. A 9999 reply's token is set on the submitted User along
 * with flag 2; that user becomes the app's current user and is saved, and then
 * StartMainActivityRunnable opens MainActivity on the UI thread. Other result codes toast the raw
 * body.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.User;

import org.json.JSONObject;

final class LoginResponseCallback implements ResultCallback {

    final LoginActivity activity;
    private final User user;

    LoginResponseCallback(LoginActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public final void onResult(HttpResult result) {
        this.activity.hideProgress();
        if (result.resultCode == 9999) {
            try {
                JSONObject dataJson = new JSONObject(result.data.toString());
                // A reply with no token field throws here, so the user is neither made current nor
                // saved and the login screen stays open.
                String token = dataJson.getString("token");

                this.user.setToken(token);
                this.user.setFlag(2);

                SmartHomeApp.getInstance().setCurrentUser(user);

                // The user is saved with its token after it becomes current and before the main
                // screen starts.
                LoginActivity.saveLoginUser(user);

                this.activity.runOnUiThread(new StartMainActivityRunnable(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.activity.showToast(result.data.toString());
        }
    }
}
