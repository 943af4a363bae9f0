/*
 * "Me" screen whose rows open the account, pending-pickup, picked-up, message and more screens.
 * Two warning dots reflect AccountShare.isNewNews and AppShare.isNewVersion. refreshWarn sets each
 * dot and runs on every onResume and whenever an action_warn_icon broadcast arrives. The receiver
 * is registered in init and unregistered in onDestroy.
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
import com.zenrovel.db.AppShare;
import com.zenrovel.ui.abs.AbsBaseAct;
import com.zenrovel.ui.more.MoreAct;

/**我的信息*/
public class MeAct extends AbsBaseAct implements View.OnClickListener {

	@Override
	protected int getContentView() {
		return R.layout.act_me;
	}

	@Override
	protected void initView() {
		findViewById(R.id.account).setOnClickListener(this);
		findViewById(R.id.stay).setOnClickListener(this);
		findViewById(R.id.taked).setOnClickListener(this);
		findViewById(R.id.news).setOnClickListener(this);
		findViewById(R.id.more).setOnClickListener(this);
		warnNews = findViewById(R.id.warnNews);
		warnMore = findViewById(R.id.warnMore);
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setTitleText("我");
		// Registered for the activity's lifetime rather than per resume, so the dots also update
		// while this screen is in the background.
		registerReceiver(warnReceiver, new IntentFilter(getString(R.string.action_warn_icon)));
	}

	@Override
	protected int getTitleBarType() {
		return 1;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.account:
			Intent i = new Intent(MeAct.this, AccountAct.class);
			startActivity(i);
			break;
		case R.id.stay:
			Intent i1 = new Intent(MeAct.this, StayListAct.class);
			startActivity(i1);
			break;
		case R.id.taked:
			Intent i2 = new Intent(MeAct.this, TakedListAct.class);
			startActivity(i2);
			break;
		case R.id.news:
			Intent i3 = new Intent(MeAct.this, NewsAct.class);
			startActivity(i3);
			break;
		case R.id.more:
			Intent i4 = new Intent(MeAct.this, MoreAct.class);
			startActivity(i4);
			break;
		}
	}
	private View warnNews, warnMore;
	private BroadcastReceiver warnReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			refreshWarn();
		}
	};
	@Override
	protected void onDestroy() {
		try {
			unregisterReceiver(warnReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		// Runs before super.onResume(), so dots cleared elsewhere, e.g. by NewsAct, are hidden
		// when the screen returns.
		refreshWarn();
		super.onResume();
	}
	private void refreshWarn() {
		if (AccountShare.isNewNews(this)) {
			warnNews.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE, unlike GONE, keeps the dot's space, so the row layout does not shift.
			warnNews.setVisibility(View.INVISIBLE);
		}
		if (AppShare.isNewVersion(this)) {
			warnMore.setVisibility(View.VISIBLE);
		} else {
			warnMore.setVisibility(View.INVISIBLE);
		}
	}
}
