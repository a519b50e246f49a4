/*
 * Shows the Wi-Fi setting screen. It reads the device's Wi-Fi scan results once at creation, and
 * tapping the network-name field opens a popup that lists them, shown at the bottom relative to
 * that field. While the popup is shown the window is dimmed to half opacity, and a dismiss
 * listener is attached after the popup appears. The back button finishes the activity.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;
import com.galtavan.chainbeesmarthome.ui.WifiListPopup;

import java.util.ArrayList;

public class WifiSettingActivity extends BaseActivity {
    Button connectButton;
    EditText passwordInput;
    TextView anchorView;
    private WifiManager wifiManager;
    private ArrayList<ScanResult> scanResults;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_setting);

        setTopBar(R.string.galtavan_wifi, -1);

        anchorView = (TextView) this.findViewById(R.id.tv_wifi_name);
        passwordInput = (EditText) this.findViewById(R.id.et_password);
        connectButton = (Button) this.findViewById(R.id.btn_connect_wifi);
        anchorView.setOnClickListener(this);
        wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        // getScanResults returns the system's latest finished scan, since no scan is started here;
        // the list is read only this once.
        scanResults = (ArrayList<ScanResult>) wifiManager.getScanResults();
    }

    @Override
    public void onClick(View v) {
        // The activity itself acts as the click listener: btn_back and tv_wifi_name are handled,
        // and other ids are ignored.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_wifi_name:// 弹出wifi列表
                View view = getLayoutInflater().inflate(R.layout.layout_wifi, null);
                // A new popup is built on every tap, using the scan list taken in onCreate.
                WifiListPopup wifiListPopup = new WifiListPopup(this, view, scanResults, anchorView);
                wifiListPopup.setAnimationStyle(R.style.popWifiAnimation);

                if (!wifiListPopup.isShowing()) {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    // Setting alpha 0.5 on the window's attributes dims the whole screen, and it
                    // stays dimmed until those attributes are set again.
                    params.alpha = 0.5f;
                    getWindow().setAttributes(params);
                    wifiListPopup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
                    wifiListPopup.setOnDismissListener(new WifiPopupDismissListener(this));
                } else {
                    wifiListPopup.dismiss();
                }
                break;
            default:
                break;
        }
    }
}
