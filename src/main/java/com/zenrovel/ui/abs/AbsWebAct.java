/*
 * Screen that wraps a WebView with JavaScript enabled. A progress view is shown on each page start
 * and hidden through webFinished when loading ends. The title bar's right button reloads the page.
 */
package com.zenrovel.ui.abs;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenrovel.aixiaoqu.R;

/**
 * 网页页面：子类在 init 中加载地址，标题栏右侧按钮重新加载
 */
public abstract class AbsWebAct extends AbsBaseAct {

	protected WebView webview;
	private View refreshPro;

	@Override
	protected int getContentView() {
		return R.layout.act_web;
	}

	@Override
	protected void initView() {
		webview = (WebView) findViewById(R.id.webview);
		refreshPro = findViewById(R.id.refresh_pro);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Shown on every page start, including reloads.
				refreshPro.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Goes through webFinished, so a subclass can override it to add work after
				// loading and call super to keep the hide.
				webFinished();
			}
		});
	}

	/** 网页加载完成 */
	protected void webFinished() {
		refreshPro.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onNext() {
		webview.reload();
	}
}
