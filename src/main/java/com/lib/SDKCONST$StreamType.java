package com.lib;

/*****************************
 * 
 * 码流类型
 * 
 ****************************/

public interface SDKCONST$StreamType {

	/** 主码流 */
	int Main = 0;
	/** 辅码流 */
	int Extra = 1;
	/** 全部(用于录像查询) */
	int ALL = 2;
}
