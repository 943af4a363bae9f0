/*
 * Parses the server's latest-version reply. A missing versionCode becomes 0, and missing strings
 * become null.
 */
package com.zenrovel.net.data;

import org.json.JSONException;
import org.json.JSONObject;

/** 服务器上的最新版本 */
public class VersionData {
	public int versionCode;
	public String versionName;
	public String url;

	public static VersionData parseJson(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		VersionData v = new VersionData();
		// UpdateManager compares this with the installed code. A value of 0 counts as newer only
		// when the installed code reads as -1.
		v.versionCode = o.optInt("versionCode");
		v.versionName = o.isNull("versionName") ? null : o.getString("versionName");
		v.url = o.isNull("url") ? null : o.getString("url");
		return v;
	}
}
