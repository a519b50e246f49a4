/*
 * Lets the user change the account password. onClick checks the three fields in order (old, new,
 * confirm); each needs at least 6 characters, and new and confirm must be equal. It shows a toast
 * for the first check that fails. When all pass, it shows progress and sends the UTF-8-encoded old
 * and new passwords to SmartHomeApi.changePassword with a PasswordChangeCallback.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;
import com.galtavan.chainbeesmarthome.player.EncodeUtils;
import com.galtavan.chainbeesmarthome.player.StringUtils;

public class ModifyPwdActivity extends BaseActivity {
    Button submitButton;
    TextView oldPasswordView;
    TextView newPasswordView;
    TextView confirmPasswordView;

    @Override
    public void onClick(View v) {
        String newPassword;
        String oldPassword;
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.submitButton:
                oldPassword = oldPasswordView.getEditableText().toString();

                // The old password is checked first, and if it fails the new one isn't read; for
                // example, old "abc12" (5 characters) stops here.
                if (!StringUtils.isEmpty(oldPassword) && oldPassword.length() >= 6) {

                    newPassword = newPasswordView.getEditableText().toString();

                    // For example, old "secret1" with new "abc" (3 characters) shows the
                    // password_toshort1 message.
                    if (!StringUtils.isEmpty(newPassword) && newPassword.length() >= 6) {
                        String confirmPassword = confirmPasswordView
                                .getEditableText().toString();

                        // Because confirm must equal the already-checked new password, its own
                        // length check adds nothing; "abcdef" against "abcdeg" shows
                        // password_not_consist.
                        if (!StringUtils.isEmpty(confirmPassword) && confirmPassword.length() >= 6 && newPassword.equals(confirmPassword)) {
                            showProgress(getString(R.string.loading_wait));
                            // The confirmation is sent as the new password, since it equals
                            // newPassword at this point.
                            SmartHomeApi.changePassword(
                                    EncodeUtils.encode(oldPassword, "UTF-8"),
                                    EncodeUtils.encode(confirmPassword, "UTF-8"),
                                    new PasswordChangeCallback(this));
                        } else {
                            showToast(getString(R.string.password_not_consist));
                        }
                    } else {
                        showToast(getString(R.string.password_toshort1));
                    }
                } else {
                    // This message is chosen by a raw resource id rather than an R.string name.
                    showToast(getString(2131493031));
                }

                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_password);
        setTopBar(R.string.modify_password, -1);
        findViewById(R.id.backButton).setVisibility(View.VISIBLE);
        oldPasswordView = (TextView) findViewById(R.id.oldpasswordEdit);
        newPasswordView = (TextView) findViewById(R.id.passwordEdit);
        confirmPasswordView = (TextView) findViewById(R.id.confirmEdit);
        submitButton = (Button) findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
    }

}
