/*
 * Base screen that builds a vertical root with an optional title bar above the subclass layout,
 * then calls initView and init in that order. It listens for the logout broadcast, so every open
 * page finishes at once. It routes NetCallBack results to onNetSucess or onNetError; the default
 * onNetError shows the response message as a toast.
 */
package com.zenrovel.ui.abs;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.utils.ToastManager;
import com.talsatro.NetCallBack;
import com.talsatro.NetResponse;
import com.zenrovel.aixiaoqu.R;

/**
 * 所有页面的基类：标题栏、网络回调，收到退出登录广播时关闭页面。
 * getTitleBarType() 按位：1 标题栏，2 返回按钮，4 右侧按钮
 */
public abstract class AbsBaseAct extends Activity implements NetCallBack {

	protected abstract int getContentView();

	protected abstract int getTitleBarType();

	protected abstract void initView();

	protected abstract void init(Bundle savedInstanceState);

	/**
	 * One receiver per page, registered in onCreate and released in onDestroy.
	 */
	private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int type = getTitleBarType();
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		// The title bar is added only with bit 1; without it, bits 2 and 4 have no effect. For
		// example, 7 shows the bar, back and right button. 1 shows the bar with back gone and the
		// right button hidden but still taking space.
		if ((type & 1) != 0) {
			getLayoutInflater().inflate(R.layout.titlebar_base, root);
			View back = root.findViewById(R.id.title_back);
			back.setVisibility((type & 2) != 0 ? View.VISIBLE : View.GONE);
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
			View btn = root.findViewById(R.id.title_btn);
			// INVISIBLE keeps the button's space, while the back button uses GONE and frees its
			// space.
			btn.setVisibility((type & 4) != 0 ? View.VISIBLE : View.INVISIBLE);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onNext();
				}
			});
		}
		// Inflating into root puts the content below the title bar.
		getLayoutInflater().inflate(getContentView(), root);
		setContentView(root);
		// Registered before initView and init, so a subclass that finishes in init still has a
		// receiver for onDestroy to remove.
		registerReceiver(logoutReceiver, new IntentFilter(getString(R.string.action_logout)));
		// initView runs before init, so views are found before they are used. For example,
		// AbsWebAct sets webview before its subclasses load a URL.
		initView();
		init(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		try {
			// Guarded because unregistering a receiver that is not registered throws
			// IllegalArgumentException.
			unregisterReceiver(logoutReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	protected void setTitleText(String text) {
		// The title view is null when the page has no title bar, and the call then does nothing.
		TextView t = (TextView) findViewById(R.id.title_text);
		if (t != null) {
			t.setText(text);
		}
	}

	protected void setTitleBtn(String text) {
		TextView t = (TextView) findViewById(R.id.title_btn);
		if (t != null) {
			t.setText(text);
		}
	}

	/** 标题栏右侧按钮 */
	protected void onNext() {
	}

	@Override
	public void onNetNoStart(String tag) {
	}

	@Override
	public void onNetStart(String tag) {
	}

	@Override
	public void onNetEnd(String tag, int type, NetResponse response) {
		// Success passes the parsed body to onNetSucess. Timeout, network and server errors all go
		// to onNetError.
		if (type == NetResponse.TYPE_SUCCESS) {
			onNetSucess(tag, response.body);
		} else {
			onNetError(tag, type, response);
		}
	}

	protected void onNetSucess(String tag, Object body) {
	}

	protected void onNetError(String tag, int type, NetResponse response) {
		// With MyRestSyncTask the message is filled in on every failure.
		ToastManager.getInstance(this).showText(response.msg);
	}
}
