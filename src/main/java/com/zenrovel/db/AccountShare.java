/*
 * Stores the signed-in account's phone, token, selected cell name and ID, plus two unread flags,
 * in the SharedPreferences file "account". Each static getter and setter opens that file again.
 * Every setter writes with commit(), so the value is on disk before the call returns and any later
 * getter sees it. String getters return null and flag getters return false until a value has been
 * written. clear() removes every key at once, which puts all getters back to those defaults.
 */
package com.zenrovel.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * 所有实体数据<br>
 * 
 */
public class AccountShare {

	/**
	 * Preference key names. Renaming one orphans any value already stored under the old key, and
	 * the getter then falls back to its default.
	 */
	private class Keys {
		private static final String PHONE = "phone";
		private static final String CELL_NAME = "cell_name";
		private static final String CELL_ID = "cell_id";
		private static final String TOKEN = "token";
		private static final String new_news = "new_news";
		private static final String new_notice = "new_notice";
	}

	private static final String FILE_NAME = "account";

	public static void setToken(Context context, String token) {
		// Every method here opens FILE_NAME with this same mode, so all reads and writes reach the
		// one preferences file.
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		Editor editor = preferences.edit();
		editor.putString(Keys.TOKEN, token);
		editor.commit();
	}

	public static void setPhone(Context context, String phone) {
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		Editor editor = preferences.edit();
		editor.putString(Keys.PHONE, phone);
		editor.commit();
	}

	/**
	 * Name and ID are put in one editor and written by a single commit, so a reader never sees a
	 * new name paired with the previous ID.
	 */
	public static void setCell(Context context, String cellName, String cellID) {
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		Editor editor = preferences.edit();
		editor.putString(Keys.CELL_NAME, cellName);
		editor.putString(Keys.CELL_ID, cellID);
		editor.commit();
	}

	public static String getPhone(Context context) {
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		// Null means no phone has been saved since install or since clear() last ran.
		return preferences.getString(Keys.PHONE, null);
	}

	public static String getCellName(Context context) {
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		return preferences.getString(Keys.CELL_NAME, null);
	}

	public static String getCellID(Context context) {
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		return preferences.getString(Keys.CELL_ID, null);
	}

	public static String getToken(Context context) {
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		// A null result also reaches WebUrl.baseParam, where mapToString drops the null token from
		// the query string instead of sending it.
		return preferences.getString(Keys.TOKEN, null);
	}

	public static void setNewNews(Context context, boolean newNews) {
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		Editor editor = preferences.edit();
		editor.putBoolean(Keys.new_news, newNews);
		editor.commit();
	}

	public static boolean isNewNews(Context context) {
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		// False until setNewNews stores a value, so a fresh or cleared file reports no unread
		// news.
		return preferences.getBoolean(Keys.new_news, false);
	}

	public static void setNewNotice(Context context, boolean newNotice) {
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		Editor editor = preferences.edit();
		editor.putBoolean(Keys.new_notice, newNotice);
		editor.commit();
	}

	public static boolean isNewNotice(Context context) {
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		return preferences.getBoolean(Keys.new_notice, false);
	}

	/**
	 * Removes every key in this file, including both flags, not only the login fields. AppShare
	 * uses its own file and is not touched.
	 */
	public static void clear(Context context) {
		final int mode = Context.MODE_APPEND;
		SharedPreferences preferences = context.getSharedPreferences(FILE_NAME,
				mode);
		Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}
}
