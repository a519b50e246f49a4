/* Stand-in for the XM camera SDK (FunSDK): video streams (main = HD, secondary = SD). */
package com.lib.funsdk.support.models;

public enum FunStreamType {
    STREAM_MAIN, STREAM_SECONDARY
}
