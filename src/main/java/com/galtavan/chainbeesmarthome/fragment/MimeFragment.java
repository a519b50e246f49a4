/*
 * Personal-centre screen made of tiles that open device, scene, family, password, about, help and
 * service screens, plus logout. Every tile click goes to the one onClick. The logout dialog's
 * confirm and cancel clicks arrive there too, because the fragment passes itself as the dialog's
 * listener. Logout saves the user with a final argument of 0, calls SmartHomeApp.logout, and opens
 * LoginActivity with nologin set to true.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.activity.AboutUsActivity;
import com.galtavan.chainbeesmarthome.activity.DevicesManagerActivity;
import com.galtavan.chainbeesmarthome.activity.LoginActivity;
import com.galtavan.chainbeesmarthome.activity.MYAllSceneActivity;
import com.galtavan.chainbeesmarthome.activity.ModifyPwdActivity;
import com.galtavan.chainbeesmarthome.activity.MyAllFamilyActivity;
import com.galtavan.chainbeesmarthome.activity.WebActivity;
import com.galtavan.chainbeesmarthome.model.User;
import com.galtavan.chainbeesmarthome.player.DialogUtil;
import com.galtavan.chainbeesmarthome.storage.UserDao;

/**
 * @Description: 个人中心
 */
public class MimeFragment extends BaseFragment {
	/**
	 * Tile containers found in onCreateView; each gets this fragment as its click listener.
	 */
	FrameLayout familyButton,aboutUsButton, logoutButton,sceneButton,serviceButton,modifyPwdButton,devicesButton;
	private FrameLayout helpButton;
	private TextView accountText;
	/**
	 * Created on each logout tile tap; confirm and cancel both close it, so those two cases expect
	 * it to exist already.
	 */
	private Dialog logoutDialog;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mime_devices_layout:
			startActivity(new Intent(getActivity(),DevicesManagerActivity.class));
			break;
		case R.id.mime_allscene_layout:
			startActivity(new Intent(getActivity(),MYAllSceneActivity.class));
			break;
		case R.id.mime_service_layout:
			Intent serviceIntent = new Intent(getActivity(),WebActivity.class);
			// The title extra is the string resource id as an int, not the text; the url points to
			// a page bundled in the app's assets.
			serviceIntent.putExtra("title",R.string.pop_service);
			serviceIntent.putExtra("url", "file:///android_asset/service.html");
			startActivity(serviceIntent);
			break;
		case R.id.mime_aboutus_layout:
			startActivity(new Intent(getActivity(),AboutUsActivity.class));
			break;
		case R.id.mime_help_layout:
			Intent helpIntent = new Intent(getActivity(),WebActivity.class);
			helpIntent.putExtra("title",R.string.pop_help);
			helpIntent.putExtra("url", "file:///android_asset/help.html");
			startActivity(helpIntent);
			break;
		case R.id.mime_allfamily_layout:
			startActivity(new Intent(getActivity(),MyAllFamilyActivity.class));
			break;
		case R.id.mime_pwdmodify_layout:
			startActivity(new Intent(getActivity(),ModifyPwdActivity.class));
			break;
		case R.id.mime_logout_layout:
			// Clicks from this dialog come back to this method and are handled by the confirm and
			// cancel cases below.
			logoutDialog = DialogUtil.createConfirmDialog(getActivity(),getString(R.string.mime_logout_title), getString(R.string.logout_confirm_msg), this);
			break;
		case R.id.confirm:
			logoutDialog.cancel();
			User user = SmartHomeApp.getInstance().currentUser;
			// Saved before SmartHomeApp.logout runs, while currentUser is still readable; a null
			// user skips the save but logout still proceeds.
			if(user!=null){
				UserDao.updateUser(user.getAccount(), user.getPwd(), user.getToken(), 0);
			}
			SmartHomeApp.getInstance().logout();
			
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			intent.putExtra("nologin",true);
			startActivity(intent);
			break;
		case R.id.cancel:
			logoutDialog.cancel();
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.more_layout, container,
				false);
		aboutUsButton = (FrameLayout) rootView.findViewById(R.id.mime_aboutus_layout);
		familyButton = (FrameLayout) rootView.findViewById(R.id.mime_allfamily_layout);
		logoutButton = (FrameLayout) rootView.findViewById(R.id.mime_logout_layout);
		modifyPwdButton = (FrameLayout) rootView.findViewById(R.id.mime_pwdmodify_layout);
		sceneButton = (FrameLayout) rootView.findViewById(R.id.mime_allscene_layout);
		serviceButton = (FrameLayout) rootView.findViewById(R.id.mime_service_layout);
		helpButton = (FrameLayout) rootView.findViewById(R.id.mime_help_layout);
		devicesButton = (FrameLayout) rootView.findViewById(R.id.mime_devices_layout);
		accountText = (TextView) rootView.findViewById(R.id.mime_account_text);	
		aboutUsButton.setOnClickListener(this);
		familyButton.setOnClickListener(this);
		modifyPwdButton.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
	    sceneButton.setOnClickListener(this);
	    serviceButton.setOnClickListener(this);
	    helpButton.setOnClickListener(this);
	    devicesButton.setOnClickListener(this);
	    // Requires a logged-in user, because currentUser is dereferenced directly when the view is
	    // built.
	    accountText.setText("登录账号:"+SmartHomeApp.getInstance().currentUser.getAccount());
		return rootView;
	}
}
