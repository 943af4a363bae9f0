/*
 * NetRequest subclass whose constructor takes a context but adds no parameters.
 */
package com.zenrovel.net;

import android.content.Context;

import com.talsatro.NetRequest;

/**
 * 本应用的请求参数
 */
public class MyNetRequest extends NetRequest {

	public MyNetRequest(Context context) {
	}
}
