/*
 * Web screen that loads the service agreement URL under the full title bar, whose right button
 * reloads it.
 */
package com.zenrovel.ui.more;

import android.os.Bundle;

import com.zenrovel.net.WebUrl;
import com.zenrovel.ui.abs.AbsWebAct;

/**服务协议*/
public class XieyiAct extends AbsWebAct {

	@Override
	protected void init(Bundle savedInstanceState) {
		setTitleText("服务协议");
		webview.loadUrl(WebUrl.getXieyiUrl());
	}

	@Override
	protected int getTitleBarType() {
		return 7;
	}
}
