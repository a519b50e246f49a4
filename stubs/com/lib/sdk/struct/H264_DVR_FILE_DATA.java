/* Stand-in for the XM camera SDK (FunSDK): a record file on the camera (only its type is used). */
package com.lib.sdk.struct;

public class H264_DVR_FILE_DATA {
}
