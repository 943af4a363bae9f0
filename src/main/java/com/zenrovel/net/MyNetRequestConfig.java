/*
 * Builds one MyNetRequest per server action, through static factories whose names match the
 * descriptors in MyNetApiConfig. Each factory attaches that action's form parameters with
 * addHttpParam. Password arguments are never added as given: each first passes through
 * MD5.createPassword. Factories return the request unsent, and the caller decides when and how to
 * send it.
 */
package com.zenrovel.net;

import android.content.Context;

import com.base.utils.MD5;
import com.talsatro.NetRequest;

public class MyNetRequestConfig {
	public static NetRequest login(Context context, String account, String pass) {
		MyNetRequest request = new MyNetRequest(context);
		// Only the output of MD5.createPassword is added, so the plain password never becomes a
		// parameter value.
		String newPass = MD5.createPassword(pass);
		request.addHttpParam("account", account);
		request.addHttpParam("pass", newPass);
		return request;
	}

	public static NetRequest registerCode(Context context, String phone) {
		MyNetRequest request = new MyNetRequest(context);
		request.addHttpParam("phone", phone);
		return request;
	}

	/**
	 * The phone sent here should match the one used for registerCode, since the code travels with
	 * it in the same request.
	 */
	public static NetRequest register(Context context, String phone, String code) {
		MyNetRequest request = new MyNetRequest(context);
		request.addHttpParam("phone", phone);
		request.addHttpParam("code", code);
		return request;
	}

	public static NetRequest getPassCode(Context context, String token,
			String phone) {
		MyNetRequest request = new MyNetRequest(context);
		request.addHttpParam("phone", phone);
		return request;
	}

	public static NetRequest verifyCode(Context context, String token,
			String phone, String code) {
		MyNetRequest request = new MyNetRequest(context);
		request.addHttpParam("phone", phone);
		request.addHttpParam("code", code);
		return request;
	}

	public static NetRequest setPass(Context context,
			String pass, String phone, String code) {
		MyNetRequest request = new MyNetRequest(context);
		// Hashed the same way as in login, so a password set here matches what login later sends.
		String newPass = MD5.createPassword(pass);
		request.addHttpParam("pass", newPass);
		request.addHttpParam("phone", phone);
		request.addHttpParam("code", code);
		return request;
	}

	public static NetRequest setNewPass(Context context, String token,
			String pass, String phone, String code) {
		MyNetRequest request = new MyNetRequest(context);
		String newPass = MD5.createPassword(pass);
		request.addHttpParam("pass", newPass);
		request.addHttpParam("phone", phone);
		request.addHttpParam("code", code);
		return request;
	}

	public static NetRequest modifyPass(Context context, String token,
			String pass, String newPass) {
		MyNetRequest request = new MyNetRequest(context);
		request.addHttpParam("token", token);
		// The old and new passwords are hashed separately with the same function before being
		// added, under the names pass and newPass.
		String oPass = MD5.createPassword(pass);
		request.addHttpParam("pass", oPass);
		String nPass = MD5.createPassword(newPass);
		request.addHttpParam("newPass", nPass);
		return request;
	}

	public static NetRequest changePhoneCode(Context context, String token,
			String phone) {
		MyNetRequest request = new MyNetRequest(context);
		// Token comes first among the parameters here and in every factory below that takes one.
		request.addHttpParam("token", token);
		request.addHttpParam("phone", phone);
		return request;
	}

	public static NetRequest changePhone(Context context, String token,
			String phone, String code) {
		MyNetRequest request = new MyNetRequest(context);
		request.addHttpParam("token", token);
		request.addHttpParam("phone", phone);
		request.addHttpParam("code", code);
		return request;
	}

	public static NetRequest getCity(Context context, String token) {
		MyNetRequest request = new MyNetRequest(context);
		request.addHttpParam("token", token);
		return request;
	}

	public static NetRequest getCell(Context context, String token,
			String citynum) {
		MyNetRequest request = new MyNetRequest(context);
		request.addHttpParam("token", token);
		request.addHttpParam("citynum", citynum);
		return request;
	}

	public static NetRequest bindingCell(Context context, String token,
			String cellID) {
		MyNetRequest request = new MyNetRequest(context);
		request.addHttpParam("token", token);
		request.addHttpParam("cellID", cellID);
		return request;
	}

	/**
	 * Paging values are taken as strings and sent unchanged. No range or number check happens
	 * here, so the server receives whatever text the caller passes.
	 */
	public static NetRequest getNoticeList(Context context, String token,
			String page, String count) {
		MyNetRequest request = new MyNetRequest(context);
		request.addHttpParam("token", token);
		request.addHttpParam("page", page);
		request.addHttpParam("count", count);
		return request;
	}

	public static NetRequest getNotice(Context context, String token,
			String noticeID) {
		MyNetRequest request = new MyNetRequest(context);
		request.addHttpParam("token", token);
		request.addHttpParam("noticeID", noticeID);
		return request;
	}

	public static NetRequest feedBack(Context context, String token, String feed) {
		MyNetRequest request = new MyNetRequest(context);
		request.addHttpParam("token", token);
		// The feedback text is added as given, with no length limit or trimming applied in this
		// method.
		request.addHttpParam("feed", feed);
		return request;
	}

	/**
	 * Adds no parameters of its own. Anything sent beyond the path comes from what MyNetRequest
	 * sets up in its constructor.
	 */
	public static NetRequest checkVersion(Context context) {
		MyNetRequest request = new MyNetRequest(context);
		return request;
	}

	public static NetRequest logout(Context context, String token) {
		MyNetRequest request = new MyNetRequest(context);
		request.addHttpParam("token", token);
		return request;
	}
}
