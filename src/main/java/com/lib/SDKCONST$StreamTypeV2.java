package com.lib;

/**
 * 码流类型V2
 */
public interface SDKCONST$StreamTypeV2 {

	/** 流畅*/
	int Fluency = 0;
	/** 标准*/
	int Standard = 1;
	/** 高清*/
	int High = 2;
}
