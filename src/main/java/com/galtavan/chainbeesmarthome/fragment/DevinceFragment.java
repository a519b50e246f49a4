/*
 * Shows the current house's devices grouped by room, one row per device, and sends switch and
 * curtain commands. loadDevices requests the rooms of the app's current house. showRooms clears
 * the container and adds, for each room, a header row and then one row per device, choosing a
 * builder by device model. Each builder tags its row with the DeviceList, styles it from the
 * online flag and port values, attaches listeners, and on a first build adds the row and starts a
 * status query. updateDeviceView later finds a row by device id and reruns the same builder on
 * that view with rebind set. The fragment also listens for FunSupport device status after
 * loginDevice.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.activity.BindDevActivity;
import com.galtavan.chainbeesmarthome.activity.DevicesManagerActivity;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.DeviceList;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.model.NPort;
import com.galtavan.chainbeesmarthome.model.NewDevice;
import com.galtavan.chainbeesmarthome.model.Port;
import com.galtavan.chainbeesmarthome.model.Room;
import com.galtavan.chainbeesmarthome.player.DeviceStatusTask;
import com.galtavan.chainbeesmarthome.ui.SwitchButton;
import com.galtavan.chainbeesmarthome.ui.ThreeSwitchButtonCurtain;
import com.lib.funsdk.support.FunSupport;
import com.lib.funsdk.support.OnFunDeviceListener;
import com.lib.funsdk.support.models.FunDevStatus;
import com.lib.funsdk.support.models.FunDevType;
import com.lib.funsdk.support.models.FunDevice;
import com.lib.funsdk.support.models.FunLoginType;

import java.util.ArrayList;

/**
 * 主页房间设备
 */

public class DevinceFragment extends BaseFragment implements OnFunDeviceListener {

    /**
     * Handles the title and add button, which live in the host activity, and the refresh image in
     * this fragment's own layout; onCreateView registers this fragment as the listener of all
     * three.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title:
                Intent intent = new Intent(getActivity(), DevicesManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_user_photo:
                // The refresh image reloads the whole room list from the server, which rebuilds
                // every row.
                loadDevices();
                break;
            case R.id.btn_add:
                // house is set only by loadDevices, so binding is refused until a load has found a
                // current house.
                if (house != null) {
                    startActivity(new Intent(getActivity(), BindDevActivity.class));
                } else {
                    sendMessage("没有家庭,不能绑定设备！");
                }
                break;
        }
    }


    private TextView titleView;
    private ImageButton addDeviceButton;

    /**
     * 当前家庭
     */
    private House house;
    /**
     * Cached from house by loadDevices and sent to findRooms.
     */
    private String houseId;

    /**
     * 容器
     */
    LinearLayout container;

    /**
     * 刷新
     */
    private ImageView refreshView;

    public DevinceFragment() {
    }

    /**
     * Every builder calls this after tagging the row with its DeviceList, so the long-click
     * listener is attached to a tagged view.
     */
    private void bindLongClick(View view) {
        view.setOnLongClickListener(new DeviceItemLongClickListener(DevinceFragment.this));
    }

