/*
 * Loads one notice, whose id comes in an intent extra, and renders its title, time and escaped
 * content into the notice.html asset template shown in a WebView. A successful load also sets
 * RESULT_OK with the same id, so NoticeAct can mark that notice read. A spinner is shown from the
 * start of the request until it ends.
 */
package com.zenrovel.ui.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.base.utils.Utils;
import com.talsatro.NetResponse;
import com.talsatro.base.RestNetCallHelper;
import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AccountShare;
import com.zenrovel.net.MyNetApiConfig;
import com.zenrovel.net.MyNetRequestConfig;
import com.zenrovel.net.data.Notice;
import com.zenrovel.ui.abs.AbsBaseAct;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

public class NoticeInfoAct extends AbsBaseAct {
	/**
	 * Extra key shared with NoticeAct: it carries the notice id in, and the same id goes back in
	 * the result.
	 */
	public static final String EXTRA_NOTICE_ID= "noticeid";
	
	private WebView webview;
	private View refreshPro;

	private String mID;

	@Override
	protected int getContentView() {
		return R.layout.act_notice_info;
	}

	@Override
	protected int getTitleBarType() {
		return 3;
	}

	@Override
	protected void initView() {
		webview = (WebView) findViewById(R.id.webview);
		webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// 启用javascript
		webview.getSettings().setJavaScriptEnabled(true);
		
		refreshPro = findViewById(R.id.refresh_pro);
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setTitleText("通知详情");
		
		mID = getIntent().getStringExtra(EXTRA_NOTICE_ID);
		
		// The id is null because this screen makes one request, so its callbacks don't need to
		// branch on it.
		RestNetCallHelper.callNet(
				this,
				MyNetApiConfig.getNotice,
				MyNetRequestConfig.getNotice(this,
						AccountShare.getToken(this), mID), null, this, false,
				true);
	}

	@Override
	protected void onNetSucess(String id, Object body) {
		Notice n=(Notice) body;
		
		Intent data = new Intent();  
		data.putExtra(EXTRA_NOTICE_ID, mID);
		// The result is set only on success; if the load fails, the caller gets the default
		// canceled result and the row stays unread.
		setResult(RESULT_OK, data);
		
		setWebData(n);
		
		super.onNetSucess(id, body);
	}

	@Override
	public void onNetStart(String id) {
		refreshPro.setVisibility(View.VISIBLE);
		super.onNetStart(id);
	}

	@Override
	public void onNetEnd(String id, int type, NetResponse netResponse) {
		refreshPro.setVisibility(View.INVISIBLE);
		super.onNetEnd(id, type, netResponse);
	}

	private void setWebData(Notice n) {
		// webview is nulled in onDestroy, so a response that arrives after destruction is skipped
		// here.
		if (webview != null) {
			String title = n.title;
			// A missing title or content becomes a single space, which the escaping below turns
			// into &nbsp;.
			if (n.title == null) {
				title = " ";
			}
			String content = n.content;
			if (n.content == null) {
				content = " ";
			}
			// The notice's time is formatted by Utils.stringTime against the current Calendar.
			String t = Utils.stringTime(Calendar.getInstance(), n.time);

			// html中禁用特殊字符串
			title = title.replace("<", "&lt;").replace(">", "&gt;")
					.replace(" ", "&nbsp;");
			// Newlines become <br> only after < and > are escaped, so these tags survive. Spaces
			// become &nbsp; so runs of spaces are kept.
			content = content.replace("<", "&lt;").replace(">", "&gt;")
					.replace("\n", "<br>").replace(" ", "&nbsp;");

			// The template is read fresh on each call, and String.replace swaps every occurrence
			// of each placeholder.
			String htmlString = openAssetsFile("notice.html");
			htmlString = htmlString.replace("{title}", title).replace("{time}",
					t);
			htmlString = htmlString.replace("{content}", content);
			webview.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8",
					null);
			webview.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected void onDestroy() {
		try {
			// Frees the WebView; nulling the field makes setWebData skip late responses.
			webview.destroy();
			webview = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	public String openAssetsFile(String fileName) {
		InputStream input = null;
		try {
			input = getResources().getAssets().open(fileName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Copies one byte at a time until read returns -1 at the end of the stream.
			while (true) {
				int b = input.read();
				if (b == -1) {
					break;
				}
				out.write(b);
			}
			byte[] buff = out.toByteArray();
			out.close();
			input.close();
			return new String(buff, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Reached only after an IOException, which is printed; callers then get null instead of
		// the text.
		return null;
	}
}
