/* Stand-in for the XM camera SDK (FunSDK): login modes (LOGIN_BY_INTENTT is the SDK's own spelling). */
package com.lib.funsdk.support.models;

public enum FunLoginType {
    LOGIN_BY_INTENTT
}