    /**
     * Builds or refreshes a single-switch row. With rebind false a null view is inflated, named,
     * appended with params and a status query starts. With rebind true the given view is only
     * re-tagged and restyled, so it is never added twice. resid is the status icon used while
     * online.
     */
    final void addSwitchDeviceView(LinearLayout.LayoutParams params, final DeviceList deviceList, final NewDevice device, int resid, boolean rebind, View deviceView) {

        if (deviceView == null) {
            deviceView = getActivity().getLayoutInflater().inflate(R.layout.item_three_swtich_layout, null);
        }
        final SwitchButton threeSb = (SwitchButton) deviceView.findViewById(R.id.sb_bg);
        // Starts on, so an offline device or one without ports keeps the switch shown as on.
        threeSb.setOn(true);
        deviceView.setTag(deviceList);
        threeSb.setTag(deviceList);
        ImageView iv_device_status = (ImageView) deviceView.findViewById(R.id.iv_device_status);
        ImageButton ib_refresh = (ImageButton) deviceView.findViewById(R.id.ib_refresh);

        //判断是否在线
        if (Integer.parseInt(device.getIs_online()) == 0) {
            iv_device_status.setBackgroundResource(R.drawable.device_not_online);
            // Offline rows show the refresh button and leave the switch state unread.
            ib_refresh.setVisibility(View.VISIBLE);
        } else {
            iv_device_status.setBackgroundResource(resid);
            ib_refresh.setVisibility(View.GONE);
            threeSb.setOn(true);
            // Only the first port is read: "1" turns the switch on, "0" off, and any other value
            // leaves it on. Its port number becomes the switch value, which toggleSwitch sends as
            // the port to control; for example port 101 with value "0" shows off and stores "101".
            if (deviceList.getPorts() != null && deviceList.getPorts().get(0).getPort_value().equals("1")) {
                threeSb.setOn(true);
                threeSb.setValue(String.valueOf(deviceList.getPorts().get(0).getPort_number()));
            } else if (deviceList.getPorts() != null && deviceList.getPorts().get(0).getPort_value().equals("0")) {
                threeSb.setOn(false);
                threeSb.setValue(String.valueOf(deviceList.getPorts().get(0).getPort_number()));
            }
        }
        // A new listener built around this button and device is attached on every build, rebinds
        // included.
        PlugSwitchClickListener plugSwitchClickListener = new PlugSwitchClickListener(DevinceFragment.this, threeSb, device);

        threeSb.setOnClickListener(plugSwitchClickListener);
        bindLongClick(deviceView);
        // Only a first build names and adds the row; updateDeviceView passes rebind true with null
        // params, which would be unusable for addView.
        if (!rebind) {
            TextView textView = (TextView) deviceView.findViewById(R.id.tv_device_name);
            textView.setText(device.getName());
            container.addView(deviceView, params);
            queryDeviceStatus(device);
        }

    }

    //添加灯
    final void addLightDeviceView(LinearLayout.LayoutParams params, final DeviceList deviceList, final NewDevice device, int resid, boolean usePort102, boolean rebind, View singleView) {
        if (singleView == null) {
            singleView = getActivity().getLayoutInflater().inflate(R.layout.item_three_swtich_layout, null);
        }
        singleView.setTag(deviceList);
        final SwitchButton singleSb = (SwitchButton) singleView.findViewById(R.id.sb_bg);
        final ImageView iv_device_status = (ImageView) singleView.findViewById(R.id.iv_device_status);
        // Matched case-insensitively through toUpperCase; for this model the row keeps only its
        // status icon and name.
        if (deviceList.getDevice().getModel().toUpperCase().equals("0E00010000000A01")) {
            singleSb.setVisibility(View.GONE);    //隐藏开关按钮
        }
        //判断是否在线
        if (Integer.parseInt(device.getIs_online()) == 0) {
            iv_device_status.setBackgroundResource(R.drawable.device_not_online);
        } else {
            iv_device_status.setBackgroundResource(resid);
            // Every port is visited, but only the one with the selected number changes the state,
            // and a value other than "1" or "0" leaves it unchanged. Example: usePort102 true with
            // ports 101="1" and 102="0" gives value "102" and the switch off.
            for (NPort port : deviceList.getPorts()) {
                if (usePort102) {    //处理单火线
                    singleSb.setValue("102");
                    if (102 == port.getPort_number()) {
                        if (deviceList.getPorts() != null && port.getPort_value().equals("1")) {
                            singleSb.setOn(true);
                        } else if (deviceList.getPorts() != null && port.getPort_value().equals("0")) {
                            singleSb.setOn(false);
                        }
                    }
                } else {
                    singleSb.setValue("101");
                    if (101 == port.getPort_number()) {
                        if (deviceList.getPorts() != null && port.getPort_value().equals("1")) {
                            singleSb.setOn(true);
                        } else if (deviceList.getPorts() != null && port.getPort_value().equals("0")) {
                            singleSb.setOn(false);
                        }
                    }
                }
            }
        }
        // Unlike the other rows, this switch's listener receives only the fragment, not the button
        // or the device.
        EmptyClickListener emptyClickListener = new EmptyClickListener(DevinceFragment.this);

        singleSb.setOnClickListener(emptyClickListener);

        bindLongClick(singleView);
        if (!rebind) {
            TextView tv_device_name = (TextView) singleView.findViewById(R.id.tv_device_name);
            tv_device_name.setText(device.getName());
            container.addView(singleView, params);
            queryDeviceStatus(device);
        }


    }


