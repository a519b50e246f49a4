/*
 * Handles the registration reply. On code 9999, a User is built from the entered phone and
 * password, 0, and the reply's "token", and RegisterActivity.login is called with it. Otherwise
 * progress is hidden and the raw reply is toasted.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.User;

import org.json.JSONObject;

final class RegisterCallback implements ResultCallback {
    final RegisterActivity activity;
    private final String phone;
    private final String password;

    RegisterCallback(RegisterActivity activity, String phone, String password) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public final void onResult(HttpResult result) {
        if (result.resultCode == 9999){
            try {
                JSONObject object = new JSONObject(result.data.toString());
                // A missing "token" or an unparsable body is only printed, and progress is not
                // hidden on this path.
                User user = new User(this.phone, this.password, 0, object.getString("token"));
                RegisterActivity.login(this.activity, user);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.activity.hideProgress();
            this.activity.showToast(result.data.toString());
        }
    }
}
