/*
 * One shared logger that writes error messages only while LogShare's threshold is ERROR or lower.
 */
package com.logging;

import android.util.Log;

/**
 * 按 LogShare 的级别输出日志
 */
public class RsLogger {

	private static final RsLogger logger = new RsLogger();

	public static RsLogger getLogger() {
		return logger;
	}

	public void error(String tag, String msg) {
		if (LogShare.level <= Log.ERROR) {
			Log.e(tag, msg);
		}
	}
}
