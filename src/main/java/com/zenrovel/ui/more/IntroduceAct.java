/*
 * Web screen that loads the product introduction URL under the full title bar.
 */
package com.zenrovel.ui.more;

import android.os.Bundle;

import com.zenrovel.net.WebUrl;
import com.zenrovel.ui.abs.AbsWebAct;

/**产品介绍*/
public class IntroduceAct extends AbsWebAct {

	@Override
	protected void init(Bundle savedInstanceState) {
		setTitleText("产品介绍");
		webview.loadUrl(WebUrl.getIntroduceUrl());
	}

	@Override
	protected int getTitleBarType() {
		return 7;
	}
}
