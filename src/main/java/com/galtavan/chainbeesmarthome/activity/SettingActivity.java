/*
 * Settings menu: each option row sends clicks to onClick, which opens a screen, checks for an
 * update or runs the logout confirmation. The family and device-manager screens first need a
 * current house or a loaded device list, and show a reminder otherwise. The version row shows the
 * update dialog at once if SmartHomeApp already knows the version, and otherwise starts
 * SettingLoadThread behind a progress indicator. The logout dialog reports its buttons back to
 * this same onClick.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.model.User;
import com.galtavan.chainbeesmarthome.player.DialogUtil;
import com.galtavan.chainbeesmarthome.storage.UserDao;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;

public class SettingActivity extends BaseActivity {
	private Dialog logoutDialog;
	private Dialog updateDialog;

	final void showUpdateDialog() {
		updateDialog = DialogUtil.showUpdateDialog(this, SmartHomeApp.getInstance().version);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ui_btn_left:
			finish();
			break;
		case R.id.ui_btn_setting_mode:
			if (SmartHomeApp.getInstance().currentHouse == null) {
				showToast(getString(R.string.remind_settting_house));
				return;
			}
			startActivity(new Intent(this, EditMyFamilyActivity.class).putExtra("house", SmartHomeApp.getInstance().currentHouse));
			break;
		case R.id.ui_btn_setting_map:
			startActivity(new Intent(this, MyAllFamilyActivity.class));
			break;
		case R.id.ui_btn_setting_manager:
			// Device manager is blocked when no device list is loaded, with the same reminder as a
			// missing house.
			if (SmartHomeApp.getInstance().deviceLists == null) {
				showToast(getString(R.string.remind_settting_house));
				return;
			}
			 startActivity(new Intent(this, DevicesManagerActivity.class));
			break;
		case R.id.ui_btn_setting_version:
			if (SmartHomeApp.getInstance().version == null) {
				showProgress(getString(R.string.remind_loading));
				new SettingLoadThread(this).start();
			} else {
				showUpdateDialog();
			}
			break;
		case R.id.ui_btn_setting_percept:
			break;
		case R.id.ui_btn_setting_feedback:
			startActivity(new Intent(this, FeedbackActivity.class));
			break;
		case R.id.ui_btn_setting_logout:
			// This activity is the dialog's click listener, so its buttons arrive as the
			// R.id.cancel and R.id.confirm cases below.
			logoutDialog = DialogUtil.showConfirmDialog(this, this.getString(R.string.setting_logout_message), this.getString(R.string.finish), this);
			break;
		case R.id.cancel:
			logoutDialog.cancel();
			break;
		case R.id.confirm:
			logoutDialog.cancel();
			// UserDao.updateUser gets the saved account, password, token and 0 before the app-wide
			// logout; nothing is written when no user is set.
			User user = SmartHomeApp.getInstance().currentUser;
			if (user != null)
				UserDao.updateUser(user.getAccount(), user.getPwd(), user.getToken(), 0);
			SmartHomeApp.getInstance().logout();
			Intent loginIntent = new Intent(SettingActivity.this, LoginActivity.class);
			// Login opens with "nologin" set, as SplashActivity does; this activity is not
			// finished here.
			loginIntent.putExtra("nologin", true);
			startActivity(loginIntent);
			break;
		default:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		setTopBar(R.string.title_setting, -1);
		findViewById(R.id.ui_btn_setting_mode).setOnClickListener(this);
		findViewById(R.id.ui_btn_setting_percept).setOnClickListener(this);
		findViewById(R.id.ui_btn_setting_version).setOnClickListener(this);
		findViewById(R.id.ui_btn_setting_feedback).setOnClickListener(this);
		findViewById(R.id.ui_btn_setting_logout).setOnClickListener(this);
		
		findViewById(R.id.ui_btn_setting_manager).setOnClickListener(this);
		findViewById(R.id.ui_btn_setting_map).setOnClickListener(this);
		
		// The new-version label appears only when a version was already fetched.
		if (SmartHomeApp.getInstance().version != null) {
			findViewById(R.id.ui_tv_setting_find_version).setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		// Dialogs still open at destruction are cancelled so they do not leak the activity's
		// window.
		if (logoutDialog != null)
			logoutDialog.cancel();
		if (updateDialog != null)
			updateDialog.cancel();
		super.onDestroy();
	}
}
