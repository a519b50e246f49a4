/*
 * Adds a network camera to the current house from a UID that is typed in or scanned. The capture
 * button starts MipcaActivityCapture with request code 1, and onActivityResult puts its "result"
 * extra into the UID field. The add button sends the trimmed UID through SmartHomeApi.addDevice,
 * and AddCameraCallback handles the reply.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;

/**
 * 添加摄像头
 *
 */
public class AddCameraActivity extends BaseActivity {

	ImageView scanIcon;
	EditText uidEdit;
	private Button addButton;
	TextView tipText;
	private String deviceUid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_net_camera);
		setTopBar(R.string.add_camera_text,-1);
		uidEdit = (EditText) findViewById(R.id.device_uid_edit);
		scanIcon = (ImageView) findViewById(R.id.scan_icon);
		tipText = (TextView) findViewById(R.id.input_device_sn_text);
		addButton = (Button) findViewById(R.id.begin_add_button);
		uidEdit.setOnFocusChangeListener(new CameraFieldFocusListener(this));
		addButton.setOnClickListener(this);
		findViewById(R.id.capture_button).setOnClickListener(this);
	}
	
	@Override
	protected void onActivityResult(int reqCode, int resCode, Intent data) {
		// Only request code 1, the scanner launch, is handled. A null data intent throws inside
		// the try and shows the code_error toast instead of crashing.
		if (resCode == RESULT_OK && reqCode == 1) {
			try {
				String result = data.getStringExtra("result");
				if (result != null) {
					uidEdit.setText(result);
				}
			} catch (Exception e) {
				showToast(getString(R.string.code_error));
			}
		}
	}
	
	@Override
	public void onClick(View v) 
    { 		
		switch (v.getId()) 
		{
			//回退
			case R.id.image_view_back:
				finish();
				break;
			case R.id.capture_button :
				Intent openCameraIntent = new Intent();                    		                 
	    		openCameraIntent.setClass(this, MipcaActivityCapture.class);
	    		openCameraIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    		startActivityForResult(openCameraIntent, 1);
				break;
				
			case R.id.begin_add_button:
				 // Trimming turns "  ABC1 " into "ABC1"; a UID made only of spaces becomes empty,
				 // and nothing is sent.
				 deviceUid = uidEdit.getText().toString().trim();
				 if (deviceUid != null && !"".equals(deviceUid)) 
				 {
					 // With no current house, the click does nothing and shows no message.
					 if(SmartHomeApp.getInstance().currentHouse!=null)
					 {
			    	// Sends the house id, a fixed model string, type "2", the UID, "1" as the
			    	// password and the router_text label as the device name.
			    	SmartHomeApi.addDevice(SmartHomeApp.getInstance().currentHouse.getId(),"0E00010000000007","2",deviceUid,"1",getString(R.string.router_text), new AddCameraCallback(this));				    	 
					 }
				}
				 break;	
		}
    }
	
}
