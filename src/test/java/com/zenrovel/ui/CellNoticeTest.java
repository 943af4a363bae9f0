/*
 * UI tests for choosing a city and cell and for the notice list and detail, run against AxqServer.
 * The two accounts behave differently: one phone logs in without a bound cell and is sent to
 * CityAct, while the other has a cell and notices. Helpers pick a city slot, bind a cell row and
 * read the list's footer. The notice tests page, refresh and reload the list, checking a row count
 * that includes the footer.
 */
package com.zenrovel.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.zenrovel.AppTestBase;
import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AccountShare;
import com.zenrovel.net.data.Notice;
import com.zenrovel.ui.cell.CellAct;
import com.zenrovel.ui.cell.CityAct;
import com.zenrovel.ui.notice.NoticeAct;
import com.zenrovel.ui.notice.NoticeInfoAct;
import com.zenrovel.views.LoadMoreView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class CellNoticeTest extends AppTestBase {

	private int rows(Activity a) {
		// Counts adapter rows, so the LoadMoreView footer adds one: 20 notices show as 21.
		return ((ListView) a.findViewById(R.id.listView)).getAdapter().getCount();
	}

	private CellAct pickCity(CityAct city, int row, int slot) throws Exception {
		LinearLayout content = (LinearLayout) city.findViewById(R.id.content);
		waitFor(() -> content.getChildCount() > 0);
		// Each row holds two city slots, city01 and city02; slot picks the column.
		content.getChildAt(row).findViewById(slot).performClick();
		CellAct cell = next(city, CellAct.class);
		waitFor(() -> rows(cell) > 0);
		return cell;
	}

	private void bind(CellAct cell, int row) throws Exception {
		ListView list = (ListView) cell.findViewById(R.id.listView);
		// The confirm button stays disabled until a cell row is picked.
		assertFalse(cell.findViewById(R.id.title_btn).isEnabled());
		list.performItemClick(list, row, 0);
		assertTrue(cell.findViewById(R.id.title_btn).isEnabled());
		click(cell, R.id.title_btn);
		waitFor(cell::isFinishing);
		// Lets the finish and any broadcasts it posts settle before the caller checks the stored
		// account data.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void chooseCityAndCellAfterLogin() throws Exception {
		CityAct city = next(login("13900000000", "123456"), CityAct.class);
		LinearLayout content = (LinearLayout) city.findViewById(R.id.content);
		waitFor(() -> content.getChildCount() > 0);
		// Three cities fill two rows, which leaves the second row's right slot invisible.
		assertEquals(2, content.getChildCount());
		View second = content.getChildAt(1);
		assertEquals("深圳", ((TextView) second.findViewById(R.id.city01)).getText().toString());
		assertEquals(View.INVISIBLE, second.findViewById(R.id.city02).getVisibility());
		// On the login path, back does not finish the screen; leaving goes through an exit dialog.
		city.onBackPressed();
		assertFalse(city.isFinishing());
		// Robolectric's showDialog calls onCreateDialog(int); Android calls the (int, Bundle) form that
		// CityAct overrides, so the test makes Android's call itself.
		AlertDialog exit = ReflectionHelpers.callInstanceMethod(city, "onCreateDialog",
				ClassParameter.from(int.class, 1), ClassParameter.from(Bundle.class, null));
		exit.show();
		assertEquals("确定退出爱小区应用吗？", shadowOf(exit).getMessage().toString());
		// Confirming the dialog finishes CityAct.
		exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(city.isFinishing());

		// Having left, the user logs in again and is asked for the city again.
		city = next(login("13900000000", "123456"), CityAct.class);
		CellAct cell = pickCity(city, 0, R.id.city01);
		assertEquals(2, rows(cell));
		bind(cell, 1);
		assertEquals("c2", AccountShare.getCellID(app));
		assertEquals("幸福家园", AccountShare.getCellName(app));
		// Coming from login, binding opens MainAct and closes CityAct as well.
		assertEquals(MainAct.class.getName(), shadowOf(cell).getNextStartedActivity().getComponent().getClassName());
		assertTrue(city.isFinishing());
	}

	@Test
	public void cityErrorShowsAndATapRetries() throws Exception {
		login("13812345678", "123456");
		// With the server down, the city load fails and shows the error view and the network-error
		// toast.
		server.stop();
		CityAct city = start(CityAct.class, new Intent(app, CityAct.class).putExtra("from", 1));
		View error = city.findViewById(R.id.cityError);
		waitFor(() -> error.getVisibility() == View.VISIBLE);
		assertEquals(text(R.string.net_call_error), toast());
		server = com.zenrovel.server.AxqServer.start(8045);
		login("13812345678", "123456");
		// Tapping the error view retries the load; once the two rows are back, the error view is
		// INVISIBLE.
		error.performClick();
		waitFor(() -> ((LinearLayout) city.findViewById(R.id.content)).getChildCount() == 2);
		assertEquals(View.INVISIBLE, error.getVisibility());
		// Opened with from=1, the screen finishes on back directly, without the exit dialog.
		city.onBackPressed();
		assertTrue(city.isFinishing());
	}

	private LoadMoreView footer(ListView list) {
		HeaderViewListAdapter a = (HeaderViewListAdapter) list.getAdapter();
		// The footer is the last adapter row, and getView returns the LoadMoreView itself.
		return (LoadMoreView) a.getView(a.getCount() - 1, null, list);
	}

	@Test
	public void noticeListPagesRefreshesAndReloadsOnPush() throws Exception {
		login("13812345678", "123456");
		ActivityController<NoticeAct> c = Robolectric.buildActivity(NoticeAct.class).setup();
		NoticeAct a = c.get();
		ListView list = (ListView) a.findViewById(R.id.listView);
		// The first page holds 20 notices plus the footer.
		waitFor(() -> rows(a) == 21);
		// With the last row visible, the next page is requested and loading is set.
		footer(list).onScroll(list, 0, 21, 21);
		footer(list).onScroll(list, 0, 21, 21); // still loading: not asked again
		footer(list).onScroll(list, 0, 20, 21); // last row not shown
		waitFor(() -> rows(a) == 41);
		footer(list).onScroll(list, 0, 41, 41);
		// The third page brings only 5 more, 45 notices in all, which ends paging, so the next
		// scroll requests nothing.
		waitFor(() -> rows(a) == 46);
		footer(list).onScroll(list, 0, 46, 46);
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(46, rows(a));
		// Notices are numbered downward from 45, so row 40 is number 5.
		assertEquals("物业通知 5", ((Notice) list.getAdapter().getItem(40)).title);

		// The title button refreshes the list back to the first page.
		click(a, R.id.title_btn);
		waitFor(() -> rows(a) == 21);
		footer(list).onScroll(list, 0, 21, 21);
		waitFor(() -> rows(a) == 41);
		Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":0}");
		// A notice push reloads the first page.
		app.sendBroadcast(push);
		waitFor(() -> rows(a) == 21);

		footer(list).onScroll(list, 0, 21, 21);
		waitFor(() -> rows(a) == 41);
		// Resuming with the new-notice flag set reloads the list, clears the flag and ends with a
		// warn-icon broadcast.
		c.pause();
		AccountShare.setNewNotice(app, true);
		c.resume();
		waitFor(() -> rows(a) == 21 && !AccountShare.isNewNotice(app));
		assertEquals(text(R.string.action_warn_icon), shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1).getAction());
	}

	@Test
	public void noNoticesShowsNoNotice() throws Exception {
		login("13900000000", "123456");
		NoticeAct a = start(NoticeAct.class);
		// This account has no notices: the empty view shows and only the footer row remains.
		waitFor(() -> a.findViewById(R.id.no_notice).getVisibility() == View.VISIBLE);
		assertEquals(1, rows(a));
	}

	@Test
	public void changeCellFromAccountReloadsNotices() throws Exception {
		login("13812345678", "123456");
		// Drops the MainAct start left by login, so the check below sees only what CellAct starts.
		shadowOf(app).clearNextStartedActivities();
		NoticeAct notices = start(NoticeAct.class);
		waitFor(() -> rows(notices) == 21);
		CityAct city = start(CityAct.class, new Intent(app, CityAct.class).putExtra("from", 1));
		CellAct cell = pickCity(city, 0, R.id.city02);
		bind(cell, 0);
		assertEquals("c3", AccountShare.getCellID(app));
		// Opened from the account path, binding starts no MainAct.
		assertNull(shadowOf(cell).getNextStartedActivity());
		assertTrue(city.isFinishing());
		// The open notice list reloads for the new cell, which has 3 notices.
		waitFor(() -> rows(notices) == 4);
	}

	@Test
	public void noticeDetailShowsEscapedNoticeAndTurnsTheRowRead() throws Exception {
		login("13812345678", "123456");
		NoticeAct a = start(NoticeAct.class);
		ListView list = (ListView) a.findViewById(R.id.listView);
		waitFor(() -> rows(a) == 21);
		Notice first = (Notice) list.getAdapter().getItem(0);
		// An isRead of 0 marks the row unread.
		assertEquals(0, first.isRead);
		list.performItemClick(list, 0, 0);
		NoticeInfoAct info = next(a, NoticeInfoAct.class);
		WebView web = (WebView) info.findViewById(R.id.webview);
		waitFor(() -> web.getVisibility() == View.VISIBLE);
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		// In the detail HTML, title spaces become &nbsp;, markup in the content is escaped, line
		// breaks become <br>, and the template placeholder is replaced.
		assertTrue(html, html.contains("物业通知&nbsp;45") && html.contains("&lt;b&gt;") && html.contains("<br>"));
		assertFalse(html, html.contains("{content}"));

		// Handing NoticeInfoAct's result back to the list marks the tapped row read.
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, shadowOf(info).getResultIntent());
		assertEquals(1, first.isRead);
	}
}
