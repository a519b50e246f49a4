/*
 * Last step of resetting a password. The confirm button checks that the new password has at least
 * six characters and matches its confirmation, then opens a dialog whose buttons call back into
 * this onClick. On ok, it reads the phone and code from the intent, encodes the password with
 * UTF-8 and calls resetPassword, passing the phone to the callback. Cancel only closes the dialog.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.player.DialogUtil;
import com.galtavan.chainbeesmarthome.player.EncodeUtils;
import com.galtavan.chainbeesmarthome.player.StringUtils;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;

public class RetrievePwdActivityStepThree extends BaseActivity {

	private Dialog dialog;
	private EditText passwordEdit, confirmPasswordEdit;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_left_menu:
			finish();
			break;
		case R.id.button_confirm:
			String password = passwordEdit.getEditableText().toString();
			if (StringUtils.isEmpty(password) || password.length() < 6) {
				showToast(getString(R.string.passwordLessValidate2));
				break;
			}
			String confirmPassword = confirmPasswordEdit.getEditableText()
					.toString();
			if (StringUtils.isEmpty(confirmPassword)
					|| confirmPassword.length() < 6
					|| !password.equals(confirmPassword)) {
				showToast(getString(R.string.passwordNotSame));
				break;
			}
			// This activity is the dialog's click listener, so ok_btn and cancel_btn come back to
			// this onClick. The reset is sent only after the user confirms.
			dialog = DialogUtil.showDialog(this, null,
					getString(R.string.dialog_content), this);
			break;
		case R.id.ok_btn:
			// dialog was assigned at the confirm step, before its own buttons could be clicked.
			dialog.cancel();
			String phone = getIntent().getStringExtra("phone");
			String inviteCode = getIntent().getStringExtra("itcode");
			// Step two adds the code the user entered there as "hostcode"; that one is sent.
			if (getIntent().hasExtra("hostcode")) {
				inviteCode = getIntent().getStringExtra("hostcode");
			}
	
			// The field is read again at confirm time, so the password sent is whatever the field
			// holds when ok is pressed.
			String encodedPassword = EncodeUtils.encode(passwordEdit
					.getEditableText().toString(), "UTF-8");
			showProgress(getString(R.string.loading_msg));
			SmartHomeApi.resetPassword(phone, encodedPassword, inviteCode,
					new RetrievePwdStepThreeCallback(this, phone));
			break;
		case R.id.cancel_btn:
			dialog.cancel();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retrivepwd_step3);
		setTopBar(R.string.retrivepwd, -1);
		findViewById(R.id.button_left_menu).setVisibility(View.VISIBLE);
		passwordEdit = findViewById(R.id.edit_password);
		confirmPasswordEdit = findViewById(R.id.edit_confirm_password);
		findViewById(R.id.button_confirm).setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// dialog stays null if the confirm step never ran.
		if (dialog != null) {
			dialog.cancel();
		}
		super.onDestroy();
	}

}
