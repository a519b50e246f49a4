/*
 * Stand-in for the XM camera SDK's FunSupport (the SDK talks to real cameras, which can't be had
 * here). It keeps the devices, logins and configs it is given in memory and answers the listeners the
 * way the SDK does: always later, on the main thread.
 */
package com.lib.funsdk.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lib.SDKCONST.SDKCONST$SDK_RET_CODE;
import com.lib.funsdk.support.config.BaseConfig;
import com.lib.funsdk.support.models.FunDevStatus;
import com.lib.funsdk.support.models.FunDevType;
import com.lib.funsdk.support.models.FunDevice;
import com.lib.funsdk.support.models.FunLoginType;
import com.lib.funsdk.support.utils.DeviceWifiManager;
import com.lib.sdk.struct.SDK_ChannelNameConfigAll;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FunSupport {
    private static final FunSupport INSTANCE = new FunSupport();
    /** Error the SDK reports for a wrong device password. */
    static final int ERROR_PASSWORD_NOT_VALID = SDKCONST$SDK_RET_CODE.H264_DVR_PASSWORD_NOT_VALID;

    private Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnFunDeviceListener> deviceListeners = new ArrayList<OnFunDeviceListener>();
    private final List<OnFunDeviceOptListener> optListeners = new ArrayList<OnFunDeviceOptListener>();
    private final List<OnFunDeviceWiFiConfigListener> wifiListeners = new ArrayList<OnFunDeviceWiFiConfigListener>();
    /** Every device met, by serial; the added ones are also in addedDevices. */
    private final Map<String, FunDevice> knownDevices = new HashMap<String, FunDevice>();
    private final List<FunDevice> addedDevices = new ArrayList<FunDevice>();
    /** The password each camera accepts; a camera with none set accepts any. */
    private final Map<String, String> devicePasswords = new HashMap<String, String>();
    private final Set<String> offlineDevices = new HashSet<String>();
    private FunLoginType loginType;
    private int nextId = 1;
    private int[] lastPtzCommand;
    private String wifiConfigSsid;

    /** Password used in the last successful login. */
    public String NativeLoginPsw;

    public static FunSupport getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        FunPath.init(context);
        FunDevicePassword.getInstance().init(context);
        term();
    }

    public synchronized void term() {
        deviceListeners.clear();
        optListeners.clear();
        wifiListeners.clear();
        addedDevices.clear();
        knownDevices.clear();
        NativeLoginPsw = null;
    }

    public void setLoginType(FunLoginType type) {
        loginType = type;
    }

    public synchronized void registerOnFunDeviceListener(OnFunDeviceListener listener) {
        if (!deviceListeners.contains(listener)) {
            deviceListeners.add(listener);
        }
    }

    public synchronized void removeOnFunDeviceListener(OnFunDeviceListener listener) {
        deviceListeners.remove(listener);
    }

    public synchronized void registerOnFunDeviceOptListener(OnFunDeviceOptListener listener) {
        if (!optListeners.contains(listener)) {
            optListeners.add(listener);
        }
    }

    public synchronized void removeOnFunDeviceOptListener(OnFunDeviceOptListener listener) {
        optListeners.remove(listener);
    }

    public synchronized void registerOnFunDeviceWiFiConfigListener(OnFunDeviceWiFiConfigListener listener) {
        if (!wifiListeners.contains(listener)) {
            wifiListeners.add(listener);
        }
    }

    public synchronized void removeOnFunDeviceWiFiConfigListener(OnFunDeviceWiFiConfigListener listener) {
        wifiListeners.remove(listener);
    }

    /** Looks the camera up by serial and reports its state to the device listeners. */
    public boolean requestDeviceStatus(FunDevType type, String devSn) {
        final FunDevice device;
        synchronized (this) {
            device = deviceFor(devSn);
            device.devType = type;
            device.devStatus = offlineDevices.contains(devSn) ? FunDevStatus.STATUS_OFFLINE : FunDevStatus.STATUS_ONLINE;
        }
        for (final OnFunDeviceListener listener : deviceListeners()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDeviceStatusChanged(device);
                }
            });
        }
        return true;
    }

    public void addDevice(FunDevice device) {
        synchronized (this) {
            if (!addedDevices.contains(device)) {
                addedDevices.add(device);
            }
            knownDevices.put(device.getDevSn(), device);
        }
        for (final OnFunDeviceListener listener : deviceListeners()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDeviceListChanged();
                }
            });
        }
    }

    public synchronized FunDevice findDeviceById(int id) {
        for (FunDevice device : addedDevices) {
            if (device.getId() == id) {
                return device;
            }
        }
        return null;
    }

    public synchronized FunDevice findDeviceBySn(String devSn) {
        return knownDevices.get(devSn);
    }

    /** Logs in: the right password succeeds (and is kept in NativeLoginPsw), any other fails. */
    public boolean requestDeviceLogin(final FunDevice device, String pwd) {
        String expected;
        synchronized (this) {
            expected = devicePasswords.get(device.getDevSn());
        }
        final boolean ok = !offlineDevices.contains(device.getDevSn())
                && (expected == null || expected.equals(pwd == null ? "" : pwd));
        if (ok) {
            NativeLoginPsw = pwd;
            device.setLogin(true);
        }
        for (final OnFunDeviceOptListener listener : optListeners()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (ok) {
                        listener.onDeviceLoginSuccess(device);
                    } else {
                        listener.onDeviceLoginFailed(device, ERROR_PASSWORD_NOT_VALID);
                    }
                }
            });
        }
        return true;
    }

    public boolean requestDeviceConfig(FunDevice device, String name) {
        return requestDeviceConfig(device, name, 0);
    }

    /** Reads a config from the camera into the device; SystemInfo also brings the channel count. */
    public boolean requestDeviceConfig(final FunDevice device, final String name, final int channel) {
        device.checkConfig(name);
        if ("SystemInfo".equals(name)) {
            fillChannels(device);
        }
        for (final OnFunDeviceOptListener listener : optListeners()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDeviceGetConfigSuccess(device, name, channel);
                }
            });
        }
        return true;
    }

    public boolean requestGetDevChnName(final FunDevice device) {
        fillChannels(device);
        return true;
    }

    /** Writes a config to the camera: the device keeps it. */
    public boolean requestDeviceSetConfig(final FunDevice device, final BaseConfig config) {
        device.setConfig(config);
        for (final OnFunDeviceOptListener listener : optListeners()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDeviceSetConfigSuccess(device, config.getConfigName());
                }
            });
        }
        return true;
    }

    public boolean requestDeviceCmdGeneral(final FunDevice device, final BaseConfig config) {
        for (final OnFunDeviceOptListener listener : optListeners()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDeviceOptionSuccess(device, config.getConfigName());
                }
            });
        }
        return true;
    }

    /** Pan/tilt: cmd 0 up, 1 down, 2 left, 3 right (-1 none); stop=false starts moving, true stops. */
    public boolean requestDevicePTZControl(FunDevice device, int cmd, boolean stop) {
        // Only the last command is kept, for getLastPtzCommand, and no camera is sent anything,
        // whereas the SDK passes pan/tilt commands on to the camera.
        if (cmd >= 0) {
            lastPtzCommand = new int[]{device.getId(), cmd, stop ? 1 : 0};
        }
        return true;
    }

    /** The last pan/tilt command: device id, direction, 1 when it was a stop. */
    public int[] getLastPtzCommand() {
        return lastPtzCommand;
    }

    public DeviceWifiManager getDeviceWifiManager() {
        return new DeviceWifiManager(context);
    }

    public boolean getSaveNativePassword() {
        return false;
    }

    /** Camera Wi-Fi quick config: a camera joins and reports with a serial made from the SSID. */
    public boolean startWiFiQuickConfig(String ssid, String password) {
        wifiConfigSsid = ssid;
        final FunDevice device;
        synchronized (this) {
            device = deviceFor(String.format("XM%014X", (ssid == null ? 0 : ssid.hashCode()) & 0xffffffffL));
            device.devType = FunDevType.EE_DEV_NORMAL_MONITOR;
            device.devStatus = FunDevStatus.STATUS_ONLINE;
        }
        for (final OnFunDeviceWiFiConfigListener listener : wifiListeners()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (wifiConfigSsid != null) {
                        listener.onDeviceWiFiConfigSetted(device);
                    }
                }
            });
        }
        return true;
    }

    public void stopWiFiQuickConfig() {
        wifiConfigSsid = null;
    }

    /** Sets the password the camera with this serial accepts (null: any). */
    public synchronized void setDeviceLoginPassword(String devSn, String pwd) {
        devicePasswords.put(devSn, pwd);
    }

    /** Marks the camera with this serial as offline (or online again). */
    public synchronized void setDeviceOffline(String devSn, boolean offline) {
        if (offline) {
            offlineDevices.add(devSn);
        } else {
            offlineDevices.remove(devSn);
        }
    }

    private FunDevice deviceFor(String devSn) {
        FunDevice device = knownDevices.get(devSn);
        if (device == null) {
            device = new FunDevice(nextId++, devSn);
            knownDevices.put(devSn, device);
        }
        return device;
    }

    private static void fillChannels(FunDevice device) {
        if (device.channel == null) {
            SDK_ChannelNameConfigAll channels = new SDK_ChannelNameConfigAll();
            channels.nChnCount = 1;
            device.channel = channels;
        }
    }

    private synchronized List<OnFunDeviceListener> deviceListeners() {
        return new ArrayList<OnFunDeviceListener>(deviceListeners);
    }

    private synchronized List<OnFunDeviceOptListener> optListeners() {
        return new ArrayList<OnFunDeviceOptListener>(optListeners);
    }

    private synchronized List<OnFunDeviceWiFiConfigListener> wifiListeners() {
        return new ArrayList<OnFunDeviceWiFiConfigListener>(wifiListeners);
    }
}
