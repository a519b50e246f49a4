package com.galtavan.chainbeesmarthome.player;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The local time as the lists show it ("last refreshed").
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    public static String getCurrentTime() {
        // A new formatter each call, because SimpleDateFormat instances are not safe to share
        // across threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
