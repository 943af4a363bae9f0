/*
 * Final step of registration or password recovery. It takes the phone and verification code from
 * the launching intent, lets the user type a password, validates it and submits it. The "type"
 * extra picks the request: 0 calls setPass with phone and code, and 1 calls setNewPass, which also
 * sends the stored token. On success it broadcasts action_register_pass_finish, which
 * InputCuPhoneAct listens for to close itself, and then finishes.
 */
package com.zenrovel.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

/**设置密码:注册或找回密码
 *
 */
public class SetPassAct extends AbsBaseAct {
	@Override
	protected int getTitleBarType() {
		return 7;
	}
	@Override
	protected int getContentView() {
		return R.layout.act_setpass;
	}

	@Override
	protected void initView() {
		edit = (EditText) findViewById(R.id.edit);
		edit.addTextChangedListener(watcher);
		nextView = findViewById(R.id.title_btn);
		// The done button starts disabled; the watcher enables it once edit holds at least one
		// character.
		nextView.setEnabled(false);
	}
	/**关联手机号码*/
	private String phone, code;
	private int type;
	@Override
	protected void init(Bundle savedInstanceState) {
		phone = getIntent().getStringExtra("phone");//获取传递过来的手机号和验证码
		code = getIntent().getStringExtra(EXTRA_CODE);
		// A missing "type" extra defaults to 0, so the screen then acts as registration.
		type = getIntent().getIntExtra("type", 0);
		if (type == 0) {
			setTitleText("注册");
		} else {
			setTitleText("找回密码");
		}
		setTitleBtn("完成");
	}
	/**验证码参数名*/
	public static final String EXTRA_CODE = "code";
	
	@Override
	protected void onNext() {
		final String pass = edit.getText().toString();
		try {
			// On a ValidationException the password_limit toast shows and the method returns
			// before any request or super.onNext().
			Validator.validate(ValidationType.PASSWORD, pass, null);
		} catch (ValidationException e) {
			ToastManager.getInstance(this).showText(R.string.password_limit);
			return;
		}
		// A type other than 0 or 1 sends no request but still reaches super.onNext().
		switch (type) {
		case 0:
			RestNetCallHelper.callNet(this, MyNetApiConfig.setPass,
					MyNetRequestConfig.setPass(this, pass, phone, code),
					"setpass", this);
			break;
		case 1:
			RestNetCallHelper.callNet(this, MyNetApiConfig.setNewPass,
					MyNetRequestConfig.setNewPass(this, AccountShare.getToken(this),
							pass, phone, code), "setNewPass", this);
			break;
		}
		
		super.onNext();
	}
	@Override
	protected void onNetSucess(String id, Object body) {
		sendBroadcast(new Intent(getString(R.string.action_register_pass_finish)));
		finish();
		super.onNetSucess(id, body);
	}
	
	private EditText edit;
	private View nextView;
	private TextWatcher watcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (s.length() > 0) {
				nextView.setEnabled(true);
			} else {
				nextView.setEnabled(false);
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
}
