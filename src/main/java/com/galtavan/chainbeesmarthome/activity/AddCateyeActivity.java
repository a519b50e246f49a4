/*
 * Adds a cateye device to the current house from an ID, typed or scanned, and a password. The
 * capture button starts MipcaActivityCapture with request code 1, and the scanned "result" fills
 * the ID field. The submit click checks both fields with StringUtils.isEmpty and stops at the
 * first empty one with a toast. When a current house exists, it shows progress and calls
 * SmartHomeApi.addDevice with type "1", the ID, the password and the cateye_text name.
 * AddCateyeCallback handles the reply.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.player.StringUtils;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;

/**
 * 添加猫眼
 *
 */
public class AddCateyeActivity extends BaseActivity {


	ImageView previewImage;
	ImageView captureImage;
	TextView titleText;
	TextView hintText;
	private EditText passwordEdit;
	private EditText idEdit;
	/**
	 * Set from the "entrance_door" intent extra in onCreate; 0x01 is kept when the extra is
	 * absent.
	 */
	private byte entranceDoor = 0x01;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addcateye);
		setTopBar(R.string.add_cateye_text, -1);
		previewImage = (ImageView) findViewById(R.id.scan_icon);
		captureImage = (ImageView) findViewById(2131361842);
		idEdit = (EditText) findViewById(R.id.device_id_edit);
		passwordEdit = (EditText) findViewById(R.id.device_password_et);
		titleText = (TextView) findViewById(R.id.input_device_sn_text);
		hintText = (TextView) findViewById(R.id.device_type_hint);
		entranceDoor = getIntent().getByteExtra("entrance_door",
				(byte) 0x01);

		idEdit.setOnFocusChangeListener(new CateyeIdFocusListener(this));
		passwordEdit
				.setOnFocusChangeListener(new CateyePasswordFocusListener(this));
		findViewById(2131361845).setOnClickListener(this);
		findViewById(R.id.capture_button).setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int reqCode, int resCode, Intent data) {
		// Same contract as the camera screen: only request code 1 is handled, and a missing data
		// intent ends in the code_error toast.
		if (resCode == RESULT_OK && reqCode == 1) {
			try {
				String result = data.getStringExtra("result");
				if (result != null) {
					idEdit.setText(result);
				}
			} catch (Exception e) {
				showToast(getString(R.string.code_error));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 回退
		case R.id.image_view_back:
			finish();
			break;
		case R.id.capture_button:
			Intent openCameraIntent = new Intent();
			openCameraIntent.setClass(this, MipcaActivityCapture.class);
			openCameraIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(openCameraIntent, 1);
			break;
		case 2131361845: {
			String deviceId = idEdit.getText().toString();
			if (StringUtils.isEmpty(deviceId)) {
				showToast(getString(R.string.device_id_alert));
				// return rather than break leaves onClick at once, so the password is checked only
				// after a non-empty ID.
				return; // 设备ID不能为空
			}
			String pwd = passwordEdit.getText().toString();
			if (StringUtils.isEmpty(pwd)) {
				showToast(getString(R.string.pwd_alert));
				return; // 设备密码不能为空
			}
			 if (deviceId != null && !"".equals(deviceId)) 
			 {
				 if(SmartHomeApp.getInstance().currentHouse!=null)
				 {
		    	// Progress is shown only when a request is actually sent; with no current house
		    	// nothing happens after validation.
		    	showProgress(getString(R.string.load_data));
		    	SmartHomeApi.addDevice(SmartHomeApp.getInstance().currentHouse.getId(),"0E00010000000007","1",deviceId,pwd,getString(R.string.cateye_text), new AddCateyeCallback(this));				    	 
				 }
			}
			break;	

		}
		}
	}
}
