/* Stand-in for the XM camera SDK (FunSDK): device kinds. */
package com.lib.funsdk.support.models;

public enum FunDevType {
    EE_DEV_NORMAL_MONITOR, EE_DEV_LAMP_FISHEYE
}