    //添加传感器
    final void addSensorDeviceView(LinearLayout.LayoutParams params, final DeviceList deviceList, final NewDevice device, boolean rebind, View sensorView) {
        if (sensorView == null) {
            sensorView = getActivity().getLayoutInflater().inflate(R.layout.item_sensor_layout, null);
        }
        // The tag is set before the listeners, matching the other builders.
        sensorView.setTag(deviceList);
        ImageView iv_icon = (ImageView) sensorView.findViewById(R.id.iv_icon);
        iv_icon.setBackgroundResource(R.drawable.ic_sensor);
        sensorView.setOnClickListener(new DeviceItemClickListener(DevinceFragment.this));
        bindLongClick(sensorView);
        if (!rebind) {
            TextView tv_device_name = (TextView) sensorView.findViewById(2131361825);
            tv_device_name.setText(device.getName());

            container.addView(sensorView, params);
            queryDeviceStatus(device);
        }

    }

    //按设备ID找到已添加的视图并刷新
    static void updateDeviceView(DevinceFragment fragment, DeviceList deviceList) {
        if (deviceList.getDevice() != null) {
            for (int i = 0; i < fragment.container.getChildCount(); i++) {
                if (fragment.container.getChildAt(i).getTag() != null) {
                    DeviceList tag = (DeviceList) fragment.container.getChildAt(i).getTag();
                    // tag.getDevice() is used without a null check, so every tagged row must hold
                    // a device.
                    if (deviceList.getDevice().getId().equals(tag.getDevice().getId())) {
                        View childView = fragment.container.getChildAt(i);
                        switch (deviceList.getDevice().getModel().toUpperCase()) {
                            case "0E00010000000007":
                                fragment.addSensorDeviceView(null, deviceList, deviceList.getDevice(), true, childView);
                                break;
                            case "0E00010000000008":
                                fragment.addCurtainDeviceView(null, deviceList, deviceList.getDevice(), true, childView);
                                break;
                            case "0E0001000000000A":
                                fragment.addSwitchDeviceView(null, deviceList, deviceList.getDevice(), 2130837679, true, childView);
                                break;
                            case "0E0001000000000B":
                                fragment.addTwoSwitchDeviceView(null, deviceList, deviceList.getDevice(), true, childView);
                                break;
                            case "0E0001000000000C":
                                fragment.addThreeSwitchDeviceView(null, deviceList, deviceList.getDevice(), true, childView);
                                break;
                            case "0E0001000000000E":
                                fragment.addSwitchDeviceView(null, deviceList, deviceList.getDevice(), 2130837760, true, childView);
                                break;
                            case "0E00010000000A01":
                                fragment.addLightDeviceView(null, deviceList, deviceList.getDevice(), 2130837601, true, true, childView);
                                break;
                            case "0E00010000000A02":
                                fragment.addLightDeviceView(null, deviceList, deviceList.getDevice(), 2130837540, false, true, childView);
                                break;
                            case "0E00010000000A03":
                            case "0E00010000000006":
                                fragment.addLightDeviceView(null, deviceList, deviceList.getDevice(), 2130837508, true, true, childView);
                                break;
                            default:
                                break;
                        }
                        // Returns after the first match, so only one row per device id is ever
                        // refreshed.
                        return;
                    }
                }
            }
        }
    }

    //刷新单个设备
    static void refreshDevice(DevinceFragment fragment, NewDevice device) {
        // The loading dialog stays up until DevicePortsCallback handles the result.
        fragment.showLoading(fragment.getString(R.string.loading_devices));
        // Only the device id is sent; the device object travels in the callback together with the
        // fragment.
        SmartHomeApi.findDeviceOne(device.getId(), new DevicePortsCallback(fragment, device));
    }

    //控制窗帘
    static void controlCurtain(DevinceFragment fragment, NewDevice device, ThreeSwitchButtonCurtain curtain, int position, String value) {
        fragment.showLoading(fragment.getString(R.string.loading_devices));
        // curtain.portNumber is the port sent with value; the control and position are handed to
        // CurtainCommandCallback.
        SmartHomeApi.controlDevice(device.getId(), curtain.portNumber, value, new CurtainCommandCallback(fragment, curtain, position));
    }

    //控制开关
    static void toggleSwitch(DevinceFragment fragment, SwitchButton switchButton, NewDevice device, boolean on) {
        // Sends "1" for on or "0" for off to the port stored in the button's value by its row
        // builder, e.g. port 102 for a light row built with usePort102. Unlike the curtain
        // command, no loading dialog is shown.
        SmartHomeApi.controlDevice(device.getId(), switchButton.getValue(), on ? "1" : "0", new SwitchCommandCallback(fragment, switchButton, on));
    }

