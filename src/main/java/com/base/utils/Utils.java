/*
 * Formats server timestamps relative to a given moment, and shows or hides the soft keyboard for a
 * view.
 */
package com.base.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utils {

	/**
	 * "yyyy-MM-dd HH:mm:ss" 的时间：与 now 同一天显示 "HH:mm"，同一年显示 "MM-dd"，否则 "yyyy-MM-dd"；
	 * 无法解析时原样返回
	 */
	public static String stringTime(Calendar now, String time) {
		try {
			// Parsing uses the default time zone and locale. Any parse failure, including null
			// input, ends in the catch, which returns the input unchanged.
			Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
			Calendar c = Calendar.getInstance();
			c.setTime(date);
			String pattern;
			// The year is compared first. Without it, March 5 of last year checked against March 5
			// now would match the day-of-year test and show only the time.
			if (c.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
				pattern = "yyyy-MM-dd";
			} else if (c.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
				pattern = "MM-dd";
			} else {
				pattern = "HH:mm";
			}
			return new SimpleDateFormat(pattern).format(date);
		} catch (Exception e) {
			return time;
		}
	}

	public static void hiddenInput(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden through the view's window token, so the view must be attached to
		// a window.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void showInput(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, 0);
	}
}
