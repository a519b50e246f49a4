/*
 * Stand-in for the JPush push SDK (a remote push service that can't be had here): it keeps the alias
 * it is given and answers the callback at once.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialised;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Sets a flag only; JPush starts its service.
     */
    public static void init(Context context) {
        initialised = true;
    }

    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        alias = newAlias;
        if (callback != null) {
            callback.gotResult(0, newAlias, null);
        }
    }

    /** The alias last set, for checks. */
    public static String getAlias() {
        return alias;
    }
}
