package com.lib;

public interface SDKCONST$SDK_MobileCar {
    /**
     * Values 0 to 4 are used, and NR is 5, the count of them.
     */
    public static final int SDK_MOBILEDVR_CARPLATE_SET = 2;
    public static final int SDK_MOBILEDVR_DELAY_SET = 1;
    public static final int SDK_MOBILEDVR_DVR_BOOT_TYPE_SET = 4;
    public static final int SDK_MOBILEDVR_GPS_TIMING = 3;
    public static final int SDK_MOBILEDVR_NR = 5;
    public static final int SDK_MOBILEDVR_STATUS_EXCHANGE = 0;
}
