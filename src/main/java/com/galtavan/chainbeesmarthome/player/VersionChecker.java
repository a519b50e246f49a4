/*
 * Reads the installed app's version code and name from PackageManager and checks a remote JSON
 * version file. checkUpdate downloads it, parseVersion maps it to a Version, and the result is
 * returned only when its code exceeds the installed one. Failures are printed and turned into -1,
 * an empty string or null.
 */
package com.galtavan.chainbeesmarthome.player;

import android.content.Context;
import android.content.pm.PackageManager;

import com.galtavan.chainbeesmarthome.http.HttpHelper;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.model.Version;

import org.json.JSONObject;

public final class VersionChecker {

    /**
     * 获取版本号
     */
    public static int getVersionCode(Context context) {
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 检查版本更新
     */
    public static Version checkUpdate(Context context) {
        HttpResult httpResult = HttpHelper.fetchBytes("http://update.example:8822/version.json");
        // Only a result code of 9999 leads to parsing; any other code makes checkUpdate return
        // null.
        if (httpResult.resultCode == 9999) {
            byte[] bytes = (byte[]) httpResult.data;
            Version version = parseVersion(bytes);
            // Example: a remote code of 12 against an installed 11 returns the version, and equal
            // codes return null. If getVersionCode fails with -1, any parsed code of 0 or more
            // counts as newer.
            if (version != null && version.getCode() > getVersionCode(context)) {
                return version;
            }
        }
        return null;
    }

    /**
     * 解析版本信息
     */
    private static Version parseVersion(byte[] bytes) {
        try {
            String json = new String(bytes, "UTF-8");
            JSONObject jsonObject = new JSONObject(json);
            Version version = new Version();
            // All five keys are required; a missing key, or a null or malformed body, throws here
            // and is caught, so parseVersion returns null.
            version.setName(jsonObject.getString("versionName"));
            version.setCode(jsonObject.getInt("versionCode"));
            version.setUrl(jsonObject.getString("path"));
            version.setDate(jsonObject.getString("date"));
            version.setContent(jsonObject.getString("content"));
            return version;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
