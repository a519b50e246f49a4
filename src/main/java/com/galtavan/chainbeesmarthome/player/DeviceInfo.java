/*
 * Holds a manufacturer-comma-model string, computed once from Build.
 */
package com.galtavan.chainbeesmarthome.player;

import android.os.Build;

public final class DeviceInfo {

    /**
     * 设备信息
     */
    public static String deviceInfo = Build.MANUFACTURER + "," + Build.MODEL;

}
