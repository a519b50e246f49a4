package com.lib;

/**
 * Default config kinds, numbered 0 to 9 without gaps. There is no NR count entry here, so a loop
 * bound must be written by hand as 10.
 */
public interface SDKCONST$SDK_DefaultConfigKinds {
    public static final int SDK_DEFAULT_CFG_ALARM = 5;
    public static final int SDK_DEFAULT_CFG_CAMERA_PARAM = 9;
    public static final int SDK_DEFAULT_CFG_ENCODE = 1;
    public static final int SDK_DEFAULT_CFG_GENERAL = 0;
    public static final int SDK_DEFAULT_CFG_NET_COMMON = 4;
    public static final int SDK_DEFAULT_CFG_NET_SERVICE = 3;
    public static final int SDK_DEFAULT_CFG_PREVIEW = 8;
    public static final int SDK_DEFAULT_CFG_PTZCOMM = 6;
    public static final int SDK_DEFAULT_CFG_RECORD = 2;
    public static final int SDK_DEFAULT_CFG_USERMANAGER = 7;
}
