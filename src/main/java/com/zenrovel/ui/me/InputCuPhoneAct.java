/*
 * First step of changing the phone. The user re-enters the current number, which is compared with
 * the phone stored in AccountShare. A match opens InputPhoneAct with type 2, and a mismatch shows
 * the error_phone toast. A receiver for action_register_pass_finish, sent by SetPassAct, closes
 * this screen, and onDestroy unregisters it.
 */
package com.zenrovel.ui.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.base.utils.ToastManager;
import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AccountShare;
import com.zenrovel.ui.abs.AbsBaseAct;
import com.zenrovel.ui.login.InputPhoneAct;

/**更换手机号表单:输入当前手机号码*/
public class InputCuPhoneAct extends AbsBaseAct implements View.OnClickListener {

	@Override
	protected int getContentView() {
		return R.layout.act_input_cur_phone;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setTitleText("更换手机号");
		setTitleBtn("下一步");
		// The receiver stays registered until onDestroy; the try/catch there swallows the
		// exception unregisterReceiver throws if it was never registered.
		registerReceiver(receiver, new IntentFilter(getString(R.string.action_register_pass_finish)));
	}
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			//密码设置完成后关闭页面
			finish();
		}
	};
	@Override
	protected void initView() {
		edit = (EditText) findViewById(R.id.edit);
		edit.addTextChangedListener(watcher);
		nextView = findViewById(R.id.title_btn);
		nextView.setEnabled(false);
	}

	@Override
	protected int getTitleBarType() {
		return 7;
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
	public void onClick(View v) {
		switch (v.getId()) {
		
		}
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
	
	@Override
	protected void onNext() {
		String phone = AccountShare.getPhone(this);
		// Only the outer spaces of the input are trimmed, so "138 1234 5678" does not match a
		// stored "13812345678".
		if (phone.equals(edit.getText().toString().trim())) {
			Intent i = new Intent(this, InputPhoneAct.class);
			i.putExtra("type", 2);
			startActivity(i);
		} else {
			ToastManager.getInstance(this).showText(R.string.error_phone);
		}

		// super.onNext() runs whether or not the number matched.
		super.onNext();
	}
	
}
