package com.lib;

/**
 * 视频制式
 */
public interface SDKCONST$VideoFormat {
	
	/**
	 * Only these two formats are defined, so any other value is not a known format.
	 */
	int PAL = 0;                   // PAL 制式
	int NTSC = 1;                  // NTSC 制式
}
