package com.lib;

/**
 * 
 * 视频码流策略
 * 
 */
public interface SDKCONST$VideoStrategy {

	/**
	 * 自适应
	 */
	int Adaptive = 0;
	
	/**
	 * 实时优先
	 */
	int Realtime = 1;
	
	/**
	 * 流畅优先
	 */
	int Fluent = 2;
}
