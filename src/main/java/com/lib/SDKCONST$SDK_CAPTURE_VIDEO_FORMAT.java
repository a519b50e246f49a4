package com.lib;

public interface SDKCONST$SDK_CAPTURE_VIDEO_FORMAT {
    /**
     * Only the two codes, 7 and 8, are defined here; no other format codes exist in this file.
     */
    public static final int SDK_CAPTURE_VIDEO_FORMAT_H264 = 7;
    public static final int SDK_CAPTURE_VIDEO_FORMAT_H265 = 8;
}
