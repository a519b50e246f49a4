/* Stand-in for the XM camera SDK (FunSDK): one camera as the SDK knows it, with the configs read from it. */
package com.lib.funsdk.support.models;

import com.lib.funsdk.support.config.AVEncVideoWidget;
import com.lib.funsdk.support.config.BaseConfig;
import com.lib.funsdk.support.config.CameraParam;
import com.lib.funsdk.support.config.ChannelTitle;
import com.lib.funsdk.support.config.OPTimeSetting;
import com.lib.sdk.struct.SDK_ChannelNameConfigAll;

import java.util.HashMap;
import java.util.Map;

public class FunDevice {
    public FunDevType devType;
    public FunDevStatus devStatus = FunDevStatus.STATUS_UNKNOWN;
    public int CurrChannel;
    public boolean isRemote = true;
    /** Null until SystemInfo or the channel names have been read. */
    public SDK_ChannelNameConfigAll channel;

    private final int id;
    private final String devSn;
    private boolean login;
    private boolean connected;
    private final Map<String, BaseConfig> configs = new HashMap<String, BaseConfig>();

    public FunDevice(int id, String devSn) {
        this.id = id;
        this.devSn = devSn;
    }

    public int getId() {
        return id;
    }

    public String getDevSn() {
        return devSn;
    }

    public boolean hasLogin() {
        return login;
    }

    public boolean hasConnected() {
        return connected;
    }

    /** Set by FunSupport when a login succeeds or the device is closed. */
    public void setLogin(boolean login) {
        this.login = login;
        this.connected = login;
    }

    /** The config stored under the name, or null. */
    public synchronized BaseConfig getConfig(String name) {
        return configs.get(name);
    }

    /** The config stored under the name; one of the right class is made and stored when absent. */
    public synchronized BaseConfig checkConfig(final String name) {
        BaseConfig config = configs.get(name);
        if (config == null) {
            config = newConfig(name);
            configs.put(name, config);
        }
        return config;
    }

    public synchronized void setConfig(BaseConfig config) {
        configs.put(config.getConfigName(), config);
    }

    public boolean isSupportPTZ() {
        return true;
    }

    static BaseConfig newConfig(final String name) {
        if (AVEncVideoWidget.CONFIG_NAME.equals(name)) {
            return new AVEncVideoWidget();
        } else if (CameraParam.CONFIG_NAME.equals(name)) {
            return new CameraParam();
        } else if (OPTimeSetting.CONFIG_NAME.equals(name)) {
            return new OPTimeSetting();
        } else if (ChannelTitle.CONFIG_NAME.equals(name)) {
            return new ChannelTitle();
        }
        return new BaseConfig() {
            @Override
            public String getConfigName() {
                return name;
            }
        };
    }
}
