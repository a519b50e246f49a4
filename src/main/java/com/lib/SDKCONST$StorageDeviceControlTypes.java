package com.lib;

/**
 * 存储设备控制类型
 */
public interface SDKCONST$StorageDeviceControlTypes {

	/**无意义。*/
	int SDK_STORAGE_DEVICE_CONTROL_SETTYPE = 0;
	/**恢复。*/
	int SDK_STORAGE_DEVICE_CONTROL_RECOVER = 1;
	/**分区。*/
	int SDK_STORAGE_DEVICE_CONTROL_PARTITIONS = 2;
	/**清除。*/
	int SDK_STORAGE_DEVICE_CONTROL_CLEAR = 3;
	/**非法值。*/
	int SDK_STORAGE_DEVICE_CONTROL_NR = 4;

}
