/*
 * Entry screen with two tabs. It sends the user to login when no token is stored. Tapping a tab
 * brings a running NoticeAct or MeAct to the front instead of stacking a new copy.
 */
package com.zenrovel.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AccountShare;
import com.zenrovel.ui.abs.AbsBaseAct;
import com.zenrovel.ui.login.LoginAct;
import com.zenrovel.ui.me.MeAct;
import com.zenrovel.ui.notice.NoticeAct;

/**
 * 启动页：未登录时打开登录页，已登录时显示通知、我两个标签
 */
public class MainAct extends AbsBaseAct implements View.OnClickListener {

	@Override
	protected int getContentView() {
		return R.layout.act_main;
	}

	@Override
	protected int getTitleBarType() {
		// 0 means no title bar.
		return 0;
	}

	@Override
	protected void initView() {
		findViewById(R.id.tab_notice).setOnClickListener(this);
		findViewById(R.id.tab_me).setOnClickListener(this);
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		// Runs after the base class has set the layout and listeners. Finishing removes this page,
		// so pressing back on login does not return to it.
		if (AccountShare.getToken(this) == null) {
			startActivity(new Intent(this, LoginAct.class));
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent(this, v.getId() == R.id.tab_notice ? NoticeAct.class : MeAct.class);
		// REORDER_TO_FRONT reuses a running instance of the target page.
		i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(i);
	}
}
