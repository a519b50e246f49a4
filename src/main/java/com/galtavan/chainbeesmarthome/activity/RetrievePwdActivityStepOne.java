/*
 * First step of resetting a password. The send-code button checks the phone number, asks the
 * server for a code with the purpose "resetpwd", and uses startCountDown to disable and recolour
 * the button while a timer runs. The next button checks the phone and the invite code and goes
 * straight to RetrievePwdActivityStepThree with the extras "phone" and "itcode". onDestroy cancels
 * the dialog and the timer if they exist.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.player.StringUtils;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;

public class RetrievePwdActivityStepOne extends BaseActivity {
	CountDownTimer countDownTimer;
	Button sendCodeButton;
	private EditText phoneEdit, inviteCodeEdit;
	private Dialog loadingDialog;

	// Disables and greys out the send-code button while the resend countdown runs
	static void startCountDown(RetrievePwdActivityStepOne activity) {
		activity.sendCodeButton.setEnabled(false);
		activity.sendCodeButton.setTextColor(activity.getResources().getColor(2131230726));
		String text = activity.getString(2131492867);
		// Each call replaces the previous timer in the field.
		activity.countDownTimer = new RetrievePwdCountdownTimer(activity, text);
		activity.countDownTimer.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_left_menu:
			finish();
			break;
		case R.id.ok_btn:
		case R.id.cancel_btn:
			loadingDialog.cancel();
			break;
		case R.id.button_send_code:
			String phone = phoneEdit.getEditableText().toString();
			if (!StringUtils.isPhoneNumber(phone)) {
				showToast(getString(R.string.phoneNumberIncorrect));
				break;
			}
			showProgress(getString(R.string.loading_msg));
			// The purpose string "resetpwd" is the part of this request that differs from the
			// "register" request in RegisterActivity.
			SmartHomeApi.getVerifyCode(phone, "resetpwd",
					new RetrievePwdCallback(this));

			break;
		case R.id.button_next:
			String phone2 = phoneEdit.getEditableText().toString();
			if (!StringUtils.isPhoneNumber(phone2)) {
				showToast(getString(R.string.phoneNumberIncorrect));
				break;
			}
			String inviteCode = inviteCodeEdit.getEditableText().toString();
			if (StringUtils.isEmpty(inviteCode)) {
				showToast(getString(R.string.inviteCodeIncorrect));
				break;
			}
			Intent intent = new Intent(this,
					RetrievePwdActivityStepThree.class);
			// RetrievePwdActivityStepThree reads these keys by name, so the strings must match on
			// both sides.
			intent.putExtra("phone", phone2);
			intent.putExtra("itcode", inviteCode);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retrivepwd);
		setTopBar(R.string.retrivepwd, -1);
		findViewById(R.id.button_left_menu).setVisibility(View.VISIBLE);
		phoneEdit = findViewById(R.id.edit_phone);
		inviteCodeEdit = findViewById(R.id.edit_invite_code);
		sendCodeButton = findViewById(R.id.button_send_code);
		findViewById(R.id.button_next).setOnClickListener(this);
		// The button is looked up again here. It is the same view as sendCodeButton.
		findViewById(R.id.button_send_code).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		if (loadingDialog != null) {
			loadingDialog.cancel();
		}
		// Cancelling the timer stops any further ticks once the activity is gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

}
