/*
 * Picked-up list: init sets the title and loads WebUrl.getTakedUrl into AbsWebAct's webview, and
 * the other overrides only delegate or do nothing.
 */
package com.zenrovel.ui.me;

import android.os.Bundle;
import android.view.View;

import com.zenrovel.net.WebUrl;
import com.zenrovel.ui.abs.AbsWebAct;

/**已取货*/
public class TakedListAct extends AbsWebAct implements View.OnClickListener {

	@Override
	protected void initView() {
		super.initView();
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setTitleText("已取货");
		String url = WebUrl.getTakedUrl(this);
		webview.loadUrl(url);
	}
	
	@Override
	protected int getTitleBarType() {
		return 7;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		}
	}
}
