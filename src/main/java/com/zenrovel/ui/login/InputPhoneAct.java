/*
 * First step of the register, recover-password and change-phone flows. The type extra picks the
 * title and the code endpoint that onNext calls once the phone passes the 11-digit check. Success
 * opens InputCodeAct with the same type and phone. A receiver for the flow-finish broadcast closes
 * this page together with the later steps.
 */
package com.zenrovel.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.EditText;

import com.base.utils.ToastManager;
import com.base.utils.ValidationException;
import com.base.utils.ValidationType;
import com.base.utils.Validator;
import com.talsatro.base.RestNetCallHelper;
import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AccountShare;
import com.zenrovel.net.MyNetApiConfig;
import com.zenrovel.net.MyNetRequestConfig;
import com.zenrovel.ui.abs.AbsBaseAct;

/**
 * 输入手机号获取验证码。"type" 0 注册，1 找回密码，2 更换手机号；设置完成的广播关闭页面
 */
public class InputPhoneAct extends AbsBaseAct {

	protected EditText edit;
	protected int type;
	protected String phone;

	/**
	 * Separate from the base logout receiver; it is registered in init and released in onDestroy.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	protected int getContentView() {
		return R.layout.act_input_phone;
	}

	@Override
	protected int getTitleBarType() {
		// 7 means title bar, back button and right button.
		return 7;
	}

	@Override
	protected void initView() {
		edit = (EditText) findViewById(R.id.edit);
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		// Defaults to register when the extra is missing. The value indexes titles, so it must be
		// 0 to 2.
		type = getIntent().getIntExtra("type", 0);
		String[] titles = { "注册", "找回密码", "更换手机号" };
		setTitleText(titles[type]);
		setTitleBtn("下一步");
		// InputCodeAct also runs this init, so it gets its own receiver.
		registerReceiver(receiver, new IntentFilter(getString(R.string.action_register_pass_finish)));
	}

	@Override
	protected void onDestroy() {
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	protected void onNext() {
		// Trimmed so that spaces around the number do not fail the digit check.
		phone = edit.getText().toString().trim();
		try {
			Validator.validate(ValidationType.PHONE, phone, null);
		} catch (ValidationException e) {
			ToastManager.getInstance(this).showText(R.string.error_phone);
			return;
		}
		// Register sends no token. The other two flows send the stored one, which is null when no
		// one is logged in.
		String token = AccountShare.getToken(this);
		switch (type) {
		case 0:
			RestNetCallHelper.callNet(this, MyNetApiConfig.registerCode,
					MyNetRequestConfig.registerCode(this, phone), "code", this);
			break;
		case 1:
			RestNetCallHelper.callNet(this, MyNetApiConfig.getPassCode,
					MyNetRequestConfig.getPassCode(this, token, phone), "code", this);
			break;
		case 2:
			RestNetCallHelper.callNet(this, MyNetApiConfig.changePhoneCode,
					MyNetRequestConfig.changePhoneCode(this, token, phone), "code", this);
			break;
		}
	}

	@Override
	protected void onNetSucess(String tag, Object body) {
		Intent i = new Intent(this, InputCodeAct.class);
		i.putExtra("type", type);
		i.putExtra("phone", phone);
		startActivity(i);
	}
}
