package com.lib;

public interface SDKCONST$SDK_CommTypes {
    /**
     * NR is 2, the count of comm types, one past the highest value, RS232 at 1.
     */
    public static final int SDK_COMM_TYPES_NR = 2;
    public static final int SDK_COMM_TYPES_RS232 = 1;
    public static final int SDK_COMM_TYPES_RS485 = 0;
}
