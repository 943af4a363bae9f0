/*
 * UI tests for the Me and More sections: rows opening their screens, warning dots, the title bar,
 * the account screen and logout, the web pages, the update check, feedback, the about page, the
 * environment switch and the animated word screen. Most tests start a screen directly with setup
 * and read what it started from the shadow's queue. Those that need the server log in first
 * through AppTestBase.
 */
package com.zenrovel.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zenrovel.AppTestBase;
import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AccountShare;
import com.zenrovel.db.AppShare;
import com.zenrovel.net.MyNetApiConfig;
import com.zenrovel.net.WebUrl;
import com.zenrovel.ui.cell.CityAct;
import com.zenrovel.ui.login.LoginAct;
import com.zenrovel.ui.me.AccountAct;
import com.zenrovel.ui.me.InputCuPhoneAct;
import com.zenrovel.ui.me.MeAct;
import com.zenrovel.ui.me.NewsAct;
import com.zenrovel.ui.me.PassAct;
import com.zenrovel.ui.me.StayListAct;
import com.zenrovel.ui.me.TakedListAct;
import com.zenrovel.ui.more.AboutAct;
import com.zenrovel.ui.more.FeedAct;
import com.zenrovel.ui.more.IntroduceAct;
import com.zenrovel.ui.more.MoreAct;
import com.zenrovel.ui.more.SearchFlyAct;
import com.zenrovel.ui.more.UrlSetAct;
import com.zenrovel.ui.more.XieyiAct;
import com.zenrovel.views.KeywordsFlow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

public class MeMoreTest extends AppTestBase {

