/*
 * Holds a 12-byte date buffer and a type that is either NORMAL or MARK. getDate turns the bytes
 * into a string through a helper, strips every dash, logs it and returns it, while toName decodes
 * the whole buffer through a second helper.
 */
package com.lib.cloud;

import android.util.Log;

import com.basic.G;

import java.io.Serializable;

public class SDateType implements Serializable
{
	public static final int NORMAL = 0;
	public static final int MARK = 1;
	
	public byte[] st_0_date = new byte[12];
	public int st_1_type;
	
	public String getDate() {
		String date = G.ToString(st_0_date);
		// Every dash is removed, so a dashed date comes back as one run of characters.
		date = date.replace("-", "");
		Log.e("SDateType", "date:" + date);
		return date;
	}
	
	public String toName() {
		return G.ToGB2312(st_0_date, 0, st_0_date.length);
	}
	
	@Override
	public String toString() {
		return "SMediaFileInfo [st_0_name=" + G.ToString(st_0_date) + ", st_1_type=" + st_1_type + "]";
	}
}
