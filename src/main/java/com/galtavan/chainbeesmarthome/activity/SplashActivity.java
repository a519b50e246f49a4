/*
 * Launch screen: runs full screen, installs the crash handler, then decides where the app starts.
 * onFirstResume posts SplashInitTask for 1.5 s later, records whether a network is up, and starts
 * SplashLoadThread only then. checkLogin relies on that flag to auto-login a saved user with flag
 * 2, or else opens the welcome or login screen.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.User;
import com.galtavan.chainbeesmarthome.player.VersionChecker;
import com.galtavan.chainbeesmarthome.player.CrashHandler;
import com.galtavan.chainbeesmarthome.storage.UserDao;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;

public class SplashActivity extends BaseActivity{
	boolean networkAvailable;

	// 有已保存的用户且网络可用时自动登录，否则进入欢迎页或登录页
	void checkLogin() {
		User user = UserDao.getLastUser();
		// networkAvailable is set by onFirstResume right after posting the delayed task.
		if (user != null && user.getFlag() == 2 && networkAvailable) {
			SmartHomeApi.login(user, new LoginResultCallback(this, user));
		} else {
			int welcomeCode = getSharedPreferences("smarthome", MODE_PRIVATE).getInt("welcome_code", -1);
			// With -1 stored by default a first run shows the welcome; e.g. stored 3 and installed
			// 4 opens it, stored 4 goes to login.
			if (VersionChecker.getVersionCode(this) > welcomeCode) {
				startActivity(new Intent(this, WelcomActivity.class));
				finish();
			} else {
				startLogin();
			}
		}
	}

	static void saveUser(User user) {
		UserDao.saveUser(user.getAccount(), user.getPwd(), user.getFlag(), user.getToken());
	}

	void startMain() {
		// Lifts onCreate's full screen before the next screen opens.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	final void startLogin() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("nologin", true);
		// finish only marks the activity to close, so starting login after it still works.
		finish();
		startActivity(intent);
	}

	@Override
	public final void onFirstResume() {
		this.messageHandler.postDelayed(new SplashInitTask(this, (byte) 0), 1500L);
		NetworkInfo networkInfo = ((ConnectivityManager)getApplicationContext().getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// getActiveNetworkInfo returns null with no active network, which counts as unavailable.
		if (networkInfo != null)
			this.networkAvailable = networkInfo.isAvailable();
		else
			this.networkAvailable = false;
		if(networkAvailable){
			new SplashLoadThread(this).start();
		}
	}

	/**
	 * Back is ignored so the splash cannot be left before it routes.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		int height = getWindowManager().getDefaultDisplay().getHeight();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, height / 5, 0, 0);
		// Every thread without its own handler now reports uncaught exceptions to CrashHandler.
		Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());
	}
}
