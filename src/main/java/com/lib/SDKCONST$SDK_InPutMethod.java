package com.lib;

public interface SDKCONST$SDK_InPutMethod {
    /**
     * NR is 1, so CHINESE at 0 is the only defined value.
     */
    public static final int SDK_NO_SUPPORT_CHINESE = 0;
    public static final int SDK_NO_SUPPORT_NR = 1;
}
