/*
 * Reads the integer type from a push message's extra JSON. A missing or non-numeric type throws
 * JSONException.
 */
package com.zenrovel.net.data;

import org.json.JSONException;
import org.json.JSONObject;

/** 推送消息附带的数据：type 0 物业通知，1 我的消息 */
public class JPushData {
	public int type;

	public static JPushData parseJson(String json) throws JSONException {
		JPushData d = new JPushData();
		d.type = new JSONObject(json).getInt("type");
		return d;
	}
}
