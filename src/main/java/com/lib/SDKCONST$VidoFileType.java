package com.lib;

/*****************************
 * 
 * 视频文件类型
 * 
 ****************************/

/**录像类型 */
public interface SDKCONST$VidoFileType {
	
	/**移动侦测	*/
	int VI_DETECT = 0;
	/**定时录像	*/
	int VI_REGULAR = 1;
	/**手动录像	*/
	int VI_MANUAL = 2;
	/**报警		*/
	int VI_KEY = 3;
	/**所有文件	*/
	int VI_ORIGINAL = 4;

}
