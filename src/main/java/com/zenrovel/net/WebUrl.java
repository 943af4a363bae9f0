/*
 * Builds full URLs for web pages served under NET_API, adding a query string of device and account
 * values where a page needs them. baseParam gathers the device ID, OS name, OS version, version
 * code and stored token. Callers add page-specific entries, and mapToString turns the map into
 * ?k=v&k=v with encoded values. The static prefixes are read at call time, so values set by
 * AppShare.resetUrl apply to every later URL.
 */
package com.zenrovel.net;

import android.content.Context;

import com.base.utils.DeviceUtil;
import com.zenrovel.db.AccountShare;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

public class WebUrl {
	/**
	 * NET_API is computed from NET_EFER only once, when the class loads. resetUrl assigns both, so
	 * changing NET_EFER alone would leave NET_API on the old prefix.
	 */
	public static String NET_EFER = "https://192.168.1.15:8080/";
	public static String NET_API = NET_EFER + "axqyz";

	private static Map<String, String> baseParam(Context context) {
		// LinkedHashMap keeps insertion order, so the query lists IMEI, os, osver, ver and token
		// before any page-specific entries.
		Map<String, String> httpParams = new LinkedHashMap<String, String>();
		httpParams.put("IMEI", DeviceUtil.getDeviceId(context));
		httpParams.put("os", "android");
		httpParams.put("osver", DeviceUtil.getOsVersion());
		httpParams.put("ver", "" + DeviceUtil.getVersionCode(context));
		httpParams.put("token", AccountShare.getToken(context));
		return httpParams;
	}

	/**
	 * Entries with a null value are skipped, and index counts only written entries, so the first
	 * written entry gets ? and later ones get &. Example: {os=android, token=null, type=0} gives
	 * ?os=android&type=0. An empty or all-null map gives an empty string.
	 */
	private static String mapToString(Map<String, String> params) {
		int index = 0;
		StringBuilder buf = new StringBuilder("");
		for (Iterator<Entry<String, String>> it = params.entrySet().iterator(); it
				.hasNext();) {
			Entry<String, String> entry = it.next();
			String key = entry.getKey();
			String value = entry.getValue();
			if (value != null) {
				if (index == 0) {
					buf.append("?");
				}
				if (index++ > 0) {
					buf.append("&");
				}
				// Only the value is encoded; keys are appended as given, so they must already be
				// URL-safe.
				buf.append(key + "="
						+ URLEncoder.encode(value));
			}
		}
		return buf.toString();
	}

	/**
	 * 获取难友圈url
	 */
	public static final String getGouUrl(Context context) {
		String url = NET_API + "/server/group/list.action";
		Map<String, String> httpParams = baseParam(context);
		url += mapToString(httpParams);
		return url;
	}

	/**
	 * 获取付款结果url
	 * 
	 * @param id
	 *            用户id
	 * @param payWay
	 *            使用的支付方式
	 */
	public static final String getResultUrl(Context context, String id,
			String payWay) {
		String url = NET_API + "/server/order/pay.action";
		Map<String, String> httpParams = baseParam(context);
		// These keys are added after the base ones, and a null id or payWay is dropped by
		// mapToString rather than sent empty.
		httpParams.put("id", id);
		httpParams.put("payWay", payWay);
		url += mapToString(httpParams);
		return url;
	}

	/**
	 * 获取滞留中url
	 */
	public static final String getStayUrl(Context context) {
		String url = NET_API + "/server/order/list.action";
		Map<String, String> httpParams = baseParam(context);
		// Same action as getTakedUrl; only this type value, 0 here and 1 there, tells the two
		// lists apart.
		httpParams.put("type", "0");
		url += mapToString(httpParams);
		return url;
	}

	/**
	 * 已取走
	 */
	public static final String getTakedUrl(Context context) {
		String url = NET_API + "/server/order/list.action";
		Map<String, String> httpParams = baseParam(context);
		httpParams.put("type", "1");
		url += mapToString(httpParams);
		return url;
	}

	/**
	 * 获取我的通知url
	 */
	public static final String getNewsUrl(Context context) {
		String url = NET_API + "/server/message/list.action";
		Map<String, String> httpParams = baseParam(context);
		url += mapToString(httpParams);
		return url;
	}

	/**
	 * 服务协议
	 */
	public static final String getXieyiUrl() {
		// No query is added, so this page and the other parameterless URLs below get no device or
		// token values.
		String url = NET_API + "/xieyi.html";
		return url;
	}

	/**
	 * 获取通知支付结果url
	 */
	public static final String getNotifyUrl() {
		String url = NET_API + "/notify_url.jsp";
		return url;
	}

	/**
	 * 获取惠服务url
	 */
	public static final String getFwUrl(Context context) {
		String url = NET_API + "/html/huifuwu.html";
		Map<String, String> httpParams = baseParam(context);
		url += mapToString(httpParams);
		return url;
	}

	/**
	 * 产品介绍
	 */
	public static final String getIntroduceUrl() {
		String url = NET_API + "/introduce.html";
		return url;
	}
}
