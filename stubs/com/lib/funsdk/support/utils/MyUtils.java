/* Stand-in for the XM camera SDK (FunSDK): network helper. */
package com.lib.funsdk.support.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MyUtils {

    /** True when the active network is connected Wi-Fi (the same test the camera screen makes). */
    public static boolean detectWifiNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && "WIFI".equalsIgnoreCase(info.getTypeName());
    }
}