	/**
	 * Takes the started intent off the queue, so consecutive calls each check their own row's
	 * target.
	 */
	private void opens(Activity a, int row, Class<?> c) {
		click(a, row);
		assertEquals(c.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	private int visibility(Activity a, int id) {
		return a.findViewById(id).getVisibility();
	}

	@Test
	public void meRowsOpenTheirScreensAndDotsFollowTheFlags() {
		MeAct a = start(MeAct.class);
		opens(a, R.id.account, AccountAct.class);
		opens(a, R.id.stay, StayListAct.class);
		opens(a, R.id.taked, TakedListAct.class);
		opens(a, R.id.news, NewsAct.class);
		opens(a, R.id.more, MoreAct.class);
		assertEquals(View.INVISIBLE, visibility(a, R.id.warnNews));
		AccountShare.setNewNews(app, true);
		AppShare.setNewVersion(app, true);
		// The dots are refreshed on the warn-icon broadcast, which is delivered when the looper
		// idles.
		app.sendBroadcast(new Intent(text(R.string.action_warn_icon)));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, visibility(a, R.id.warnNews));
		assertEquals(View.VISIBLE, visibility(a, R.id.warnMore));
	}

	@Test
	public void titleBarFollowsItsType() {
		// LoginAct has no title bar at all; top-level screens hide the back arrow, sub-screens
		// show it, and only some show the right button.
		assertNull(start(LoginAct.class).findViewById(R.id.title_bar));
		MeAct me = start(MeAct.class);
		assertEquals("我", ((TextView) me.findViewById(R.id.title_text)).getText().toString());
		assertEquals(View.GONE, visibility(me, R.id.title_back));
		assertEquals(View.INVISIBLE, visibility(me, R.id.title_btn));
		AccountAct account = start(AccountAct.class);
		assertEquals(View.VISIBLE, visibility(account, R.id.title_back));
		assertEquals(View.INVISIBLE, visibility(account, R.id.title_btn));
		click(account, R.id.title_back);
		assertTrue(account.isFinishing());
		assertEquals(View.VISIBLE, visibility(start(FeedAct.class), R.id.title_btn));
	}

	@Test
	public void accountMasksThePhoneAndLogsOutEverywhere() throws Exception {
		login("13812345678", "123456");
		String token = AccountShare.getToken(app);
		MeAct me = start(MeAct.class);
		AccountAct a = start(AccountAct.class);
		// The middle four digits of the phone are masked.
		assertEquals("已绑定手机 138****5678", ((TextView) a.findViewById(R.id.phonetxt)).getText().toString());
		assertEquals("已绑定小区 阳光小区", ((TextView) a.findViewById(R.id.celltxt)).getText().toString());
		opens(a, R.id.pass, PassAct.class);
		opens(a, R.id.phone, InputCuPhoneAct.class);
		click(a, R.id.cell);
		// Changing the cell opens CityAct with from=1, the path on which binding starts no
		// MainAct.
		assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra(CityAct.EXTRA_FROM, 0));

		click(a, R.id.quit);
		assertEquals(View.VISIBLE, visibility(a, R.id.menuListView));
		// Back only closes the open menu and leaves the screen running.
		a.onBackPressed();
		assertEquals(View.GONE, visibility(a, R.id.menuListView));
		assertFalse(a.isFinishing());
		click(a, R.id.quit);
		// Logout still completes with JPushInterface.code set to a nonzero value.
		JPushInterface.code = 6002;
		click(a, R.id.menu_logout);
		waitFor(a::isFinishing);
		JPushInterface.code = 0;
		// Runs 30 s of looper time so that callbacks delayed during logout have finished before
		// the push alias and tags are checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertNull(AccountShare.getToken(app));
		assertEquals("", JPushInterface.alias);
		assertTrue(JPushInterface.tags.isEmpty());
		// Logout also finishes the other open screens and leaves LoginAct started.
		assertTrue(me.isFinishing());
		assertEquals(LoginAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		AccountShare.setToken(app, token);
		// The server no longer accepts the old token, so reusing it brings the login-expired
		// toast.
		assertTrue(toastOf(start(CityAct.class)).startsWith("登录已失效"));
	}

	private String toastOf(Activity a) throws Exception {
		waitFor(() -> toast() != null);
		return toast();
	}

	@Test
	public void webPagesLoadTheirAddresses() throws Exception {
		AccountShare.setToken(app, "t1");
		AccountShare.setNewNews(app, true);
		NewsAct news = start(NewsAct.class);
		WebView web = (WebView) news.findViewById(R.id.webview);
		assertEquals(WebUrl.getNewsUrl(app), shadowOf(web).getLastLoadedUrl());
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("token=t1"));
		// Opening the news page clears the news flag.
		assertFalse(AccountShare.isNewNews(app));
		Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":1}");
		app.sendBroadcast(push);
		shadowOf(Looper.getMainLooper()).idle();
		// A news push reloads the page once and keeps the flag clear; the title button reloads it
		// again.
		assertEquals(1, shadowOf(web).getReloadInvocations());
		assertFalse(AccountShare.isNewNews(app));
		click(news, R.id.title_btn);
		assertEquals(2, shadowOf(web).getReloadInvocations());

