package com.lib;

/**
 * 上传数据类型 
 *
 */
public interface SDKCONST$UploadDataType {

	/** 车辆信息*/
	int VEHICLE = 0;
	/** 录像状态*/
	int SDK_RECORD_STATE = 1;
	/** 数字通道状态*/
	int SDK_DIGITCHN_STATE = 2;
	/** 标题信息*/
	int SDK_TITLE_INFO = 3;
	/** 功能状态*/
	int SDK_FUNCTION_STATE = 4;
	/** 电源状态*/
	int SDK_ELECT_STATE = 5;

}
