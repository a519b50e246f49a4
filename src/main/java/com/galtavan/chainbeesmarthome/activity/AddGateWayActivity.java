/*
 * Binds a gateway to the current house by its ID. The ID is either typed into the text field or
 * filled in from a scan. Tapping the close layout starts MipcaActivityCapture with request code 1,
 * and onActivityResult copies its "result" extra into the field. The add button then sends the
 * trimmed ID, with the house ID from the app singleton, to SmartHomeApi.bindDevice.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.ui.BaseFragmentActivity;

public class AddGateWayActivity  extends BaseFragmentActivity {
	private EditText gatewayIdEdit;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled scan leaves the field as it was.
        if(resultCode==RESULT_OK){
            switch (requestCode) {
                case 1:
                   // result of the code scanner
                   try{
                       // If the result is RESULT_OK but carries no Intent, data.getStringExtra
                       // throws a NullPointerException, and the catch turns it into the
                       // decode_fail toast. A null extra just leaves the field unchanged.
                       String result=data.getStringExtra("result");
                       if(result!=null){
                           gatewayIdEdit.setText(result);
                       }
                   }catch(Exception e){
                       showToast(getString(R.string.decode_fail));
                   }


                    break;
                default:
                    break;
            }
        }
    }


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.add_btn:
			String value = gatewayIdEdit.getText().toString().trim();

			// Input made only of whitespace trims to "" and gets the id_required toast instead of
			// a request.
			if (!value.isEmpty()) {
				SmartHomeApi.bindDevice(value, SmartHomeApp.getInstance().currentHouse.getId(), new AddGatewayCallback(this));
			}
			else
				showToast(getString(R.string.id_required));
			break;
		case R.id.close_layout:
            Intent openCameraIntent = new Intent();
            openCameraIntent.setClass(AddGateWayActivity.this,
                    MipcaActivityCapture.class);
            openCameraIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(openCameraIntent, 1);
			break;

		case R.id.backbtn:
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addgateway);
		setTopBarWithIcon(R.string.add_gateway,-1);
		findViewById(R.id.backbtn).setVisibility(View.VISIBLE);
		gatewayIdEdit = (EditText) findViewById(R.id.id_edit);
		findViewById(R.id.add_btn).setOnClickListener(this);
		findViewById(R.id.close_layout).setOnClickListener(this);
	}
}
