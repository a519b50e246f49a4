/* Stand-in for the XM camera SDK (FunSDK): the device clock config ("yyyy-MM-dd HH:mm:ss"). */
package com.lib.funsdk.support.config;

public class OPTimeSetting extends BaseConfig {
    public static final String CONFIG_NAME = "OPTimeSetting";
    private String mSysTime;

    @Override
    public String getConfigName() {
        return CONFIG_NAME;
    }

    public void setmSysTime(String sysTime) {
        this.mSysTime = sysTime;
    }
}
