/* Stand-in for the XM camera SDK (FunSDK): device states. */
package com.lib.funsdk.support.models;

public enum FunDevStatus {
    STATUS_UNKNOWN, STATUS_ONLINE, STATUS_OFFLINE
}
