/*
 * Entry screen for adding a device, with two paths. The gateway button starts AddGateWayActivity,
 * where a gateway ID is typed or scanned; the Wi-Fi button starts the camera's
 * ActivityGuideDeviceWifiConfig. Both use startActivity, so no result comes back and this screen
 * stays underneath to return to.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;
import com.galtavan.xmcamera.ActivityGuideDeviceWifiConfig;

public class BindDevActivity extends BaseActivity {


    LinearLayout  gatewayButton;
    LinearLayout  wifiButton;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.add_gateway_btn:
               Intent gatewayIntent=new Intent(BindDevActivity.this,AddGateWayActivity.class);
               startActivity(gatewayIntent);

                break;
            case R.id.add_wifi_btn:
                Intent wifiIntent=new Intent(BindDevActivity.this, ActivityGuideDeviceWifiConfig.class);
                startActivity(wifiIntent);
                   break;
            case R.id.backbtn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binddev);

        setTopBar(R.string.add_dev, -1);
        findViewById(R.id.backbtn).setVisibility(View.VISIBLE);
        // The two buttons are LinearLayouts used as clickable rows; only these two get listeners
        // here.
        gatewayButton = (LinearLayout)findViewById(R.id.add_gateway_btn);
        wifiButton = (LinearLayout)findViewById(R.id.add_wifi_btn);
        gatewayButton.setOnClickListener(this);
        wifiButton.setOnClickListener(this);
    }

}
