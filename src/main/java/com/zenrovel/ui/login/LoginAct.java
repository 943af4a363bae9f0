/*
 * Signs a user in with phone and password, then routes them on. Two text watchers keep the login
 * button enabled only while both fields hold text, and login() repeats that check before it hands
 * the request to RestNetCallHelper with this activity as the callback. On success, the typed
 * phone, the token and the cell are stored in AccountShare. The user then goes to the city picker
 * or, after push starts, to the main screen. onNetStart hides the keyboard and onNetError shows it
 * again over the password field. The password and register links both open InputPhoneAct and
 * differ only in the "type" extra.
 */
package com.zenrovel.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.base.utils.Utils;
import com.talsatro.NetResponse;
import com.talsatro.base.RestNetCallHelper;
import com.zenrovel.App;
import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AccountShare;
import com.zenrovel.net.MyNetApiConfig;
import com.zenrovel.net.MyNetRequestConfig;
import com.zenrovel.net.data.Account;
import com.zenrovel.ui.MainAct;
import com.zenrovel.ui.abs.AbsBaseAct;
import com.zenrovel.ui.cell.CityAct;

/**
 * 欢迎登录!
 *
 */
public class LoginAct extends AbsBaseAct implements View.OnClickListener {

	@Override
	protected int getTitleBarType() {
		return 0;
	}
	@Override
	protected int getContentView() {
		return R.layout.act_login;
	}

	@Override
	protected void initView() {
		findViewById(R.id.btn).setOnClickListener(this);
		findViewById(R.id.pass).setOnClickListener(this);
		findViewById(R.id.register).setOnClickListener(this);
		phone = (EditText) findViewById(R.id.phone);
		passEdit = (EditText) findViewById(R.id.passEdit);
		phone.addTextChangedListener(watcherphone);
		passEdit.addTextChangedListener(watcherpassEdit);
	}

	@Override
	protected void init(Bundle savedInstanceState) {
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Sends type 1 here and type 0 for register below; SetPassAct reads the same "type" key,
		// where 0 means registration and 1 means a new password.
		case R.id.pass:
			Intent spi = new Intent(this, InputPhoneAct.class);
			spi.putExtra("type", 1);
			startActivity(spi);
			break;
		case R.id.btn:
			login();
			break;
		case R.id.register:
			Intent i = new Intent(this, InputPhoneAct.class);
			i.putExtra("type", 0);
			startActivity(i);
			break;
		}
	}

	private void login() {
		String phoneS = phone.getText().toString();
		String passS = passEdit.getText().toString();
		// Repeats the watchers' rule, so an empty phone or password never reaches the network
		// call.
		if (phoneS.length() == 0 || passS.length() == 0) {
			return;
		}
		RestNetCallHelper.callNet(this, MyNetApiConfig.login, MyNetRequestConfig.login(this, phoneS, passS),
				null, this);
	}
	
	private EditText phone, passEdit;
	private TextWatcher watcherphone = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// s is this field's new text and the password is read live, e.g. the first password
			// character while the phone holds digits enables btn, and clearing either field
			// disables it again.
			if (s.length() > 0 && passEdit.getText().toString().length() > 0) {
				findViewById(R.id.btn).setEnabled(true);
			} else {
				findViewById(R.id.btn).setEnabled(false);
			}
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	private TextWatcher watcherpassEdit = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (s.length() > 0 && phone.getText().toString().length() > 0) {
				findViewById(R.id.btn).setEnabled(true);
			} else {
				findViewById(R.id.btn).setEnabled(false);
			}
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	@Override
	protected void onNetSucess(String id, Object body) {
		Account account = (Account) body;
		// The phone is read back from the input field, not from the response, so the stored number
		// is whatever was typed.
		AccountShare.setPhone(this, phone.getText().toString());//储存手机号
		AccountShare.setToken(this, account.token);
		AccountShare.setCell(this, account.cellName, account.cellID);
		// A null cellID sends the user to CityAct without starting push; both branches call
		// finish() so back does not return to login.
		if (account.cellID == null) {//还未加入小区
			Intent i = new Intent(this, CityAct.class);
			startActivity(i);
			finish();
		} else {//已在小区
			//启动云推送
			((App) getApplication()).startPush();
			Intent i = new Intent(this, MainAct.class);
			startActivity(i);
			finish();
		}
		super.onNetSucess(id, body);
	}

	@Override
	public void onNetStart(String id) {
		Utils.hiddenInput(this, passEdit);
		super.onNetStart(id);
	}
	
	@Override
	protected void onNetError(String id, int type, NetResponse netResponse) {
		Utils.showInput(this, passEdit);
		super.onNetError(id, type, netResponse);
	}
}
