/* Stand-in for the XM camera SDK's native entry points (FunSDK): only the local password store is used. */
package com.lib;

import java.util.HashMap;
import java.util.Map;

public class FunSDK {
    private static final Map<String, String> LOCAL_PASSWORDS = new HashMap<String, String>();

    /** Stores the password the SDK uses for this device and user; 0 on success. */
    public static synchronized int DevSetLocalPwd(String devSn, String user, String pwd) {
        // Only kept in this private map; the native SDK call hands the password to the SDK itself.
        LOCAL_PASSWORDS.put(devSn + "/" + user, pwd);
        return 0;
    }
}
