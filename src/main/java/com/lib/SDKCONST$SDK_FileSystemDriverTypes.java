package com.lib;

public interface SDKCONST$SDK_FileSystemDriverTypes {
	public static final int SDK_DRIVER_EVENTS = 2;
    public static final int SDK_DRIVER_IDXIMG = 6;
    public static final int SDK_DRIVER_IMPRCD = 5;
    public static final int SDK_DRIVER_READ_ONLY = 1;
    public static final int SDK_DRIVER_READ_WRITE = 0;
    public static final int SDK_DRIVER_REDUNDANT = 3;
    public static final int SDK_DRIVER_SNAPSHOT = 4;
    /**
     * TYPE_NR is 7, counting types 0 to 6. UNUSED, at 255, lies outside that range and must be
     * checked separately.
     */
    public static final int SDK_DRIVER_TYPE_NR = 7;
    public static final int SDK_DRIVER_UNUSED = 255;
}
