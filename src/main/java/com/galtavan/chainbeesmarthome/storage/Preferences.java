/*
 * Reads and writes values in the private smarthome SharedPreferences file: the highest platform id
 * and alarm id are stored as longs, and the camera setting is read back as an int.
 */
package com.galtavan.chainbeesmarthome.storage;

import android.content.Context;

public final class Preferences {

    /**
     * 设置最大的PlatformId
     */
    public static void setMaxPlatformId(Context context, long maxPlatformId) {
        // commit writes synchronously, and its boolean result is discarded.
        context.getSharedPreferences("smarthome", Context.MODE_PRIVATE)
                .edit().putLong("max_platformId", maxPlatformId).commit();
    }

    /**
     * Stores the newest alarm message id; MessageFragment reads it back as "max_alarmId".
     */
    public static void setMaxAlarmId(Context context, long maxAlarmId) {
        context.getSharedPreferences("smarthome", Context.MODE_PRIVATE)
                .edit().putLong("max_alarmId", maxAlarmId).commit();
    }
    /**
     * 获取摄像头设置
     * @return 未设置时返回-1
     */
    public static int getCamera(Context context) {
        return context.getSharedPreferences("smarthome", Context.MODE_PRIVATE).getInt("camera", -1);
    }
}
