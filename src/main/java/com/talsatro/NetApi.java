/*
 * One endpoint: its URL, and how to turn the reply's body text into an object.
 */
package com.talsatro;

import org.json.JSONException;

/**
 * 一个网络接口：地址和返回数据的解析
 */
public interface NetApi {

	String getPath();

	Object parseBody(String body) throws JSONException;
}
