/*
 * Adds to NetApi a string resource for failure messages and an optional mock reply, which
 * MyRestSyncTask checks before using the network.
 */
package com.talsatro.base;

import android.content.Context;

import com.talsatro.NetApi;

/**
 * 本应用的接口：失败时的提示和可选的模拟数据
 */
public abstract class MyNetApi implements NetApi {

	/** 服务器没有给出信息时的失败提示 */
	public abstract int getErrorString();

	/** 模拟数据，null 时访问网络 */
	public String mockData(Context c) {
		return null;
	}
}
