/*
 * Declares static native entry points for a device client: initialising with a timeout and a
 * callback byte buffer, linking and connecting devices by ID, string and channel, sending control
 * data, and searching alarm pictures and alarm info. Each call returns an int status, or a string
 * for GetAlarmPicURL.
 */
package com.lib.Mps;

public class MpsClient {
	public static native int Init(int nTimeOut, byte[] msgCallBack, int nCallbackLen);

	public static native int LinkDev(int nID, String str, String strUserID, String strUserPWD, int nChn);

	public static native String GetAlarmPicURL(String str);
	public static native int SendControlData(int nID, String strSN, byte[] controlData, int nType);

	public static native int SearchAlarmPic(int nID, String str,byte[] byteAlarmData,int nlen);

	public static native int UnlinkDev(int nID, String str, int nChn);


	public static native int SearchAlarmInfo(int nID, byte[] byteAlarmData, int nlen);

	public static native int DevConnect(int nID, String str, int nChn);

	public static native int DevDisConnect(int nID, String str, int nChn);
}
