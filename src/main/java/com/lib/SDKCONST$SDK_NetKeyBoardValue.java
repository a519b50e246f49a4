package com.lib;

public interface SDKCONST$SDK_NetKeyBoardValue {
    // Values are taken in declaration order from the shared SDKCONST.INDEX counter.
    public static final int SDK_NET_KEY_0 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_1 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_2 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_3 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_4 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_5 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_6 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_7 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_8 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_9 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_10 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_11 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_12 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_13 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_14 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_15 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_16 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_10PLUS = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_DIGIT = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_RESERVED_0 = SDKCONST.INDEX++;
    /**
     * RESERVED_1 is never declared, so UP follows RESERVED_0 directly and takes the next number.
     */
    public static final int SDK_NET_KEY_UP = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_DOWN = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_LEFT = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_RIGHT = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_SHIFT = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_PGUP = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_PGDN = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_RET = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_ESC = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_FUNC = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_PLAY = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_BACK = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_STOP = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_FAST = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_SLOW = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_NEXT = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_PREV = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_PAUSE = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_FUNC_A = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_FUNC_B = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_REC = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_SEARCH = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_INFO = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_ALARM = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_ADDR = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_BACKUP = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_SPLIT = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_SPLIT1 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_SPLIT4 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_SPLIT8 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_SPLIT9 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_SPLIT16 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_SHUT = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_MENU = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_SPLIT25 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_SPLIT36 = SDKCONST.INDEX++;
    /**
     * RESERVED_2 to RESERVED_5 hold their slots. Removing them would renumber PTZ and every key
     * after it.
     */
    public static final int SDK_NET_KEY_RESERVED_2 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_RESERVED_3 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_RESERVED_4 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_RESERVED_5 = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_PTZ = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_TELE = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_WIDE = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_IRIS_SMALL = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_IRIS_LARGE = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_FOCUS_NEAR = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_FOCUS_FAR = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_BRUSH = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_LIGHT = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_SPRESET = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_GPRESET = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_DPRESET = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_PATTERN = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_AUTOSCAN = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_AUTOTOUR = SDKCONST.INDEX++;
    public static final int SDK_NET_KEY_AUTOPAN = SDKCONST.INDEX++;
}
