/* Stand-in for the XM camera SDK (FunSDK): which configs are read device-wide and which per channel. */
package com.lib.funsdk.support.config;

public class DeviceConfigType {
    public static final String[] DeviceConfigCommon = {
            "SystemInfo", "Camera.Param", "Camera.ParamEx", "Simplify.Encode", "OPTimeSetting"};
    public static final String[] DeviceConfigByChannel = {"AVEnc.VideoWidget", "fVideo.OsdLogo"};
}
