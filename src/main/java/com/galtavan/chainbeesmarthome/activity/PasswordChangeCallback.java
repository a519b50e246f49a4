/*
 * Handles the password-change reply after hiding progress. For result code 9999 with integer JSON
 * code 0, the confirmed password goes onto the current user, that user is saved, a success toast
 * shows and the screen finishes. Code 1 toasts the server message, and other result codes toast
 * the raw body.
 */
package com.galtavan.chainbeesmarthome.activity;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.model.User;
import com.galtavan.chainbeesmarthome.player.EncodeUtils;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

import org.json.JSONObject;

final class PasswordChangeCallback implements ResultCallback {

    final ModifyPwdActivity activity;

    PasswordChangeCallback(ModifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HttpResult result) {
        activity.hideProgress();
        if (result.resultCode == 9999) {
            try {
                JSONObject dataJson = new JSONObject(result.data.toString());
                if (dataJson.getInt("code") == 0) {
                    // The saved and current user keep the new password, encoded as it was sent, for
                    // the next auto-login.
                    User user = SmartHomeApp.getInstance().currentUser;
                    // The password is read from the confirm field when the reply arrives, not
                    // taken from the request, so editing that field while the request is pending
                    // changes what is stored.
                    user.setPwd(EncodeUtils.encode(activity.confirmPasswordView.getText().toString(), "UTF-8"));
                    LoginActivity.saveLoginUser(user);
                    activity.showToast(activity.getString(R.string.edit_success));
                    activity.finish();
                } else if (dataJson.getInt("code") == 1) {
                    // JSON codes other than 0 and 1 leave the screen open and show nothing.
                    activity.showToast(dataJson.getString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.showToast(result.data.toString());
        }
    }
}
