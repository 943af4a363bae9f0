/*
 * Collects form parameters in the order they are added. Adding a name again replaces its value but
 * keeps its first position.
 */
package com.talsatro;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数，按加入的顺序发送
 */
public class NetRequest {

	private Map<String, String> httpParams = new LinkedHashMap<String, String>();

	public void addHttpParam(String name, String value) {
		httpParams.put(name, value);
	}

	public Map<String, String> getHttpParams() {
		return httpParams;
	}
}
