package com.lib;

/**
 * Record types take 0 to 5 and picture types 10 to 16, so codes 6 to 9 are unused. TYPE_NUM is 17,
 * one past the highest code, not a count of the defined types.
 */
public interface SDKCONST$SDK_File_Type {
    public static final int SDK_PIC_ALARM = 11;
    public static final int SDK_PIC_ALL = 10;
    public static final int SDK_PIC_DETECT = 12;
    public static final int SDK_PIC_IDXIMG = 15;
    public static final int SDK_PIC_KEY = 16;
    public static final int SDK_PIC_MANUAL = 14;
    public static final int SDK_PIC_REGULAR = 13;
    public static final int SDK_RECORD_ALARM = 1;
    public static final int SDK_RECORD_ALL = 0;
    public static final int SDK_RECORD_DETECT = 2;
    public static final int SDK_RECORD_KEY = 5;
    public static final int SDK_RECORD_MANUAL = 4;
    public static final int SDK_RECORD_REGULAR = 3;
    public static final int SDK_TYPE_NUM = 17;
}
