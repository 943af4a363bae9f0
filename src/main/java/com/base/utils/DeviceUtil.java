/*
 * Reads the app's version code and name from the package manager, and the device's Android ID and
 * OS release, each in one stateless call.
 */
package com.base.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 设备与应用版本信息
 */
public class DeviceUtil {

	/** 读不到时返回 -1 */
	public static int getVersionCode(Context context) {
		try {
			// UpdateManager compares this with the server's code. Because of the -1 fallback, any
			// server code of 0 or more then counts as newer.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}
}
