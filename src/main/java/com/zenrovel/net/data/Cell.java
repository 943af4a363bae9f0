/*
 * Parses a JSON array of cells into a list in array order. An empty array gives an empty list.
 */
package com.zenrovel.net.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** 小区 */
public class Cell {
	public String cellName;
	public String cellID;

	public static ArrayList<Cell> parseArrayJson(String json) throws JSONException {
		JSONArray array = new JSONArray(json);
		ArrayList<Cell> list = new ArrayList<Cell>();
		for (int i = 0; i < array.length(); i++) {
			// An element that is not an object throws JSONException, and the whole list is lost.
			JSONObject o = array.getJSONObject(i);
			Cell c = new Cell();
			c.cellName = o.isNull("cellName") ? null : o.getString("cellName");
			c.cellID = o.isNull("cellID") ? null : o.getString("cellID");
			list.add(c);
		}
		return list;
	}
}
