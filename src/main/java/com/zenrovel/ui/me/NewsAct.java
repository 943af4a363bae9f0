/*
 * Message list shown in AbsWebAct's webview from WebUrl.getNewsUrl. Opening the screen clears the
 * new-news flag that MeAct uses for its warning dot. A receiver for action_receive_notice reloads
 * the page and clears the flag again.
 */
package com.zenrovel.ui.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AccountShare;
import com.zenrovel.net.WebUrl;
import com.zenrovel.ui.abs.AbsWebAct;

/**我的消息*/
public class NewsAct extends AbsWebAct implements View.OnClickListener {

	@Override
	protected void initView() {
		super.initView();
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setTitleText("我的消息");
		registerReceiver(noticeReceiver, new IntentFilter(getString(R.string.action_receive_notice)));
		// Cleared before loading, so MeAct's refreshWarn hides warnNews when the user returns.
		AccountShare.setNewNews(this, false);
		String url = WebUrl.getNewsUrl(this);
		webview.loadUrl(url);
	}
	private BroadcastReceiver noticeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				// A missing extra gives -1; only type 1 triggers refresh(), and other types are
				// ignored.
				int type = intent.getIntExtra("type", -1);
				switch (type) {
				case 1:
					refresh();
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	private void refresh() {
		AccountShare.setNewNews(this, false);
		webview.reload();
	}
	@Override
	protected void webFinished() {
		super.webFinished();
	}
	@Override
	protected void onDestroy() {
		try {
			unregisterReceiver(noticeReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
	
	@Override
	protected int getTitleBarType() {
		return 7;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		}
	}
}
