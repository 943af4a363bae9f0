/*
 * Account management screen that shows the bound phone in masked form and the cell name, with
 * links to change the password, the phone or the cell, and a logout action. The quit row opens
 * MenuListView, whose menu_logout entry sends the logout request with the stored token. onResume
 * rebuilds both labels from AccountShare each time the screen returns, so a newly chosen cell
 * shows up. On logout success it clears AccountShare, stops push, broadcasts action_logout, opens
 * LoginAct and clears push notifications.
 */
package com.zenrovel.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.talsatro.base.RestNetCallHelper;
import com.zenrovel.App;
import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AccountShare;
import com.zenrovel.net.MyNetApiConfig;
import com.zenrovel.net.MyNetRequestConfig;
import com.zenrovel.ui.abs.AbsBaseAct;
import com.zenrovel.ui.cell.CityAct;
import com.zenrovel.ui.login.LoginAct;
import com.zenrovel.views.MenuListView;

/**平台账户信息*/
public class AccountAct extends AbsBaseAct implements View.OnClickListener {

	@Override
	protected int getContentView() {
		return R.layout.act_account;
	}

	@Override
	protected void initView() {
		findViewById(R.id.pass).setOnClickListener(this);
		findViewById(R.id.phone).setOnClickListener(this);
		findViewById(R.id.cell).setOnClickListener(this);
		phone = (TextView) findViewById(R.id.phonetxt);
		cell = (TextView) findViewById(R.id.celltxt);

		findViewById(R.id.quit).setOnClickListener(this);
		menuListView = (MenuListView) findViewById(R.id.menuListView);
		// The logout item sits inside menuListView and uses the same menu listener that onClick
		// passes to show().
		menuListView.findViewById(R.id.menu_logout).setOnClickListener(menu);
	}
	private View.OnClickListener menu = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.menu_logout:
				RestNetCallHelper.callNet(AccountAct.this, MyNetApiConfig.logout,
						MyNetRequestConfig.logout(AccountAct.this, AccountShare.getToken(AccountAct.this)),
						"logout", AccountAct.this);
				break;
			}
		}
	};
	private MenuListView menuListView;

	@Override
	protected void init(Bundle savedInstanceState) {
		setTitleText("帐户管理");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The font tags colour the label dark and the value grey, and Html.fromHtml turns them
		// into styled text; when phoneS() fails it returns "", so the label shows with no number.
		String t = "<font color=#2c2c2c>已绑定手机 </font><font color=#b2b2b2>" + phoneS() + "</font>";
		phone.setText(Html.fromHtml(t));
		String t2 = "<font color=#2c2c2c>已绑定小区 </font><font color=#b2b2b2>" + AccountShare.getCellName(this) + "</font>";
		cell.setText(Html.fromHtml(t2));
	}
	/**
	 * Masks the stored phone, e.g. "13812345678" gives "138****5678". A null phone or one shorter
	 * than 7 characters throws, and the result is then "".
	 */
	private String phoneS() {
		String s = "";
		try {
			String phone = AccountShare.getPhone(this);
			s = phone.substring(0, 3) + "****" + phone.substring(7);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}
	private TextView phone, cell;

	@Override
	protected int getTitleBarType() {
		return 3;
	}
	
	@Override
	public void onBackPressed() {
		// When back() returns true the menu consumes the press; otherwise the activity handles
		// back normally.
		if (!menuListView.back()) {
			super.onBackPressed();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pass:
			Intent pi = new Intent(this, PassAct.class);
			startActivity(pi);
			break;
		case R.id.phone:
			Intent i = new Intent(this, InputCuPhoneAct.class);
			startActivity(i);
			break;
		case R.id.cell:
			Intent ii = new Intent(this, CityAct.class);
			// CityAct gets KEY_FROM_CHANGE here. LoginAct opens it without this extra.
			ii.putExtra(CityAct.EXTRA_FROM, CityAct.KEY_FROM_CHANGE);
			startActivity(ii);
			break;
		case R.id.quit:
			menuListView.show(menu);
			break;
		}
	}
	
	@Override
	protected void onNetSucess(String id, Object body) {
		// Only the "logout" id triggers the cleanup; other ids go straight to super.
		if ("logout".equals(id)) {
			// Clearing comes first, so the token and cell are already gone when LoginAct starts.
			AccountShare.clear(AccountAct.this);
			//关闭云推送
			((App) getApplication()).stopPush();
			//全局广播退出登录
			sendBroadcast(new Intent(getString(R.string.action_logout)));
			Intent i = new Intent(AccountAct.this, LoginAct.class);
			startActivity(i);
			JPushInterface.clearAllNotifications(this);
		}
		super.onNetSucess(id, body);
	}
}
