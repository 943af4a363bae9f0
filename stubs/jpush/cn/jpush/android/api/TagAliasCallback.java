/*
 * Stand-in for the JPush SDK's TagAliasCallback (the push SDK cannot be had here).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

	void gotResult(int code, String alias, Set<String> tags);
}
