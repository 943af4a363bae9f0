/*
 * Defines one MyNetApi descriptor per server action, each held in a shared static field. A
 * descriptor builds its path from the current ServerAddr, returns the string resource ID used as
 * that call's error message, and turns a response body into a data object. Where no parsed result
 * is produced, parseBody returns null. Descriptors that override mockData return canned text that
 * MockData reads from the named file; the rest keep whatever MyNetApi itself provides. The
 * factories in MyNetRequestConfig share these names and supply each action's parameters.
 */
package com.zenrovel.net;

import android.annotation.SuppressLint;
import android.content.Context;

import com.talsatro.base.MockData;
import com.talsatro.base.MyNetApi;
import com.zenrovel.aixiaoqu.R;
import com.zenrovel.net.data.Account;
import com.zenrovel.net.data.Cell;
import com.zenrovel.net.data.City;
import com.zenrovel.net.data.Notice;
import com.zenrovel.net.data.VersionData;

import java.util.ArrayList;

import org.json.JSONException;

@SuppressLint("NewApi")
public class MyNetApiConfig {
	/**
	 * Base of every path below. AppShare.resetUrl overwrites it from a resource array, and because
	 * each getPath concatenates on every call, a change applies to all later paths without
	 * rebuilding any descriptor.
	 */
	public static String ServerAddr = "https://203.0.113.10:8045/axq";

