/*
 * Shows short toasts through one shared instance that is created on first use and rebound on every
 * getInstance call.
 */
package com.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 显示提示
 */
public class ToastManager {

	private static ToastManager instance;

	private Context context;

	public static ToastManager getInstance(Context context) {
		if (instance == null) {
			instance = new ToastManager();
		}
		// Keeps the application context rather than the caller's activity, so the static field
		// does not hold a page that has closed.
		instance.context = context.getApplicationContext();
		return instance;
	}

	public void showText(int resId) {
		showText(context.getString(resId));
	}

	public void showText(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
