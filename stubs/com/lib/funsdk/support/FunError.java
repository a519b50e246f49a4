/* Stand-in for the XM camera SDK (FunSDK): readable text for the SDK's error codes. */
package com.lib.funsdk.support;

public class FunError {

    public static String getErrorStr(Integer code) {
        if (code == null) {
            return "Unknown error";
        }
        switch (code) {
            case -11301:
                return "Incorrect device password";
            case -11307:
                return "Cannot connect to the device";
            case -10005:
                return "Device did not answer";
            case -210009:
            case -210008:
                return "Video stream failed";
            default:
                return "Error " + code;
        }
    }
}
