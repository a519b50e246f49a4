package com.lib;

public interface SDKCONST$SDK_EncodeFunctionTypes {
    public static final int SDK_ENCODE_FUNCTION_TYPE_COMBINE_STREAM = 1;
    public static final int SDK_ENCODE_FUNCTION_TYPE_DOUBLE_STREAM = 0;
    public static final int SDK_ENCODE_FUNCTION_TYPE_IFRAME_RANGE = 4;
    public static final int SDK_ENCODE_FUNCTION_TYPE_LOW_BITRATE = 5;
    /**
     * NR is 6, the count of function types 0 to 5, and fits as an array size or loop bound.
     */
    public static final int SDK_ENCODE_FUNCTION_TYPE_NR = 6;
    public static final int SDK_ENCODE_FUNCTION_TYPE_SNAP_STREAM = 2;
    public static final int SDK_ENCODE_FUNCTION_TYPE_WATER_MARK = 3;
}
