package com.lib;

public interface SDKCONST$SDK_NetKeyBoardState {
    /**
     * KEYDOWN is 0 and KEYUP is 1; no other states are defined.
     */
    public static final int SDK_NET_KEYBOARD_KEYDOWN = 0;
    public static final int SDK_NET_KEYBOARD_KEYUP = 1;
}
