package com.lib;

/**************************
 * 
 * 开关
 * 
 *************************/

public interface SDKCONST$Switch {

	/** 关闭*/
	int Close = 0;
	/** 开启 */
	int Open = 1;
	/** 使能 */
	int Enable = 2;
}
