/*
 * Stand-in for the XM camera SDK (FunSDK): the store of device passwords, kept in the
 * SharedPreferences "fun_dev_pwd" (in memory until FunSupport.init gives it a context).
 */
package com.lib.funsdk.support;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class FunDevicePassword {
    private static final FunDevicePassword INSTANCE = new FunDevicePassword();
    private final Map<String, String> passwords = new HashMap<String, String>();
    private SharedPreferences prefs;

    public static FunDevicePassword getInstance() {
        return INSTANCE;
    }

    synchronized void init(Context context) {
        prefs = context.getSharedPreferences("fun_dev_pwd", Context.MODE_PRIVATE);
        passwords.clear();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            passwords.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /** The password saved for the serial, or null. */
    public synchronized String getDevicePassword(String devSn) {
        return passwords.get(devSn);
    }

    public synchronized boolean saveDevicePassword(String devSn, String pwd) {
        if (devSn == null) {
            return false;
        }
        passwords.put(devSn, pwd);
        if (prefs != null) {
            prefs.edit().putString(devSn, pwd).apply();
        }
        return true;
    }
}
