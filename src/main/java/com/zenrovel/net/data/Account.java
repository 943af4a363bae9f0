/*
 * Parses the login reply's token, cell name and cell ID. A field stays null when its key is
 * missing or JSON null.
 */
package com.zenrovel.net.data;

import org.json.JSONException;
import org.json.JSONObject;

/** 登录返回的帐户 */
public class Account {
	public String token;
	public String cellName;
	public String cellID;

	public static Account parseJson(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		Account a = new Account();
		a.token = o.isNull("token") ? null : o.getString("token");
		a.cellName = o.isNull("cellName") ? null : o.getString("cellName");
		a.cellID = o.isNull("cellID") ? null : o.getString("cellID");
		return a;
	}
}
