/*
 * Shows the settings menu entries plus one row with a TwoSwitchButton for each switch device (one
 * fixed type id). onCreate lays out the screen, sets up the drawer and creates one
 * SwitchClickListener shared by all rows. onFirstResume filters SmartHomeApp's device list by that
 * type id, and showSwitchDevices rebuilds the row container from the result. sendPortCommand turns
 * one port value into the decimal strings that SmartHomeApi.controlDevice takes. onPause calls
 * SmartHomeApp.clearInfoFlag before the base pause.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.callback.ViewEventListener;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.Device;
import com.galtavan.chainbeesmarthome.model.Port;
import com.galtavan.chainbeesmarthome.ui.BaseFragmentActivity;
import com.galtavan.chainbeesmarthome.ui.TwoSwitchButton;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 更多选项界面.
 */
public class MoreActivity extends BaseFragmentActivity {

    /**
     * Switch devices found on first resume; null when the app had no device list.
     */
    private ArrayList<Device> switchDevices;

    /**
     * Row container, found by a raw view id in onCreate; showSwitchDevices clears and refills it.
     */
    private LinearLayout container;

    /**
     * 开关点击监听器.
     */
    private ViewEventListener switchListener;

    /**
     * Sends one port value of a switch device to the server; the port number and value go as
     * decimal strings.
     */
    static void sendPortCommand(String deviceId, byte portId, byte[] value, ResultCallback callback) {
        // portId is masked to 0 to 255, so (byte) 0x80 is sent as "128". Only value[0] is sent,
        // with no mask, so (byte) 0xFF becomes "-1"; value must hold at least one byte.
        SmartHomeApi.controlDevice(deviceId, String.valueOf(portId & 0xff), String.valueOf(value[0]), callback);
    }

    /**
     * 显示智能开关设备.
     */
    private void showSwitchDevices(ArrayList<Device> devices) {
        // Null or empty input only shows the no-device notice and leaves any existing rows in
        // place.
        if ((devices != null) && (devices.size() > 0)) {
            // Old rows are cleared so that repeated calls don't duplicate them.
            container.removeAllViews();

            for (Device device : devices) {
                // The type is checked again here, so callers may pass an unfiltered list.
                if ("0E00010000000A03".equals(device.getTypeId())) {
                    LinearLayout parent = container;
                    //findview可以获取父布局中指定的子控件，但前提是必须创建出父布局，
                    // 父布局不存在将返回NULL，这时候就可以利用LayoutInflater先创建出父布局。
                    final View layout = getLayoutInflater().inflate(
                            R.layout.item_switch, null);//此方法就将对应的布局资源全部先加入到了View中。
                    ImageView icon = (ImageView) layout.findViewById(R.id.icon);
                    icon.setBackgroundResource(R.drawable.switch_bg);
                    TextView label = (TextView) layout
                            .findViewById(R.id.text_switch);
                    // Every row gets the same label resource rather than the device's name.
                    label.setText(R.string.url_query);

                    // Each row's button gets its own device as the tag and that device's port
                    // 0x66, while the listener is one shared instance.
                    Port port = device.getPort((byte) 0x66);
                    TwoSwitchButton controlButton = (TwoSwitchButton) layout
                            .findViewById(R.id.switch_btn);
                    controlButton.setListener(switchListener);
                    controlButton.setTag(device);
                    controlButton.setPort(port);

                    parent.addView(layout);//在父布局中添加自布局

                    // A full-width view 1 pixel high is added after each row as a divider.
                    TextView line = new TextView(this);
                    line.setBackgroundResource(R.color.divider);
                    ViewGroup.LayoutParams lineParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 1);
                    container.addView(line, lineParams);
                }
            }
        } else {
            showToast(getString(R.string.device_notice));
        }
    }


    @Override
    public final void onFirstResume() {
        // Stays null when there is no app device list, which makes showSwitchDevices show the
        // notice.
        ArrayList<Device> foundDevices = null;
        if (SmartHomeApp.getInstance().devices != null) {
            Iterator<Device> it;
            Device device;
            it = SmartHomeApp.getInstance().devices.iterator();
            foundDevices = new ArrayList<Device>();
            while (it.hasNext()) {
                device = it.next();
                if (device.getTypeId().equals("0E00010000000A03")) {
                    foundDevices.add(device);
                }
            }
        }
        switchDevices = foundDevices;
        showSwitchDevices(switchDevices);
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.settings:
                startActivity(new Intent(MoreActivity.this, SettingActivity.class));
                break;
            case R.id.info:
                intent = new Intent(MoreActivity.this, WebActivity.class);
                // The title extra is an int resource id, not text.
                intent.putExtra("title", R.string.privacy);
                startActivity(intent);
                break;
            case R.id.agreement:
                intent = new Intent(MoreActivity.this, WebActivity.class);
                intent.putExtra("title", R.string.user_agreement);
                startActivity(intent);
                break;
            // A raw view id whose clicks go to toggleDrawer.
            case 2131362192:
                toggleDrawer();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        initDrawer();
        setTopBarWithIcon(R.string.settings, R.drawable.btn_menu_selector);
        container = (LinearLayout) findViewById(2131361847);
        // One listener instance is shared by every switch row built later.
        switchListener = new SwitchClickListener(this);
    }


    @Override
    protected void onPause() {
        // Runs before super.onPause on every pause of this screen.
        SmartHomeApp.getInstance().clearInfoFlag();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
