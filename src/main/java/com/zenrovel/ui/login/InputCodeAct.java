/*
 * Second step of the register, recover-password and change-phone flows. It reuses InputPhoneAct's
 * title, button and finish receiver, reads the phone from the Intent, and sends it with the typed
 * code to the endpoint for the current type. Register and recover go on to SetPassAct. Change
 * phone stores the new phone, restarts push and broadcasts the flow-finish action so both pages
 * close.
 */
package com.zenrovel.ui.login;

import android.content.Intent;
import android.os.Bundle;

import com.talsatro.base.RestNetCallHelper;
import com.zenrovel.App;
import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AccountShare;
import com.zenrovel.net.MyNetApiConfig;
import com.zenrovel.net.MyNetRequestConfig;

/**
 * 输入验证码。注册和找回密码校验后去设置密码；更换手机号时直接更换并关闭整个流程
 */
public class InputCodeAct extends InputPhoneAct {

	private String code;

	@Override
	protected int getContentView() {
		return R.layout.act_input_code;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		// Set after super.init, so the phone from the first step is reused; this page's field
		// holds the code instead.
		phone = getIntent().getStringExtra("phone");
	}

	@Override
	protected void onNext() {
		// The code is not checked locally; the server accepts or rejects it.
		code = edit.getText().toString().trim();
		String token = AccountShare.getToken(this);
		switch (type) {
		case 0:
			RestNetCallHelper.callNet(this, MyNetApiConfig.register,
					MyNetRequestConfig.register(this, phone, code), "register", this);
			break;
		case 1:
			RestNetCallHelper.callNet(this, MyNetApiConfig.verifyCode,
					MyNetRequestConfig.verifyCode(this, token, phone, code), "verifyCode", this);
			break;
		case 2:
			RestNetCallHelper.callNet(this, MyNetApiConfig.changePhone,
					MyNetRequestConfig.changePhone(this, token, phone, code), "changePhone", this);
			break;
		}
	}

	@Override
	protected void onNetSucess(String tag, Object body) {
		if (type == 2) {
			// The stored phone changes only after the server confirms the change.
			AccountShare.setPhone(this, phone);
			((App) getApplication()).startPush();
			// This page and the InputPhoneAct below it both listen for this action and finish.
			sendBroadcast(new Intent(getString(R.string.action_register_pass_finish)));
		} else {
			Intent i = new Intent(this, SetPassAct.class);
			i.putExtra("type", type);
			i.putExtra("phone", phone);
			i.putExtra(SetPassAct.EXTRA_CODE, code);
			startActivity(i);
		}
	}
}
