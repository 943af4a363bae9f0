/*
 * Holds the global log threshold that RsLogger reads. init maps a level name, ignoring case, to an
 * Android log priority.
 */
package com.logging;

import android.content.Context;
import android.util.Log;

/**
 * 日志级别：verbose、debug、info、warn、error 或 none
 */
public class LogShare {

	static int level = Log.VERBOSE;

	public static void init(Context context, String logLevel) {
		String[] names = { "verbose", "debug", "info", "warn", "error", "none" };
		for (int i = 0; i < names.length; i++) {
			if (names[i].equalsIgnoreCase(logLevel)) {
				// The names follow consecutive priorities. For example, warn at index 3 gives
				// VERBOSE+3, which is WARN. Unknown names keep the current level.
				level = Log.VERBOSE + i;
			}
		}
	}
}
