/*
 * Parses cities from a JSON array, and lets a City travel inside an Intent as a Parcelable.
 */
package com.zenrovel.net.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** 城市，CityAct 经 Intent 传给 CellAct */
public class City implements Parcelable {
	public String cityName;
	public String cityNum;

	public static ArrayList<City> parseArrayJson(String json) throws JSONException {
		JSONArray array = new JSONArray(json);
		ArrayList<City> list = new ArrayList<City>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			City c = new City();
			// Missing or null keys become null; writeString and readString carry null values
			// through intact.
			c.cityName = o.isNull("cityName") ? null : o.getString("cityName");
			c.cityNum = o.isNull("cityNum") ? null : o.getString("cityNum");
			list.add(c);
		}
		return list;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the read order in createFromParcel: name first, then number.
		dest.writeString(cityName);
		dest.writeString(cityNum);
	}

	/**
	 * Android finds this static field by its exact name to rebuild cities from a parcel.
	 */
	public static final Parcelable.Creator<City> CREATOR = new Parcelable.Creator<City>() {
		@Override
		public City createFromParcel(Parcel source) {
			City c = new City();
			c.cityName = source.readString();
			c.cityNum = source.readString();
			return c;
		}

		@Override
		public City[] newArray(int size) {
			return new City[size];
		}
	};
}
