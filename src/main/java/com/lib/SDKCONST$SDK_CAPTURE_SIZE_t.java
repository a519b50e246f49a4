package com.lib;

/**
 * Capture size codes. Codes 0 to 18 run without gaps but are not declared in numeric order, so
 * read the value, not the position. NR sits at 19, one past 5M, and EXT_V3_NR stands apart at 32.
 */
public interface SDKCONST$SDK_CAPTURE_SIZE_t {
    public static final int SDK_CAPTURE_SIZE_BCIF = 2;
    public static final int SDK_CAPTURE_SIZE_CIF = 3;
    public static final int SDK_CAPTURE_SIZE_D1 = 0;
    public static final int SDK_CAPTURE_SIZE_EXT_V3_NR = 32;
    public static final int SDK_CAPTURE_SIZE_HD1 = 1;
    public static final int SDK_CAPTURE_SIZE_ND1 = 9;
    public static final int SDK_CAPTURE_SIZE_NR = 19;
    public static final int SDK_CAPTURE_SIZE_QCIF = 4;
    public static final int SDK_CAPTURE_SIZE_QQVGA = 8;
    public static final int SDK_CAPTURE_SIZE_QVGA = 6;
    public static final int SDK_CAPTURE_SIZE_SVCD = 7;
    public static final int SDK_CAPTURE_SIZE_VGA = 5;
    public static final int SDK_CAPTURE_SIZE_650TVL = 10;
    public static final int SDK_CAPTURE_SIZE_720P = 11;
    public static final int SDK_CAPTURE_SIZE_1_3M = 12;
    public static final int SDK_CAPTURE_SIZE_UXGA = 13;
    public static final int SDK_CAPTURE_SIZE_1080P = 14;
    public static final int SDK_CAPTURE_SIZE_WUXGA = 15;
    public static final int SDK_CAPTURE_SIZE_2_5M = 16;
    public static final int SDK_CAPTURE_SIZE_3M = 17;
    public static final int SDK_CAPTURE_SIZE_5M = 18;
}
