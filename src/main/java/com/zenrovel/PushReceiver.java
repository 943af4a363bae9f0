/*
 * Handles received push messages and ignores every other action. It parses the extra JSON for its
 * type and stores the result in App.mJPushData. It then sets the new-notice or new-news flag in
 * AccountShare and broadcasts the type plus a badge refresh.
 */
package com.zenrovel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AccountShare;
import com.zenrovel.net.data.JPushData;

/**
 * 接收推送消息：type 0 新物业通知，1 新消息；记下标记并广播给打开的页面
 */
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			return;
		}
		try {
			// A missing extra or bad JSON throws and is only logged, so no flag is set and nothing
			// is broadcast.
			JPushData data = JPushData.parseJson(intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
			App.mJPushData = data;
			// Types other than 0 and 1 set no flag but are still broadcast.
			if (data.type == 0) {
				AccountShare.setNewNotice(context, true);
			} else if (data.type == 1) {
				AccountShare.setNewNews(context, true);
			}
			Intent notice = new Intent(context.getString(R.string.action_receive_notice));
			notice.putExtra("type", data.type);
			context.sendBroadcast(notice);
			context.sendBroadcast(new Intent(context.getString(R.string.action_warn_icon)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
