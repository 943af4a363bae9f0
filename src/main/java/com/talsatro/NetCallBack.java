/*
 * Receives a request's start and end events, keyed by the tag the caller gave the request.
 */
package com.talsatro;

/**
 * 网络请求回调，requestType 为发起请求时的标记
 */
public interface NetCallBack {

	/** 没有网络，请求未发出 */
	void onNetNoStart(String requestType);

	void onNetStart(String requestType);

	/** type 为 NetResponse 的类型常量 */
	void onNetEnd(String requestType, int type, NetResponse response);
}
