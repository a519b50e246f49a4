/*
 * Lets the user pick which lock device (devices of one fixed type id) serves the door direction
 * passed in the "entrance_door" extra. onCreate reads that direction and binds the two lock slots.
 * onFirstResume clears the select flag on every app device, collects the matching locks, marks
 * those whose port 104 value equals the direction, and fills at most two slots. Slot taps call
 * selectDevice, which sets the select flag on the shared Device objects and recolours the slots.
 * The choice therefore lives in SmartHomeApp's device list rather than in this screen.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.model.Device;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 为猫眼设置进出门属性.
 */
public class MatchLockActivity extends BaseActivity {

    /**
     * 锁的图标.
     */
    private ImageView icon1;
    private ImageView icon2;
    /**
     * 锁的位置描述.
     */
    private TextView label1;
    private TextView label2;

    /**
     * 是否进门还是出门.
     */
    private byte doorType;

    /**
     * 房屋中可被配置的设备数量.
     */
    private int deviceCount;
    /**
     * 用于保存智能锁.
     */
    private ArrayList<Device> devices;
    /**
     * 第一个智能锁.
     */
    private Device device1;
    /**
     * 第二个智能锁.
     */
    private Device device2;

    /**
     * 选择指定编号的锁.
     *
     * @param deviceNum 1 或 2
     */
    private void selectDevice(int deviceNum) {
        // Slot 1 needs device1, and slot 2 needs both device1 and device2, because each branch
        // writes to them. Only the slot being deselected gets the disabled lock icon; the chosen
        // slot's icon is left as it is.
        switch (deviceNum) {
            case 1:
                device1.setSelect(true);
                label1.setTextColor(getResources().getColor(R.color.btn_select));
                // With a single lock, device2 is null and only slot 1 is updated.
                if (device2 != null) {
                    device2.setSelect(false);
                    icon2.setBackgroundResource(R.drawable.lock_disable);
                    label2.setTextColor(getResources().getColor(R.color.body_little_text));
                }
                break;
            case 2:
                device1.setSelect(false);
                device2.setSelect(true);
                icon1.setBackgroundResource(R.drawable.lock_disable);
                label1.setTextColor(getResources().getColor(R.color.body_little_text));
                label2.setTextColor(getResources().getColor(R.color.btn_select));
                break;
            default:
                break;
        }

    }

    @Override
    public final void onFirstResume() {
        Iterator<Device> it;
        // With no device list, deviceCount stays 0 and the empty case below runs.
        if (SmartHomeApp.getInstance().devices != null) {
            // Clears every select flag first, so a choice left from an earlier visit doesn't carry
            // over.
            it = SmartHomeApp.getInstance().devices.iterator();
            while (it.hasNext()) {
                it.next().setSelect(false);
            }

            devices = new ArrayList<Device>();
            it = SmartHomeApp.getInstance().devices.iterator();
            Device device;
            while (it.hasNext()) {
                device = it.next();
                if (device.getTypeId().equals("0E00010000000003")) {
                    // The byte value of port 104 is compared with doorType, so locks already set
                    // for this direction start out marked.
                    if (device.getPort((byte) 104).valueToByte() == doorType) {//查询出门进门可用的设备
                        device.setSelect(true);
                    }
                    // Every lock of the type is listed, marked or not, in the device list's order.
                    devices.add(device);
                }
            }
            deviceCount = devices.size();
        }

        // Zero locks hide both slots and show a notice; with more than two locks the slots hold the
        // first two.
        if (deviceCount <= 0) {
            findViewById(R.id.lock1).setVisibility(View.GONE);
            findViewById(R.id.lock2).setVisibility(View.GONE);
            findViewById(R.id.label_1).setVisibility(View.GONE);
            findViewById(R.id.label_2).setVisibility(View.GONE);
            showToast(getString(R.string.device_notice));
        } else if (deviceCount == 1) {
            findViewById(R.id.lock2).setVisibility(View.INVISIBLE);
            findViewById(R.id.label_2).setVisibility(View.INVISIBLE);
            device1 = devices.get(0);
            if (device1.isSelect()) {
                selectDevice(1);
            }
        } else if (deviceCount >= 2) {
            // When both locks are marked, selectDevice(1) and then selectDevice(2) leave only
            // device2 selected. For example, two locks that both match doorType 1 end with device1
            // false and device2 true.
            device1 = devices.get(0);
            device2 = devices.get(1);
            if (device1.isSelect()) {
                selectDevice(1);
            }
            if (device2.isSelect()) {
                selectDevice(2);
            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The chosen lock stays marked on the home's devices; confirm closes the screen as back does.
            case R.id.confirmButton:
            case R.id.backButton:
                finish();
                break;
            case R.id.lock1:
                selectDevice(1);
                break;
            case R.id.lock2:
                selectDevice(2);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smartlock_setting);
        setTopBar(R.string.add_lock_notice, -1);
        icon1 = (ImageView) findViewById(R.id.lock_icon1);
        icon2 = (ImageView) findViewById(R.id.lock_icon2);
        label1 = (TextView) findViewById(R.id.label1);
        label2 = (TextView) findViewById(R.id.label2);
        // Defaults to 1 when the caller passes no "entrance_door" byte.
        doorType = getIntent().getByteExtra("entrance_door", (byte) 1);

        findViewById(R.id.confirmButton).setOnClickListener(this);
        findViewById(R.id.lock1).setOnClickListener(this);
        findViewById(R.id.lock2).setOnClickListener(this);

    }

}
