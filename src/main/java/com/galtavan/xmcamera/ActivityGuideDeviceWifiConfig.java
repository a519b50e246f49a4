package com.galtavan.xmcamera;

import com.galtavan.chainbeesmarthome.R;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.lib.funsdk.support.FunSupport;
import com.lib.funsdk.support.OnFunDeviceWiFiConfigListener;
import com.lib.funsdk.support.models.FunDevice;

/**
 * Wi-Fi setup of a camera: the camera is given the network name and password (the SDK's quick
 * config); when it reports on the network it is added to the current family like a camera added
 * by its serial (AddCameraActivity). WifiConfigResultListener then reports and closes the screen.
 */
public class ActivityGuideDeviceWifiConfig extends ActivityChain implements OnFunDeviceWiFiConfigListener {

    EditText ssidInput;
    EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_set_wifi);
        setTopBar(R.string.camera_wifi_title, -1);
        ssidInput = (EditText) findViewById(R.id.et_wifi_ssid);
        passwordInput = (EditText) findViewById(R.id.et_wifi_pwd);
        findViewById(R.id.btn_wifi_config).setOnClickListener(this);
        // Prefilled with the network the phone is on; the user can still edit it.
        ssidInput.setText(currentSsid());
    }

    /** The network the phone is on, without the quotes Android puts around it; "" when unknown. */
    private String currentSsid() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // UNKNOWN_SSID comes back when the phone is not on Wi-Fi or the name is withheld.
        if (ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID)) {
            return "";
        }
        // Strips one leading and one trailing quote: "\"Home\"" becomes "Home", and an unquoted
        // name is unchanged.
        return ssid.replaceAll("^\"|\"$", "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_nav_back:
                finish();
                break;
            case R.id.btn_wifi_config:
                // The name is trimmed, but the password is sent as typed, since spaces may belong
                // to it.
                String ssid = ssidInput.getText().toString().trim();
                if (ssid.isEmpty()) {
                    showMessageRes(R.string.camera_wifi_ssid_empty);
                    break;
                }
                // Checked before starting, because the success handler reads currentHouse's id
                // with no null check.
                if (SmartHomeApp.getInstance().currentHouse == null) {
                    showMessageRes(R.string.remind_settting_house);
                    break;
                }
                // Registered before the config starts, so an early report is not missed.
                FunSupport.getInstance().registerOnFunDeviceWiFiConfigListener(this);
                // Shows the loading dialog until the camera reports.
                showLoading();
                FunSupport.getInstance().startWiFiQuickConfig(ssid, passwordInput.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDeviceWiFiConfigSetted(FunDevice funDevice) {
        // Stops and unregisters first, so any further report does not add the same camera again.
        FunSupport.getInstance().stopWiFiQuickConfig();
        FunSupport.getInstance().removeOnFunDeviceWiFiConfigListener(this);
        hideLoading();
        // Model, company "2" and linkage "1" as AddCameraActivity adds a camera.
        SmartHomeApi.addDevice(SmartHomeApp.getInstance().currentHouse.getId(), "0E00010000000007", "2",
                funDevice.getDevSn(), "1", getString(R.string.router_text), new WifiConfigResultListener(this));
    }

    @Override
    protected void onDestroy() {
        // Runs even if the config never started; leaving the screen ends any config in progress.
        FunSupport.getInstance().stopWiFiQuickConfig();
        FunSupport.getInstance().removeOnFunDeviceWiFiConfigListener(this);
        super.onDestroy();
    }
}
