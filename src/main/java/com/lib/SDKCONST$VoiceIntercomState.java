package com.lib;

/**
 * 语音对讲 状态
 *
 */
public interface SDKCONST$VoiceIntercomState {

	/** 未初始化*/
	int UNINIT = 0;
	/**初始化成功 */
	int INIT_S = 1;
	/**初始化失败 */
	int INIT_F = 2;
	/**准备成功 */
	int PREPARE_S = 3;
	/**准备失败*/
	int PREPARE_F = 4;
	/**正在录音*/
	int RECORDING = 5;
	/**录音暂停*/
	int PAUSE = 6;
}
