/* Stand-in for the XM camera SDK (FunSDK): readable text for the SDK's error codes. */
package com.lib.funsdk.support;

import com.lib.SDKCONST.SDKCONST$SDK_RET_CODE;

public class FunError {

    public static String getErrorStr(Integer code) {
        if (code == null) {
            return "Unknown error";
        }
        switch (code) {
            case SDKCONST$SDK_RET_CODE.H264_DVR_PASSWORD_NOT_VALID:
                return "Incorrect device password";
            case SDKCONST$SDK_RET_CODE.H264_DVR_CONNECT_DEVICE_ERROR:
                return "Cannot connect to the device";
            case SDKCONST$SDK_RET_CODE.H264_DVR_SDK_TIMEOUT:
                return "Device did not answer";
            case -210009:
            case -210008:
                return "Video stream failed";
            default:
                return "Error " + code;
        }
    }
}