    //登录设备
    static void loginDevice(DevinceFragment fragment, String deviceId, String deviceSn) {
        // Kept on the fragment before the status request starts.
        fragment.deviceSn = deviceSn;
        FunSupport.getInstance().setLoginType(FunLoginType.LOGIN_BY_INTENTT);
        // Registering here lets the status answer reach onDeviceStatusChanged; onDestroy removes
        // the registration.
        FunSupport.getInstance().registerOnFunDeviceListener(fragment);
        FunSupport.getInstance().requestDeviceStatus(FunDevType.EE_DEV_NORMAL_MONITOR, deviceId);
    }

    //按房间显示设备
    static void showRooms(DevinceFragment fragment, ArrayList rooms) {
        // Every row is removed first, so each call rebuilds the list from rooms alone.
        fragment.container.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 2);
        fragment.getActivity().getLayoutInflater().inflate(2130903123, null);
        // Each room adds an untagged header row with its name, then its device rows, so rows
        // appear grouped under their room in server order.
        for (int i = 0; i < rooms.size(); i++) {
            ArrayList<DeviceList> devices = ((Room) rooms.get(i)).getDevices();
            View roomView = fragment.getActivity().getLayoutInflater().inflate(2130903143, null);
            ((TextView) roomView.findViewById(2131362117)).setText(((Room) rooms.get(i)).getName());
            fragment.container.addView(roomView, params);
            if (devices != null) {
                for (int j = 0; j < devices.size(); j++) {
                    // Every DeviceList gets its room's name and id before any row for that room is
                    // built.
                    DeviceList item = devices.get(j);
                    item.setName(((Room) rooms.get(i)).getName());
                    item.setRoom_id(((Room) rooms.get(i)).getId());
                }
                for (DeviceList item : devices) {
                    NewDevice device = item.getDevice();
                    //这些型号不在此显示
                    if ("0E00010000000002".equalsIgnoreCase(device.getModel())
                            || "0E00010000000012".equalsIgnoreCase(device.getModel())
                            || "0E00010000000022".equalsIgnoreCase(device.getModel())
                            || "0E00010000000003".equalsIgnoreCase(device.getModel())
                            || "0E00010000000009".equalsIgnoreCase(device.getModel())) {
                        continue;
                    }
                    // Models compare ignoring case; a model missing from this chain gets no row.
                    if ("0E00010000000007".equalsIgnoreCase(device.getModel())) {
                        fragment.addSensorDeviceView(params, item, device, false, null);
                    } else if ("0E0001000000000A".equalsIgnoreCase(device.getModel())) {
                        fragment.addSwitchDeviceView(params, item, device, 2130837679, false, null);
                    } else if ("0E0001000000000B".equalsIgnoreCase(device.getModel())) {
                        fragment.addTwoSwitchDeviceView(params, item, device, false, null);
                    } else if ("0E0001000000000C".equalsIgnoreCase(device.getModel())) {
                        fragment.addThreeSwitchDeviceView(params, item, device, false, null);
                    } else if ("0E00010000000008".equalsIgnoreCase(device.getModel())) {
                        fragment.addCurtainDeviceView(params, item, device, false, null);
                    } else if ("0E00010000000A02".equalsIgnoreCase(device.getModel())) {
                        fragment.addLightDeviceView(params, item, device, 2130837540, false, false, null);
                    } else if ("0E00010000000A01".equalsIgnoreCase(device.getModel())) {
                        fragment.addLightDeviceView(params, item, device, 2130837601, true, false, null);
                    } else if ("0E00010000000A03".equalsIgnoreCase(device.getModel())) {
                        // This model and 0e00010000000006 share the same icon and read port 102,
                        // matching their shared case in updateDeviceView.
                        fragment.addLightDeviceView(params, item, device, 2130837508, true, false, null);
                    } else if ("0e00010000000006".equalsIgnoreCase(device.getModel())) {
                        fragment.addLightDeviceView(params, item, device, 2130837508, true, false, null);
                    } else if ("0E0001000000000E".equalsIgnoreCase(device.getModel())) {
                        fragment.addSwitchDeviceView(params, item, device, 2130837760, false, null);
                    }
                }
            }
        }
    }


    //查询设备状态
    private void queryDeviceStatus(NewDevice device) {
        // Starts one plain thread per row built, so a house with n listed devices starts n threads
        // on each load; DeviceDetailCallback receives the result.
        new Thread(new DeviceStatusTask(device.getId(), new DeviceDetailCallback(DevinceFragment.this))).start();
    }

    //双联开关
    final void addTwoSwitchDeviceView(LinearLayout.LayoutParams params, final DeviceList deviceList, final NewDevice device, boolean rebind, View doubleSwitchView) {
        if (doubleSwitchView == null) {
            doubleSwitchView = getActivity().getLayoutInflater().inflate(R.layout.item_double_layout, null);
        }
        SwitchButton doubleSb1 = (SwitchButton) doubleSwitchView.findViewById(R.id.sb_bg);
        SwitchButton doubleSb2 = (SwitchButton) doubleSwitchView.findViewById(R.id.sb_bg_fan);
        LinearLayout online_layout = (LinearLayout) doubleSwitchView.findViewById(R.id.online_layout);
        LinearLayout offline_Layout = (LinearLayout) doubleSwitchView.findViewById(R.id.offline_layout);
        ImageView iv_device_status = (ImageView) doubleSwitchView.findViewById(R.id.iv_device_status);

        // The row is tagged before the online check so updateDeviceView can find it even while
        // offline.
        doubleSwitchView.setTag(deviceList);

        if (Integer.parseInt(device.getIs_online()) == 0) {
            iv_device_status.setBackgroundResource(R.drawable.icon_device_unlink);
            online_layout.setVisibility(View.GONE);
            offline_Layout.setVisibility(View.VISIBLE);
        } else {
            iv_device_status.setBackgroundResource(R.drawable.device_online);
            online_layout.setVisibility(View.VISIBLE);
            offline_Layout.setVisibility(View.GONE);
            for (NPort port : deviceList.getPorts()) {
                int port_Number = port.getPort_number();
                switch (port_Number) {
                    case 101:
                        doubleSb1.setValue(String.valueOf(port_Number));
                        // A value other than "1" or "0" leaves the button unchanged; on a rebind
                        // that keeps its previous state.
                        if (port.getPort_value().equals("1")) {
                            doubleSb1.setOn(true);
                        } else if (port.getPort_value().equals("0")) {
                            doubleSb1.setOn(false);
                        }
                        break;
                    case 102:
                        doubleSb2.setValue(String.valueOf(port_Number));
                        if (port.getPort_value().equals("1")) {
                            doubleSb2.setOn(true);
                        } else if (port.getPort_value().equals("0")) {
                            doubleSb2.setOn(false);
                        }
                        break;
                }
            }
        }

        // Each button gets its own listener bound to that button and the device.
        LightSwitchClickListener lightSwitchClickListener = new LightSwitchClickListener(DevinceFragment.this, doubleSb1, device);
        FanSwitchClickListener fanSwitchClickListener = new FanSwitchClickListener(DevinceFragment.this, doubleSb2, device);

        doubleSb1.setOnClickListener(lightSwitchClickListener);
        doubleSb2.setOnClickListener(fanSwitchClickListener);

        bindLongClick(doubleSwitchView);

        if (!rebind) {
            TextView tvDeviceName = (TextView) doubleSwitchView.findViewById(R.id.tv_device_name);
            tvDeviceName.setText(device.getName());
            container.addView(doubleSwitchView, params);
            queryDeviceStatus(device);
        }

    }

    //插座、灯、插排开关
    final void addThreeSwitchDeviceView(LinearLayout.LayoutParams params, final DeviceList deviceList, final NewDevice device, boolean rebind, View threeSocketView) {

        // Unlike the other builders, a fresh view is inflated whenever rebind is false, whatever
        // view was passed in, and the passed view is used only on rebind, where it must not be
        // null.
        if (!rebind) {
            threeSocketView = getActivity().getLayoutInflater().inflate(R.layout.item_threesocket_layout, null);
        }

        threeSocketView.setTag(deviceList);
        SwitchButton socketSbBg = (SwitchButton) threeSocketView.findViewById(R.id.sb_bg);
        SwitchButton lightSbBg = (SwitchButton) threeSocketView.findViewById(R.id.sb_bg_fan);
        SwitchButton outletSbBg = (SwitchButton) threeSocketView.findViewById(R.id.sb_bg_led);
        LinearLayout online_layout = (LinearLayout) threeSocketView.findViewById(R.id.online_layout);
        LinearLayout offline_Layout = (LinearLayout) threeSocketView.findViewById(R.id.offline_layout);
        ImageView iv_device_status = (ImageView) threeSocketView.findViewById(R.id.iv_device_status);

        // Offline shows the offline layout; online maps ports 101, 102 and 103 to the three
        // buttons in that order and ignores other numbers.
        if (Integer.parseInt(device.getIs_online()) == 0) {     //判断离线
            iv_device_status.setBackgroundResource(2130837717);
            online_layout.setVisibility(View.GONE);
            offline_Layout.setVisibility(View.VISIBLE);
        } else {
            iv_device_status.setBackgroundResource(R.drawable.device_three_status);
            online_layout.setVisibility(View.VISIBLE);
            offline_Layout.setVisibility(View.GONE);


            for (NPort port : deviceList.getPorts()) {
                int port_Number = port.getPort_number();
                switch (port_Number) {
                    case 101:
                        socketSbBg.setValue(String.valueOf(port_Number));
                        if (port.getPort_value().equals("1")) {
                            socketSbBg.setOn(true);
                        } else if (port.getPort_value().equals("0")) {
                            socketSbBg.setOn(false);
                        }
                        break;

                    case 102:
                        lightSbBg.setValue(String.valueOf(port_Number));
                        if (port.getPort_value().equals("1")) {
                            lightSbBg.setOn(true);
                        } else if (port.getPort_value().equals("0")) {
                            lightSbBg.setOn(false);
                        }
                        break;

                    case 103:
                        outletSbBg.setValue(String.valueOf(port_Number));
                        if (port.getPort_value().equals("1")) {
                            outletSbBg.setOn(true);
                        } else if (port.getPort_value().equals("0")) {
                            outletSbBg.setOn(false);
                        }
                        break;

                }

            }

        }
        // Pairs the socket listener with port 101's button, the outlet listener with port 102's,
        // and the toggle listener with port 103's.
        SocketSwitchClickListener socketSwitchClickListener = new SocketSwitchClickListener(DevinceFragment.this, socketSbBg, device);
        OutletSwitchClickListener outletSwitchClickListener = new OutletSwitchClickListener(DevinceFragment.this, lightSbBg, device);
        SwitchToggleClickListener switchToggleClickListener = new SwitchToggleClickListener(DevinceFragment.this, outletSbBg, device);


        socketSbBg.setOnClickListener(socketSwitchClickListener);
        lightSbBg.setOnClickListener(outletSwitchClickListener);
        outletSbBg.setOnClickListener(switchToggleClickListener);

        bindLongClick(threeSocketView);

        if (!rebind) {
            TextView textView = (TextView) threeSocketView.findViewById(R.id.tv_device_name);
            textView.setText(device.getName());
            container.addView(threeSocketView, params);
            queryDeviceStatus(device);
        }

    }

    static void clearDevice(DevinceFragment fragment) {
        // Drops the FunDevice last stored by onDeviceStatusChanged.
        fragment.device = null;
    }


    /**
     * 添加窗帘设备
     */
    final void addCurtainDeviceView(LinearLayout.LayoutParams params, final DeviceList deviceList, final NewDevice device, boolean rebind, View windowView) {
        if (windowView == null) {
            windowView = getActivity().getLayoutInflater().inflate(R.layout.item_device_layout, null);
        }
        ThreeSwitchButtonCurtain tsb = (ThreeSwitchButtonCurtain) windowView.findViewById(R.id.threeSwitch);
        windowView.setTag(deviceList);
        ImageView statusImage = (ImageView) windowView.findViewById(2131362133);

        // The control is tagged with the NewDevice, while the row itself carries the DeviceList.
        tsb.setTag(device);

        byte[] array = {0x01, 0x02, 0x03};
        // A new Port is built and set on every call, rebinds included.
        Port port = new Port((byte) 0x01, array);
        port.setOperateValues(array);
        tsb.setPort(port);

        if (Integer.parseInt(device.getIs_online()) == 0) {
            statusImage.setBackgroundResource(2130837720);
            // Offline resets the control's buttons instead of reading a state.
            tsb.resetButtons();
        } else {
            statusImage.setBackgroundResource(R.drawable.window_online);
            if (deviceList.getPorts() != null && deviceList.getPorts().get(0).getPort_value().equals(tsb.leftValue)) {
                tsb.setState(1);
            } else if (deviceList.getPorts() != null && deviceList.getPorts().get(0).getPort_value().equals(tsb.rightValue)) {
                tsb.setState(3);
            } else {
                tsb.setState(2);
            }
        }

        // A new listener bound to this control is attached on every build.
        tsb.setListener(new CurtainPositionListener(DevinceFragment.this, tsb));

        bindLongClick(windowView);

        if (!rebind) {
            TextView windTextView = (TextView) windowView.findViewById(R.id.tv_device_name);
            windTextView.setText(device.getName());
            container.addView(windowView, params);
            queryDeviceStatus(device);
        }

    }

    /**
     * Reads the current house from the app singleton on each call, so a house chosen elsewhere is
     * picked up on the next load. With no house, house becomes null, which blocks the add button,
     * houseId keeps its old value, nothing is requested and the rows already shown stay.
     */
    public final void loadDevices() {
        house = SmartHomeApp.getInstance().currentHouse;
        if (house != null) {
            houseId = house.getId();

            // The dialog is shown before the request and is not dismissed in this method.
            showLoading(getString(R.string.loading_devices));
            SmartHomeApi.findRooms(houseId, new RoomListCallback(this));
        }

    }

    /**
     * Only one delayed refresh is ever pending: onDeviceStatusChanged removes any queued message
     * with this code before posting a new one.
     */
    private final int refreshMessage = 0x100;
    private Handler refreshHandler = new DeviceAddHandler(this);
    /**
     * Last FunDevice reported to onDeviceStatusChanged; clearDevice resets it to null.
     */
    FunDevice device;
    String deviceSn;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on other screens appear on return.
        loadDevices();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device, container, false);
        this.container = (LinearLayout) view.findViewById(R.id.CLayout);

        // Both views come from the host activity, so its layout must contain these ids or the
        // listener calls below throw NullPointerException.
        titleView = (TextView) getActivity().findViewById(R.id.tv_title);
        addDeviceButton = (ImageButton) getActivity().findViewById(R.id.btn_add);

        addDeviceButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
        titleView.setVisibility(View.GONE);
        refreshView = (ImageView) view.findViewById(R.id.iv_user_photo);
        refreshView.setOnClickListener(this);
        // onResume also calls loadDevices, so the first display requests the rooms twice.
        loadDevices();
        return view;
    }

    @Override
    public void onDestroy() {
        // 移除登陆设备监听
        FunSupport.getInstance().removeOnFunDeviceListener(this);
        // Drops queued refresh messages so none is handled after the fragment is destroyed.
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onDeviceStatusChanged(FunDevice funDevice) {
        // Stored even when offline, so device always holds the latest reported device.
        device = funDevice;
        // Online restarts a one-second delay, so a burst of online reports yields a single refresh
        // message one second after the last one.
        if (funDevice.devStatus == FunDevStatus.STATUS_ONLINE) {
            if (refreshHandler != null) {
                refreshHandler.removeMessages(refreshMessage);
                refreshHandler.sendEmptyMessageDelayed(refreshMessage, 1000L);
            }
        } else {
            // Any other status shows a short toast and posts nothing.
            Toast.makeText(getActivity(), R.string.cannot_login_device_offline, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The remaining listener callbacks either do nothing or only write a fixed error-level log
     * line.
     */
    @Override
    public void onDeviceListChanged() {
    }

    @Override
    public void onDeviceAddedSuccess() {
        Log.e("--------onDeviceAddedSuccess---------", "onDeviceAddedSuccess");
    }

    @Override
    public void onDeviceAddedFailed(Integer errorId) {
        Log.e("--------onDeviceAddedFailed---------", "onDeviceAddedFailed");
    }

    @Override
    public void onLanDeviceListChanged() {
        Log.e("--------onLanDeviceListChanged---------", "onLanDeviceListChanged");
    }

    @Override
    public void onDeviceRemovedSuccess() {
        Log.e("--------onDeviceRemovedSuccess---------", "onDeviceRemovedSuccess");
    }

    @Override
    public void onDeviceRemovedFailed(Integer errorId) {
        Log.e("--------onDeviceRemovedFailed---------", "onDeviceRemovedFailed");
    }

    @Override
    public void onAPDeviceListChanged() {
        Log.e("--------onAPDeviceListChanged---------", "onAPDeviceListChanged");
    }
}
