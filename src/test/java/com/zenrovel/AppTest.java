/*
 * End-to-end tests of app start-up, the launcher, push handling, the REST call helper and page URL
 * building, run under Robolectric against the AxqServer from AppTestBase. Each test drives the
 * real App instance and reads results back through AccountShare, AppShare, broadcasts and callback
 * records. Broadcasts and network replies land on the main looper, so tests idle it or use waitFor
 * before asserting.
 */
package com.zenrovel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.jpush.android.api.JPushInterface;

import com.talsatro.NetCallBack;
import com.talsatro.NetResponse;
import com.talsatro.RestSyncTask;
import com.talsatro.base.MyNetApi;
import com.talsatro.base.RestNetCallHelper;
import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AccountShare;
import com.zenrovel.db.AppShare;
import com.zenrovel.net.MyNetApiConfig;
import com.zenrovel.net.MyNetRequest;
import com.zenrovel.net.MyNetRequestConfig;
import com.zenrovel.net.WebUrl;
import com.zenrovel.ui.MainAct;
import com.zenrovel.ui.login.LoginAct;
import com.zenrovel.ui.me.MeAct;
import com.zenrovel.ui.notice.NoticeAct;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public class AppTest extends AppTestBase {

	@Test
	public void appStartTakesStoredEnvironmentSetsPushAndClearsFlagOnUpgrade() {
		// Addresses come from the stored environment, which defaults to the test array, whose port
		// matches the server started in AppTestBase.
		assertEquals("http://127.0.0.1:8045/axq", MyNetApiConfig.ServerAddr);
		assertEquals("http://127.0.0.1:8045/axqyz", WebUrl.NET_API);
		AccountShare.setPhone(app, "13812345678");
		AccountShare.setCell(app, "阳光小区", "c1");
		AppShare.saveVersion(app, 0);
		AppShare.setNewVersion(app, true);
		// A stored version of 0 differs from the running one, so onCreate treats this start as an
		// upgrade and clears the new-version flag; the push tags are built from the stored cell id
		// and phone with fixed prefixes.
		app.onCreate();
		assertEquals(new LinkedHashSet<String>(Arrays.asList("xqid_c1", "yzzh_13812345678")), JPushInterface.tags);
		assertFalse(AppShare.isNewVersion(app));
		// the same version again is no upgrade
		AppShare.setNewVersion(app, true);
		app.onCreate();
		assertTrue(AppShare.isNewVersion(app));

		App.isActive = true;
		// Screen-off is delivered on the main looper, hence the idle before App.isActive is read.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(App.isActive);
	}

	@Test
	public void launcherOpensLoginWithoutTokenAndTabsWhenLoggedIn() throws Exception {
		MainAct m = start(MainAct.class);
		// Without a token, MainAct sends the user to LoginAct and finishes itself; with one, it
		// stays and its tabs open their screens.
		assertEquals(LoginAct.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
		assertTrue(m.isFinishing());

		AccountShare.setToken(app, "token");
		m = start(MainAct.class);
		assertFalse(m.isFinishing());
		click(m, R.id.tab_notice);
		assertEquals(NoticeAct.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
		click(m, R.id.tab_me);
		assertEquals(MeAct.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}

	private void push(int type) {
		Intent i = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
		// Builds the JSON extra a push message carries; its type decides which flag is set.
		i.putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":" + type + "}");
		app.sendBroadcast(i);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private List<Integer> sent(int action) {
		List<Integer> types = new ArrayList<Integer>();
		for (Intent i : shadowOf(app).getBroadcastIntents()) {
			// Actions are string resources, so the resource text is compared with each recorded
			// broadcast; a missing type extra shows as -1.
			if (text(action).equals(i.getAction())) {
				types.add(i.getIntExtra("type", -1));
			}
		}
		return types;
	}

	@Test
	public void pushMessageSetsItsFlagAndTellsTheScreens() {
		push(0);
		assertTrue(AccountShare.isNewNotice(app));
		assertFalse(AccountShare.isNewNews(app));
		assertEquals(0, App.mJPushData.type);
		push(1);
		assertTrue(AccountShare.isNewNews(app));
		assertEquals(1, App.mJPushData.type);
		// Each push is passed on as a receive-notice broadcast carrying its type, plus one
		// warn-icon broadcast.
		assertEquals(Arrays.asList(0, 1), sent(R.string.action_receive_notice));
		assertEquals(2, sent(R.string.action_warn_icon).size());
	}

	/** Records what the network layer hands back. */
	static class Recorder implements NetCallBack {
		List<String> calls = new ArrayList<String>();
		NetResponse response;

		public void onNetNoStart(String tag) {
			calls.add("noStart " + tag);
		}

		public void onNetStart(String tag) {
			calls.add("start " + tag);
		}

		public void onNetEnd(String tag, int type, NetResponse r) {
			calls.add("end " + tag + " " + type);
			response = r;
		}
	}

	@Test
	public void noNetworkStartsNoRequest() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes callNet return no task and report only onNetNoStart, with a
		// toast.
		shadowOf(cm).setActiveNetworkInfo(null);
		Recorder r = new Recorder();
		assertNull(RestNetCallHelper.callNet(app, MyNetApiConfig.checkVersion,
				MyNetRequestConfig.checkVersion(app), "v", r));
		assertEquals(Arrays.asList("noStart v"), r.calls);
		assertEquals(text(R.string.net_call_no_network), toast());
	}

	/**
	 * Minimal API: the body is passed through unparsed, and net_get_city serves as its fallback
	 * error text.
	 */
	private MyNetApi api(final String path, final String mock) {
		return new MyNetApi() {
			public String getPath() {
				return path;
			}

			public Object parseBody(String body) {
				return body;
			}

			public String mockData(Context c) {
				return mock;
			}

			public int getErrorString() {
				return R.string.net_get_city;
			}
		};
	}

	/**
	 * Waits until onNetEnd has stored a response, which arrives from a background thread by way of
	 * the main looper.
	 */
	private NetResponse call(MyNetApi api) throws Exception {
		Recorder r = new Recorder();
		RestNetCallHelper.callNet(app, api, new MyNetRequest(app), "t", r, false, false);
		waitFor(() -> r.response != null);
		return r.response;
	}

	@Test
	public void failuresCarryTheServersOrTheirOwnMessage() throws Exception {
		// An unknown action yields a server error carrying the server's own message.
		NetResponse r = call(api(MyNetApiConfig.ServerAddr + "/none.action", null));
		assertEquals(NetResponse.TYPE_SERVER_ERROR, r.type);
		assertEquals("接口不存在", r.msg);
		// With mock data given, its code 0 makes a success whose body is the text of the body
		// field.
		r = call(api(MyNetApiConfig.ServerAddr, "{\"code\":0,\"body\":{\"a\":1}}"));
		assertEquals(NetResponse.TYPE_SUCCESS, r.type);
		assertEquals("{\"a\":1}", r.body);
		// A reply that cannot be parsed falls back to the API's own error string.
		r = call(api(MyNetApiConfig.ServerAddr, "<html>"));
		assertEquals(text(R.string.net_get_city), r.msg);
		// Port 1 refuses the connection, giving a network error with the generic message.
		r = call(api("http://127.0.0.1:1/axq/login.action", null));
		assertEquals(NetResponse.TYPE_NET_ERROR, r.type);
		assertEquals(text(R.string.net_call_error), r.msg);
	}

	@Test
	public void cancelledTaskCallsNothing() throws Exception {
		Recorder r = new Recorder();
		RestSyncTask task = RestNetCallHelper.callNet(app, MyNetApiConfig.checkVersion,
				MyNetRequestConfig.checkVersion(app), "v", r, false, false);
		// Cancelled right after start: onNetStart has already run, but after the pause and the
		// idle no onNetEnd arrives.
		task.cancel(true);
		Thread.sleep(300);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("start v"), r.calls);
	}

	@Test
	public void pageUrlsLeaveOutNullParamsAndAccountClears() {
		String url = WebUrl.getTakedUrl(app);
		assertTrue(url, url.startsWith("http://127.0.0.1:8045/axqyz/server/order/list.action?"));
		// Params are joined with &, and a null token is left out entirely.
		assertTrue(url, url.contains("os=android") && url.contains("&ver=1&") && url.endsWith("&type=1"));
		assertFalse(url, url.contains("token="));
		AccountShare.setToken(app, "a b&c");
		// The token is URL-encoded: a space becomes + and & becomes %26.
		assertTrue(WebUrl.getNewsUrl(app).endsWith("&token=a+b%26c"));
		assertEquals("http://127.0.0.1:8045/axqyz/xieyi.html", WebUrl.getXieyiUrl());
		assertEquals(R.array.url_test, AppShare.getApiUrl(app));

		AccountShare.setCell(app, "阳光小区", "c1");
		AccountShare.setNewNews(app, true);
		// clear drops the token, the cell and the news flag together.
		AccountShare.clear(app);
		assertNull(AccountShare.getToken(app));
		assertNull(AccountShare.getCellID(app));
		assertFalse(AccountShare.isNewNews(app));
	}
}
