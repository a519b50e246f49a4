/*
 * Declares three category constants and private type and list fields; with no accessors, nothing
 * in the class reads or sets those fields.
 */
package com.galtavan.chainbeesmarthome.model;

import java.util.ArrayList;

/**
 * 设备的分类信息 
 *
 */
public class DeviceClass {
	public static final int  ENTRANCE_DOOR = 1;
	public static final int  INDOOR =  2;
	public static final int  OTHER =  3;
	private int type;
	
	private ArrayList<Device> list;

}
