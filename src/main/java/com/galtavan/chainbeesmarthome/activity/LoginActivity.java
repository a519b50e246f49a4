/*
 * Logs in with an account and password. The password is encoded with EncodeUtils unless it matches
 * the stored value as described below. onFirstResume fills in the last saved user from UserDao
 * and, when that user's flag is 2, logs in again automatically unless the "nologin" extra is true.
 * Requests go through SmartHomeApi.login, with LoginResponseCallback holding the user that was
 * sent.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.storage.UserDao;
import com.galtavan.chainbeesmarthome.model.User;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;
import com.galtavan.chainbeesmarthome.player.EncodeUtils;
import com.galtavan.chainbeesmarthome.player.StringUtils;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity{
	
	private EditText accountEdit;
	private EditText passwordEdit;
	private User currentUser;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.galtavan.chainbeesmarthome.R.layout.activity_login);
		accountEdit = (EditText)findViewById(com.galtavan.chainbeesmarthome.R.id.et_account);
		passwordEdit = (EditText)findViewById(com.galtavan.chainbeesmarthome.R.id.et_login_password);
		findViewById(com.galtavan.chainbeesmarthome.R.id.btn_login).setOnClickListener(this);
		findViewById(com.galtavan.chainbeesmarthome.R.id.btn_to_register).setOnClickListener(this);
		((TextView)findViewById(com.galtavan.chainbeesmarthome.R.id.txt_retrieve_pwd)).setOnClickListener(this);
	}

	/**
	 * Saves account, stored password, flag and token through UserDao. This is the record that
	 * getLastUser returns on the next start.
	 */
	static void saveLoginUser(User user){
		UserDao.saveUser(user.getAccount(), user.getPwd(), user.getFlag(), user.getToken());
	}
	
	private void login(User user){
		showProgress(getString(com.galtavan.chainbeesmarthome.R.string.please_wait));
		// The callback keeps the User that was sent, so it can use exactly those credentials on
		// success.
		SmartHomeApi.login(user, new LoginResponseCallback(this, user));
		
	}

	@Override
	public void onClick(View v) {
	
		switch (v.getId()) {
		//登陆
		case com.galtavan.chainbeesmarthome.R.id.btn_login:
			String account = accountEdit.getText().toString();
			
			if(StringUtils.isEmpty(account)){
				showToast(getString(com.galtavan.chainbeesmarthome.R.string.enter_account));
				return;
			}
			String password = passwordEdit.getText().toString();
			
			if(StringUtils.isEmpty(password)){
				showToast(getString(com.galtavan.chainbeesmarthome.R.string.enter_password));
				return;
			}
			
			// The stored password is reused only when the typed text is 16 characters long and is
			// a prefix of it. Otherwise the typed text is encoded as UTF-8. Example: typing "abc"
			// is always encoded, because its length is 3.
			String pwd=(currentUser!=null && currentUser.getPwd()!=null
					&&currentUser.getPwd().startsWith(password)
					&&password.length()==16)
					?currentUser.getPwd()
					:EncodeUtils.encode(password,"UTF-8");
			
			// Manual logins are built with flag 2 and an empty token.
			login(new User(account, pwd, 2,""));
			break;
			
		case com.galtavan.chainbeesmarthome.R.id.btn_to_register://点击注册
			startActivity(new Intent(this,RegisterActivity.class));
			break;
			
		case com.galtavan.chainbeesmarthome.R.id.txt_retrieve_pwd://点击忘记密码
			startActivity(new Intent(this,RetrievePwdActivityStepOne.class));
			break;
		}
		
	}
	
	@Override
	public final void onFirstResume() {
		String username = getIntent().getStringExtra("userName");
		
		boolean nologin = getIntent().getBooleanExtra("nologin", false);//不自动登录
		
		// A "userName" extra only fills the account field. Auto-login happens only when no name is
		// passed.
		if(StringUtils.isEmpty(username)){
		
			currentUser = UserDao.getLastUser();
		
			if(currentUser != null){
			
				accountEdit.setText(currentUser.getAccount());
			
				// Flag 2 marks a user for auto-login. The saved User, with its stored password, is
				// sent as-is, and the password field is left blank.
				if(currentUser.getFlag() == 2){
					
					//自动登录
					passwordEdit.setText("");
					if(!nologin){
						login(currentUser);
					}
				}
			}
		
		}else{
			accountEdit.setText(username);
		}
	}
	
	  
}
