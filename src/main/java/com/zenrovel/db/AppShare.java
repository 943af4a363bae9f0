/*
 * Keeps app-wide settings in the SharedPreferences file "app": update and first-start flags, a
 * saved version code, a notice-called flag, and the selected server type. The server type also
 * drives the live endpoints. setApiUrl stores the type and then calls resetUrl. resetUrl asks
 * getApiUrl for a string-array resource and copies its first three entries into the static fields
 * MyNetApiConfig.ServerAddr, WebUrl.NET_EFER and WebUrl.NET_API. Paths and URLs built after that
 * point use the new values.
 */
package com.zenrovel.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.base.utils.DeviceUtil;
import com.zenrovel.aixiaoqu.R;
import com.zenrovel.net.MyNetApiConfig;
import com.zenrovel.net.WebUrl;

/**
 * 所有实体数据<br>
 * 
 */
public class AppShare {

	/**
	 * Key names for the "app" file. The stored text of isAppActiveCallNotice differs from its
	 * field name, so code must use the field, not the field name as a literal.
	 */
	private class Keys {
		private static final String new_version = "new_version";
		private static final String version_code = "version_code";
		private static final String first_start = "first_start";
		private static final String url_type = "url_type";
		private static final String isAppActiveCallNotice = "app_activite_call_notice";
	}

	private static final String FILE_NAME = "app";

	public static boolean isNewVersion(Context context) {
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		return preferences.getBoolean(Keys.new_version, false);
	}

	public static void setNewVersion(Context context, boolean new_version) {
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		Editor editor = preferences.edit();
		editor.putBoolean(Keys.new_version, new_version);
		editor.commit();
	}

	public static boolean isFirst(Context context) {
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		// Defaults to true, so a fresh install reports a first start until setFirst(context,
		// false) is committed.
		return preferences.getBoolean(Keys.first_start, true);
	}

	public static void setFirst(Context context, boolean isfirst) {
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		Editor editor = preferences.edit();
		editor.putBoolean(Keys.first_start, isfirst);
		editor.commit();
	}

	public static void saveVersion(Context context, int version) {
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		Editor editor = preferences.edit();
		editor.putInt(Keys.version_code, version);
		editor.commit();
	}

	public static int getVersion(Context context) {
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		// With nothing saved, returns DeviceUtil.getVersionCode(context) instead of zero, so a
		// comparison against that same call yields equal before saveVersion has ever run.
		return preferences.getInt(Keys.version_code, DeviceUtil.getVersionCode(context));
	}
	
	/**
	 * 客服通知是否已调用过
	 * @param context
	 * @param isCall
	 */
	public static void setAppActiveCallNotice(Context context, boolean isCall) {
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		Editor editor = preferences.edit();
		editor.putBoolean(Keys.isAppActiveCallNotice, isCall);
		editor.commit();
	}
	
	/**
	 * 客服通知是否已调用过
	 * @param context
	 */
	public static boolean isAppActiveCallNotice(Context context){
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		return preferences.getBoolean(Keys.isAppActiveCallNotice,false);
	}

	public static void setApiUrl(Context context, int type) {
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		Editor editor = preferences.edit();
		editor.putInt(Keys.url_type, type);
		editor.commit();
		// The commit has to come before resetUrl, because getApiUrl reads the type back from
		// preferences. Reordering would apply the previous type.
		resetUrl(context);
	}

	public static int getApiUrl(Context context) {
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		int type = 0;
		try {
			// The default type depends on the debug boolean resource: 2 when it is true, 0
			// otherwise. A stored value overrides either. If the lookup throws, type stays 0.
			if (context.getResources().getBoolean(R.bool.debug)) {
				type = preferences.getInt(Keys.url_type,
						2);
			} else {
				type = preferences.getInt(Keys.url_type,
						0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		int arrayRes;
		// Maps the type to an array resource. For example, type 2 picks url_test, and any value
		// outside 1 to 6, including 0, falls to url_release.
		switch (type) {
		case 1:
			arrayRes = R.array.url_re_release;
			break;
		case 2:
			arrayRes = R.array.url_test;
			break;
		case 3:
			arrayRes = R.array.url_liug;
			break;
		case 4:
			arrayRes = R.array.url_xcw;
			break;
		case 5:
			arrayRes = R.array.url_fengli;
			break;
		case 6:
			arrayRes = R.array.url_me;
			break;
		case 0:
		default:
			arrayRes = R.array.url_release;
			break;
		}
		return arrayRes;
	}

	public static void resetUrl(Context context) {
		try {
			int arrayRes = getApiUrl(context);
			// The array must hold at least three entries in this order. With a shorter array, the
			// first missing index throws after the earlier fields have already been assigned.
			String[] url = context.getResources().getStringArray(arrayRes);
			MyNetApiConfig.ServerAddr = url[0];
			WebUrl.NET_EFER = url[1];
			WebUrl.NET_API = url[2];
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
