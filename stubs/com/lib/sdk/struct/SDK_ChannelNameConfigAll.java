/* Stand-in for the XM camera SDK (FunSDK): the camera's channel names; only the count is used. */
package com.lib.sdk.struct;

public class SDK_ChannelNameConfigAll {
    public int nChnCount;
}
