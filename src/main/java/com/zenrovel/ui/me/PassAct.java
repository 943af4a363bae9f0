/*
 * Change-password screen. It checks the new password against the 6 to 16 letters-or-digits rule
 * and sends the old and new passwords with the stored token. On success it shows a toast and
 * finishes.
 */
package com.zenrovel.ui.me;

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

/**修改密码*/
public class PassAct extends AbsBaseAct {

	private EditText oldEdit, newEdit;

	@Override
	protected int getContentView() {
		return R.layout.act_pass;
	}

	@Override
	protected int getTitleBarType() {
		return 7;
	}

	@Override
	protected void initView() {
		oldEdit = (EditText) findViewById(R.id.edit1);
		newEdit = (EditText) findViewById(R.id.edit2);
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setTitleText("修改密码");
		setTitleBtn("完成");
	}

	@Override
	protected void onNext() {
		// Not trimmed, so a leading or trailing space makes the check fail.
		String pass = newEdit.getText().toString();
		try {
			// Only the new password is checked; the old one goes to the server as typed, even if
			// empty.
			Validator.validate(ValidationType.PASSWORD, pass, null);
		} catch (ValidationException e) {
			ToastManager.getInstance(this).showText(R.string.password_limit);
			return;
		}
		RestNetCallHelper.callNet(this, MyNetApiConfig.modifyPass,
				MyNetRequestConfig.modifyPass(this, AccountShare.getToken(this),
						oldEdit.getText().toString(), pass), "modifyPass", this);
	}

	@Override
	protected void onNetSucess(String tag, Object body) {
		ToastManager.getInstance(this).showText("密码修改成功");
		// On a server error the page stays open, through the base toast path, so the user can
		// retry.
		finish();
	}
}