		// Each list and info page loads the address that WebUrl builds for it.
		assertEquals(WebUrl.getStayUrl(app), shadowOf((WebView) start(StayListAct.class).findViewById(R.id.webview)).getLastLoadedUrl());
		assertEquals(WebUrl.getTakedUrl(app), shadowOf((WebView) start(TakedListAct.class).findViewById(R.id.webview)).getLastLoadedUrl());
		assertEquals(WebUrl.getXieyiUrl(), shadowOf((WebView) start(XieyiAct.class).findViewById(R.id.webview)).getLastLoadedUrl());
		assertEquals(WebUrl.getIntroduceUrl(), shadowOf((WebView) start(IntroduceAct.class).findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void moreRowsAndUpdateCheck() throws Exception {
		MoreAct a = start(MoreAct.class);
		opens(a, R.id.feed, FeedAct.class);
		opens(a, R.id.xieyi, XieyiAct.class);
		opens(a, R.id.about, AboutAct.class);
		opens(a, R.id.url_set, UrlSetAct.class);
		assertEquals(View.INVISIBLE, visibility(a, R.id.warnVersion));

		click(a, R.id.check);
		// While the server's version matches, the check reports the app is up to date and leaves
		// the flag off.
		assertEquals(text(R.string.check_version_already_new), toastOf(a));
		assertFalse(AppShare.isNewVersion(app));

		// A higher version sets the flag and shows the dot and an update dialog; confirming opens
		// the download address as intent data.
		server.setVersion(2, "2.0", "http://127.0.0.1:8045/axq/app2.apk");
		click(a, R.id.check);
		waitFor(() -> AppShare.isNewVersion(app));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, visibility(a, R.id.warnVersion));
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("发现新版本2.0，是否更新？", dialog.getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("http://127.0.0.1:8045/axq/app2.apk", shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	public void feedbackCountsRefusesBlankAndSends() throws Exception {
		login("13812345678", "123456");
		FeedAct a = start(FeedAct.class);
		type(a, R.id.input_feedback, "   ");
		// The counter counts the raw length, spaces included, against a limit of 200.
		assertEquals("3/200", ((TextView) a.findViewById(R.id.count_feedback)).getText().toString());
		click(a, R.id.title_btn);
		// Blank text is refused locally.
		assertEquals("反馈不能为空", toast());
		type(a, R.id.input_feedback, " 电梯坏了 ");
		click(a, R.id.title_btn);
		waitFor(a::isFinishing);
		assertEquals("您的反馈已收到，我们会及时处理", toast());
		// The text is trimmed before it is sent.
		assertEquals("电梯坏了", server.feedbacks().get(0));
	}

	@Test
	public void aboutShowsTheVersionAndCalls() {
		AboutAct a = start(AboutAct.class);
		assertEquals("爱小区  V1.0", ((TextView) a.findViewById(R.id.version)).getText().toString());
		opens(a, R.id.introduce, IntroduceAct.class);
		// The call button opens the dialer with a tel: URI instead of calling.
		click(a, R.id.btn_call);
		Intent dial = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:000-00000000", dial.getDataString());
	}

	@Test
	public void environmentRowStoresItsUrlsAndLogsOut() {
		UrlSetAct a = start(UrlSetAct.class);
		// The tick marks the stored environment, which is the test one by default.
		assertEquals(View.VISIBLE, a.findViewById(R.id.test).findViewById(R.id.icon).getVisibility());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.release).findViewById(R.id.icon).getVisibility());
		// Picking release stores its array and switches the API addresses to https at once.
		click(a, R.id.release);
		assertEquals(R.array.url_release, AppShare.getApiUrl(app));
		assertEquals("https://203.0.113.10:8045/axq", MyNetApiConfig.ServerAddr);
		assertTrue(WebUrl.NET_API.startsWith("https://"));
		assertEquals(View.VISIBLE, a.findViewById(R.id.release).findViewById(R.id.icon).getVisibility());
		// The screen closes once the looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
	}

	@Test
	public void productTeamIsLaidOutAnewEvery700msUntilPaused() {
		// frames advance only with the clock, as on a device, not on their own while the looper idles
		ShadowChoreographer.setPaused(true);
		ActivityController<SearchFlyAct> c = Robolectric.buildActivity(SearchFlyAct.class).setup();
		KeywordsFlow flow = (KeywordsFlow) c.get().findViewById(R.id.frameLayout_texts);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
		// After 700 ms on the clock, the first layout shows 9 words.
		assertEquals(9, flow.getChildCount());
		View first = flow.getChildAt(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
		// Every 700 ms, all the words are replaced by new views.
		assertNotSame(first, flow.getChildAt(0));
		// Once the screen is paused, no new layout runs, so the same views stay after 1400 ms.
		c.pause();
		first = flow.getChildAt(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
		assertSame(first, flow.getChildAt(0));
	}
}
