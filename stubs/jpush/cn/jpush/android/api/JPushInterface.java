/*
 * Stand-in for the JPush SDK's JPushInterface (the push service cannot be had here).
 * It keeps the alias and tags that the app sets and answers the callback with code (0, success,
 * unless a test sets another);
 * messages are delivered as the service would: a broadcast with ACTION_MESSAGE_RECEIVED
 * and the message's extra JSON in EXTRA_EXTRA.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

	public static String alias;
	public static Set<String> tags = new LinkedHashSet<String>();
	public static int code;

	public static void init(Context context) {
	}

	public static void setDebugMode(boolean debug) {
	}

	public static void resumePush(Context context) {
	}

	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		JPushInterface.alias = alias;
		callback.gotResult(code, alias, tags);
	}

	public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
		JPushInterface.tags = new LinkedHashSet<String>(tags);
		callback.gotResult(code, alias, tags);
	}

	public static void setAliasAndTags(Context context, String alias, Set<String> tags,
			TagAliasCallback callback) {
		JPushInterface.alias = alias;
		JPushInterface.tags = new LinkedHashSet<String>(tags);
		callback.gotResult(code, alias, tags);
	}

	public static void clearAllNotifications(Context context) {
	}
}
