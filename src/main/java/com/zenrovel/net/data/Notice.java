/*
 * Parses one notice or an array of notices. Both go through the same private mapper, so missing
 * keys are handled the same way.
 */
package com.zenrovel.net.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** 物业通知，time 为 "yyyy-MM-dd HH:mm:ss"，isRead 0 为未读 */
public class Notice {
	public String noticeID;
	public String title;
	public String time;
	public String content;
	public int isRead;

	public static Notice parseJson(String json) throws JSONException {
		return parse(new JSONObject(json));
	}

	public static ArrayList<Notice> parseArrayJson(String json) throws JSONException {
		JSONArray array = new JSONArray(json);
		ArrayList<Notice> list = new ArrayList<Notice>();
		for (int i = 0; i < array.length(); i++) {
			list.add(parse(array.getJSONObject(i)));
		}
		return list;
	}

	private static Notice parse(JSONObject o) throws JSONException {
		Notice n = new Notice();
		n.noticeID = o.isNull("noticeID") ? null : o.getString("noticeID");
		n.title = o.isNull("title") ? null : o.getString("title");
		// time stays a raw string; formatting for display, for example with Utils.stringTime, is
		// left to the caller.
		n.time = o.isNull("time") ? null : o.getString("time");
		n.content = o.isNull("content") ? null : o.getString("content");
		// optInt gives 0 when isRead is missing or not numeric, so such a notice counts as unread.
		n.isRead = o.optInt("isRead");
		return n;
	}
}