	/**
	 * Parses the body with Account.parseJson. A body that is not valid JSON for it surfaces as
	 * JSONException to whoever calls parseBody.
	 */
	public static MyNetApi login = new MyNetApi() {

		@Override
		public String getPath() {
			return ServerAddr + "/login.action";
		}

		@Override
		public Account parseBody(String body) throws JSONException {
			return Account.parseJson(body);
		}

		@Override
		public String mockData(Context c) {
			return MockData.getMock(c, "login.txt");
		}

		@Override
		public int getErrorString() {
			return R.string.net_login;
		}

	};
	/**
	 * parseBody gives null, so callers get no parsed object. There is no mockData override here,
	 * so the one inherited from MyNetApi applies.
	 */
	public static MyNetApi registerCode = new MyNetApi() {

		@Override
		public String getPath() {
			return ServerAddr + "/registerCode.action";
		}

		@Override
		public Object parseBody(String body) throws JSONException {
			return null;
		}

		@Override
		public int getErrorString() {
			return R.string.net_register_code;
		}
	};
	/**
	 * Also parses to null, but unlike registerCode it overrides mockData with register.txt.
	 */
	public static MyNetApi register = new MyNetApi() {

		@Override
		public String getPath() {
			return ServerAddr + "/register.action";
		}

		@Override
		public Object parseBody(String body) throws JSONException {
			return null;
		}

		@Override
		public String mockData(Context c) {
			return MockData.getMock(c, "register.txt");
		}

		@Override
		public int getErrorString() {
			return R.string.net_register;
		}

	};
	/**
	 * Same shape as the other null-parsing actions; only the path and error string differ.
	 */
	public static MyNetApi setPass = new MyNetApi() {

		@Override
		public String getPath() {
			return ServerAddr + "/setPass.action";
		}

		@Override
		public Object parseBody(String body) throws JSONException {
			return null;
		}

		@Override
		public int getErrorString() {
			return R.string.net_set_pass;
		}

	};
	public static MyNetApi getPassCode = new MyNetApi() {

		@Override
		public String getPath() {
			return ServerAddr + "/getPassCode.action";
		}

		@Override
		public Object parseBody(String body) throws JSONException {
			return null;
		}

		@Override
		public int getErrorString() {
			return R.string.net_pass_code;
		}

	};
	public static MyNetApi verifyCode = new MyNetApi() {

		@Override
		public String getPath() {
			return ServerAddr + "/verifyCode.action";
		}

		@Override
		public Object parseBody(String body) throws JSONException {
			return null;
		}

		@Override
		public int getErrorString() {
			return R.string.net_verify_code;
		}

	};
	public static MyNetApi setNewPass = new MyNetApi() {

		@Override
		public String getPath() {
			// The only path here that sits under an /info/ segment rather than directly on
			// ServerAddr.
			return ServerAddr + "/info/setNewPass.action";
		}

		@Override
		public Object parseBody(String body) throws JSONException {
			return null;
		}

		@Override
		public int getErrorString() {
			return R.string.net_set_new_pass;
		}

	};
	/**
	 * Path uses modifyPass while the error text comes from net_modify_pass; both must change
	 * together if the action is renamed.
	 */
	public static MyNetApi modifyPass = new MyNetApi() {

		@Override
		public String getPath() {
			return ServerAddr + "/modifyPass.action";
		}

		@Override
		public Object parseBody(String body) throws JSONException {
			return null;
		}

		@Override
		public int getErrorString() {
			return R.string.net_modify_pass;
		}

	};
	public static MyNetApi changePhoneCode = new MyNetApi() {

		@Override
		public String getPath() {
			return ServerAddr + "/changePhoneCode.action";
		}

		@Override
		public Object parseBody(String body) throws JSONException {
			return null;
		}

		@Override
		public int getErrorString() {
			return R.string.net_change_phone_code;
		}

	};
	public static MyNetApi changePhone = new MyNetApi() {

		@Override
		public String getPath() {
			return ServerAddr + "/changePhone.action";
		}

		@Override
		public Object parseBody(String body) throws JSONException {
			return null;
		}

		@Override
		public int getErrorString() {
			return R.string.net_change_phone;
		}

	};
	/**
	 * parseBody returns an ArrayList of City from City.parseArrayJson. The declared return type is
	 * narrowed from the inherited one, which Java allows for overrides.
	 */
	public static MyNetApi getCity = new MyNetApi() {

		@Override
		public String getPath() {
			return ServerAddr + "/getCity.action";
		}

		@Override
		public ArrayList<City> parseBody(String body) throws JSONException {
			return City.parseArrayJson(body);
		}

		@Override
		public String mockData(Context c) {
			return MockData.getMock(c, "getCity.txt");
		}

		@Override
		public int getErrorString() {
			return R.string.net_get_city;
		}

	};
	/**
	 * Mirrors getCity but yields Cell objects via Cell.parseArrayJson, with its mock read from
	 * getCell.txt.
	 */
	public static MyNetApi getCell = new MyNetApi() {

		@Override
		public String getPath() {
			return ServerAddr + "/getCell.action";
		}

		@Override
		public ArrayList<Cell> parseBody(String body) throws JSONException {
			return Cell.parseArrayJson(body);
		}

		@Override
		public String mockData(Context c) {
			return MockData.getMock(c, "getCell.txt");
		}

		@Override
		public int getErrorString() {
			return R.string.net_get_cell;
		}

	};
	/**
	 * Parses to null. The chosen cell itself is kept on the device through AccountShare.setCell,
	 * not by this descriptor.
	 */
	public static MyNetApi bindingCell = new MyNetApi() {

		@Override
		public String getPath() {
			return ServerAddr + "/bindingCell.action";
		}

		@Override
		public Object parseBody(String body) throws JSONException {
			return null;
		}

		@Override
		public int getErrorString() {
			return R.string.net_binding_cell;
		}

	};
	/**
	 * Returns a list through Notice.parseArrayJson. getNotice below returns a single Notice
	 * through Notice.parseJson, so the two expect different body shapes.
	 */
	public static MyNetApi getNoticeList = new MyNetApi() {

		@Override
		public String getPath() {
			return ServerAddr + "/getNoticeList.action";
		}

		@Override
		public ArrayList<Notice> parseBody(String body) throws JSONException {
			return Notice.parseArrayJson(body);
		}

		@Override
		public int getErrorString() {
			return R.string.net_get_notice_list;
		}

		@Override
		public String mockData(Context c) {
			return MockData.getMock(c, "getNoticeList.txt");
		}

	};
	/**
	 * Single notice. A body holding an array instead of one object would make Notice.parseJson
	 * fail with JSONException.
	 */
	public static MyNetApi getNotice = new MyNetApi() {

		@Override
		public String getPath() {
			return ServerAddr + "/getNotice.action";
		}

		@Override
		public Notice parseBody(String body) throws JSONException {
			return Notice.parseJson(body);
		}

		@Override
		public int getErrorString() {
			return R.string.net_get_notice;
		}

		@Override
		public String mockData(Context c) {
			return MockData.getMock(c, "getNotice.txt");
		}

	};
	/**
	 * The error string resource is net_call_feedback, not a name matching the action; keep that in
	 * mind when searching resources.
	 */
	public static MyNetApi feedBack = new MyNetApi() {

		@Override
		public String getPath() {
			return ServerAddr + "/feedBack.action";
		}

		@Override
		public Object parseBody(String body) throws JSONException {
			return null;
		}

		@Override
		public int getErrorString() {
			return R.string.net_call_feedback;
		}

	};
	/**
	 * Parses to VersionData and has a checkVersion.txt mock, so version checks can run without the
	 * server.
	 */
	public static MyNetApi checkVersion = new MyNetApi() {

		@Override
		public String getPath() {
			return ServerAddr + "/checkVersion.action";
		}

		@Override
		public VersionData parseBody(String body) throws JSONException {
			return VersionData.parseJson(body);
		}

		@Override
		public String mockData(Context c) {
			return MockData.getMock(c, "checkVersion.txt");
		}

		@Override
		public int getErrorString() {
			return R.string.net_check_version;
		}

	};
	/**
	 * Parses to null and has no mockData override.
	 */
	public static MyNetApi logout = new MyNetApi() {

		@Override
		public String getPath() {
			return ServerAddr + "/logout.action";
		}

		@Override
		public Object parseBody(String body) throws JSONException {
			return null;
		}

		@Override
		public int getErrorString() {
			return R.string.net_log_out;
		}

	};
}
