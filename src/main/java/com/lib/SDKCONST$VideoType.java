package com.lib;

/*****************************
 * 
 * 视频类型
 * 
 ****************************/

/**录像类型 */
public interface SDKCONST$VideoType {
	
	/**录像为AVI文件    */
	int avi = 0;
	/**录像为H264文件   */
	int H264 = 1;
	
}
