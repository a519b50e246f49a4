/*
 * Registers a new account with a phone number. The send-code button checks the number and asks the
 * server for a code with the purpose "register". startCountDown then disables the button and
 * starts a countdown timer. The register button checks the phone, the invite code, a password of
 * at least six characters and a matching confirmation. It then encodes the password with UTF-8 and
 * calls register, passing the phone and encoded password on to RegisterCallback. The static
 * helpers take the activity as a parameter. login signs in with RegisterLoginCallback, and
 * saveUser stores the account through UserDao.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.User;
import com.galtavan.chainbeesmarthome.player.EncodeUtils;
import com.galtavan.chainbeesmarthome.player.StringUtils;
import com.galtavan.chainbeesmarthome.storage.UserDao;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;

public class RegisterActivity extends BaseActivity {
	/**
	 * Replaced with a new timer on each startCountDown call.
	 */
	CountDownTimer countDownTimer;
	Button sendCodeButton;
	private EditText accountEdit, inviteCodeEdit, passwordEdit,
			confirmPasswordEdit;

	static void login(RegisterActivity activity, User user) {
		SmartHomeApi.login(user, new RegisterLoginCallback(activity, user));
	}

	static void saveUser(User user) {
		// Stores the account, password, flag and token exactly as they are held on the User.
		UserDao.saveUser(user.getAccount(), user.getPwd(), user.getFlag(), user.getToken());
	}

	// Disables the send-code button while the resend countdown runs
	static void startCountDown(RegisterActivity activity) {
		activity.sendCodeButton.setEnabled(false);
		// The resend button stays disabled until RegisterCountdownTimer re-enables it. The text is
		// the label it uses while counting.
		String text = activity.getString(2131492867);
		// Each call makes a new timer and overwrites the field.
		activity.countDownTimer = new RegisterCountdownTimer(activity, text);
		activity.countDownTimer.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_left_menu:
			finish();
			break;
		case R.id.button_send_code:
			String phone = accountEdit.getEditableText().toString();
			// If the number is invalid, a toast is shown and the break ends the case without
			// sending a request.
			if (!StringUtils.isPhoneNumber(phone)) {
				showToast(getString(R.string.phoneNumberIncorrect));
				break;
			}
			showProgress(getString(R.string.loading_msg));
			SmartHomeApi.getVerifyCode(phone, "register",
					new RegisterCodeCallback(this));
			break;
		
		case R.id.button_register:
			String phone2 = accountEdit.getEditableText().toString();
			if (!StringUtils.isPhoneNumber(phone2)) {
				showToast(getString(R.string.phoneNumberIncorrect));
				break;
			}
			String inviteCode = inviteCodeEdit.getEditableText().toString();
			if (StringUtils.isEmpty(inviteCode)) {
				showToast(getString(R.string.inviteCodeIncorrect));
				break;
			}
			String password = passwordEdit.getEditableText().toString();
			// Example: "12345" fails this check and "123456" passes.
			if (StringUtils.isEmpty(password) || password.length() < 6) {
				showToast(getString(R.string.passwordLessValidate));
				break;
			}
			String confirmPassword = confirmPasswordEdit.getEditableText()
					.toString();
			// One message covers an empty confirmation, a short one and one that does not match.
			if (StringUtils.isEmpty(confirmPassword)
					|| confirmPassword.length() < 6
					|| !password.equals(confirmPassword)) {
				showToast(getString(R.string.passwordNotSame));
				break;
			}
			showProgress(getString(R.string.loading_msg));
			// The password is encoded once. The same encoded value goes both to the server and
			// into the callback.
			String encodedPassword = EncodeUtils.encode(password, "UTF-8");
			SmartHomeApi.register(phone2, encodedPassword, inviteCode,
					new RegisterCallback(this, phone2, encodedPassword));
			
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		setTopBar(R.string.registerString, -1);
		accountEdit = findViewById(R.id.edit_phone);
		inviteCodeEdit = findViewById(R.id.edit_invite_code);
		passwordEdit = findViewById(R.id.edit_password);
		confirmPasswordEdit = findViewById(R.id.edit_confirm_password);
		sendCodeButton = findViewById(R.id.button_send_code);
		sendCodeButton.setOnClickListener(this);
		findViewById(R.id.button_register).setOnClickListener(this);
		findViewById(R.id.button_left_menu).setVisibility(View.VISIBLE);
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}

}
