/*
 * Collects a house name and a password entered twice. The name and password fields have focus
 * listeners, and the password can also be filled from a result with request code 1. The page is
 * also a drawer host, so its click handler opens settings and two web pages, toggles the drawer
 * and handles back.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.ui.BaseFragmentActivity;
import com.galtavan.chainbeesmarthome.player.StringUtils;

/**
 * 激活家庭服务器(家庭管家)
 */
public class EnableHouseActivity  extends BaseFragmentActivity {
	
	private EditText nameEdit;
	private EditText passwordEdit;
	private EditText confirmEdit;
	
	ImageView nameIcon,passwordIcon,confirmIcon;
	TextView nameHint,passwordHint,confirmHint;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.galtavan.chainbeesmarthome.R.layout.activity_enable_house);
		initDrawer();
		setTopBarWithIcon(com.galtavan.chainbeesmarthome.R.string.enable_house,
				com.galtavan.chainbeesmarthome.R.drawable.btn_sidebar_selector);
		findViewById(com.galtavan.chainbeesmarthome.R.id.btn_enable).setOnClickListener(this);
		findViewById(com.galtavan.chainbeesmarthome.R.id.txt_local_enable).setOnClickListener(this);
		
		nameIcon = (ImageView)findViewById(com.galtavan.chainbeesmarthome.R.id.iv_username_icon);
		passwordIcon = (ImageView)findViewById(com.galtavan.chainbeesmarthome.R.id.iv_password_icon);
		confirmIcon = (ImageView)findViewById(com.galtavan.chainbeesmarthome.R.id.iv_confirm_icon);
		
		nameEdit = (EditText)findViewById(com.galtavan.chainbeesmarthome.R.id.et_username);
		passwordEdit = (EditText)findViewById(com.galtavan.chainbeesmarthome.R.id.et_password);
		confirmEdit = (EditText)findViewById(com.galtavan.chainbeesmarthome.R.id.et_confirm);
		nameHint = (TextView)findViewById(com.galtavan.chainbeesmarthome.R.id.tv_username);
		passwordHint = (TextView)findViewById(com.galtavan.chainbeesmarthome.R.id.tv_password);
		confirmHint = (TextView)findViewById(com.galtavan.chainbeesmarthome.R.id.tv_confirm);
		// Each field has its own focus listener object, which gets the activity so that it can
		// reach the icon and hint views.
		nameEdit.setOnFocusChangeListener(new HouseFirstFieldFocusListener(this));
		passwordEdit.setOnFocusChangeListener(new HouseSecondFieldFocusListener(this));
		confirmEdit.setOnFocusChangeListener(new HouseThirdFieldFocusListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are read. Any other outcome leaves the fields untouched.
		if(resultCode == RESULT_OK){
			switch(requestCode){
				case 1:
					// A null data intent throws inside the try block and ends in the
					// scan_qrcode_fail toast instead of a crash.
					try {
						String result = data.getStringExtra("result");
						if(result != null){
							// The returned text fills both the password and confirm fields, so the
							// match check on submit passes.
							passwordEdit.setText(result);
							confirmEdit.setText(result);
						}
						
					} catch (Exception e) {
						showToast(getString(com.galtavan.chainbeesmarthome.R.string.scan_qrcode_fail));
					}
					break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.galtavan.chainbeesmarthome.R.id.btn_enable://点击激活家庭按钮
			// Checks run in order: name, then password, then confirmation. The first failure shows
			// its toast and stops.
			String name = nameEdit.getEditableText().toString();
			if(StringUtils.isEmpty(name)){
				showToast(getString(com.galtavan.chainbeesmarthome.R.string.enter_house_name));
				return;
			}
			String password  = passwordEdit.getEditableText().toString();
			if(StringUtils.isEmpty(password)){
				showToast(getString(com.galtavan.chainbeesmarthome.R.string.enter_house_password));
				return;
			}
			String pwdconfirm  = confirmEdit.getEditableText().toString();
			// An empty confirmation and a mismatch show the same toast. Text is compared exactly,
			// with no trimming.
			if(StringUtils.isEmpty(pwdconfirm)|| !password.equals(pwdconfirm)){
				showToast(getString(com.galtavan.chainbeesmarthome.R.string.enter_house_confirm_password));
				return;
			}

			showProgress(getString(com.galtavan.chainbeesmarthome.R.string.please_wait));
			
			break;
			
		case com.galtavan.chainbeesmarthome.R.id.top_nav_back:
		case com.galtavan.chainbeesmarthome.R.id.btn_back:
			finish();
			break;
			
		case com.galtavan.chainbeesmarthome.R.id.txt_top_right:
		case com.galtavan.chainbeesmarthome.R.id.btn_v3:
			toggleDrawer();
			break;

		case com.galtavan.chainbeesmarthome.R.id.btn_setting:
			startActivity(new Intent(this,SettingActivity.class));
			break;
			
		case com.galtavan.chainbeesmarthome.R.id.txt_agreement:
			Intent agreementIntent = new Intent(this,WebActivity.class);
			// The title extra is a string resource id, not text.
			agreementIntent.putExtra("title", com.galtavan.chainbeesmarthome.R.string.service_agreement);
			startActivity(agreementIntent);
			break;
			
		case com.galtavan.chainbeesmarthome.R.id.txt_privacy:
			Intent privacyIntent = new Intent(this,WebActivity.class);
			privacyIntent.putExtra("title", com.galtavan.chainbeesmarthome.R.string.privacy_clause);
			startActivity(privacyIntent);
			break;
		}
	}
}
