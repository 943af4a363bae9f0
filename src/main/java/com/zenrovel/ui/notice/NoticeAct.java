/*
 * Shows the property notice list as pages of LIST_COUNT items fetched over the network, either
 * reloaded from page 1 or extended by a load-more footer. Every request goes through
 * RestNetCallHelper, and the callbacks tell the two kinds apart by the id "refresh" or "loadmore".
 * Broadcasts trigger reloads: a notice of type 0 while the screen is visible, or a cell change,
 * which also empties the list first. Tapping a row opens NoticeInfoAct, and its OK result marks
 * that notice read.
 */
package com.zenrovel.ui.notice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talsatro.NetResponse;
import com.talsatro.RestSyncTask;
import com.talsatro.base.RestNetCallHelper;
import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AccountShare;
import com.zenrovel.net.MyNetApiConfig;
import com.zenrovel.net.MyNetRequestConfig;
import com.zenrovel.net.data.Notice;
import com.zenrovel.ui.abs.AbsBaseAct;
import com.zenrovel.ui.adpter.NoticeAdapter;
import com.zenrovel.views.LoadMoreView;

import java.util.ArrayList;

/**
 * 物业通知
 * 
 */
public class NoticeAct extends AbsBaseAct implements LoadMoreView.OnMoreListener,
		AdapterView.OnItemClickListener {
	/**
	 * Page size sent with every request; a page shorter than this marks the end of the list, and
	 * load-more is offered only once the adapter holds at least this many items.
	 */
	public static final int LIST_COUNT = 20;

	private ListView mList;
	private LoadMoreView mLoadMoreView;
	private NoticeAdapter mNoticeAdapter;
	/**
	 * Handle of the latest load-more request, kept so refresh() can cancel it before fetching page
	 * 1.
	 */
	private RestSyncTask mLoadMoreTask;

	private View refreshPro;
	private View noNotice;

	/**
	 * True between onResume and onPause; the notice receiver reloads only while this holds.
	 */
	private boolean isResume;

	/**
	 * Next page number to request: set to 2 after a refresh succeeds and incremented after each
	 * load-more success, giving page 2, then 3, and so on.
	 */
	private int mPage;
	/**
	 * Set when a refresh starts and cleared when it ends; load-more results that arrive in between
	 * are not appended, so older pages don't mix into the new first page.
	 */
	private boolean isRefresh = false;

	@Override
	protected int getContentView() {
		return R.layout.act_notice;
	}

	@Override
	protected int getTitleBarType() {
		return 5;
	}

	@Override
	protected void initView() {
		mList = (ListView) findViewById(R.id.listView);
		mLoadMoreView = (LoadMoreView) LayoutInflater.from(this).inflate(
				R.layout.list_footer_notice, null);
		mList.addFooterView(mLoadMoreView);
		mList.setOnScrollListener(mLoadMoreView);
		mLoadMoreView.setOnMoreListener(this);

		mNoticeAdapter = new NoticeAdapter(this);
		mList.setAdapter(mNoticeAdapter);
		mList.setOnItemClickListener(this);

		refreshPro = findViewById(R.id.refresh_pro);
		noNotice = findViewById(R.id.no_notice);
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setTitleText("物业通知");

		refresh();

		registerReceiver(noticeReceiver, new IntentFilter(
				getString(R.string.action_receive_notice)));
		registerReceiver(cellChangeReceiver, new IntentFilter(
				getString(R.string.action_cell_changed)));
	}

	@Override
	protected void onPause() {
		isResume = false;
		super.onPause();
	}

	@Override
	protected void onResume() {
		isResume = true;
		// A new-notice flag still set on return causes a reload; the refresh success handler
		// clears it.
		if (AccountShare.isNewNotice(this)) {
			refresh();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Unregistering a receiver that isn't registered throws, so failures are caught and
		// printed and destruction continues.
		try {
			unregisterReceiver(noticeReceiver);
			unregisterReceiver(cellChangeReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onDestroy();
	}

	@Override
	protected void onNext() {
		refresh();
		super.onNext();
	}

	private void refresh() {
		if (mLoadMoreTask != null) {
			mLoadMoreTask.cancel(true);
		}

		// Always asks for page "1", and the "refresh" id routes the callbacks below; the returned
		// task is not stored.
		RestNetCallHelper.callNet(this, MyNetApiConfig.getNoticeList,
				MyNetRequestConfig.getNoticeList(this,
						AccountShare.getToken(this), "1", LIST_COUNT + ""),
				"refresh", this, false, true);
	}

	@Override
	public void onNetStart(String id) {
		if ("refresh".equals(id)) {
			isRefresh = true;
			refreshPro.setVisibility(View.VISIBLE);
			noNotice.setVisibility(View.INVISIBLE);
		}
		super.onNetStart(id);
	}

	@Override
	protected void onNetSucess(String id, Object body) {
		ArrayList<Notice> datas = (ArrayList<Notice>) body;
		if ("refresh".equals(id)) {
			// Page 1 was just loaded, so the next load-more asks for page 2.
			mPage = 2;
			mNoticeAdapter.setData(datas);
			mList.setSelection(0);

			// Clears the new-notice flag and broadcasts the warn-icon action once the fresh list
			// is shown.
			if (AccountShare.isNewNotice(this)) {
				AccountShare.setNewNotice(this, false);

				Intent inotice = new Intent(getString(R.string.action_warn_icon));
				sendBroadcast(inotice);
			}

			if (datas.size() == 0) {
				noNotice.setVisibility(View.VISIBLE);
			}
		} else if ("loadmore".equals(id) && !isRefresh) {
			mPage++;
			mNoticeAdapter.addData(datas);
		}

		// Applies to both ids: a full page of 20 keeps load-more on, while 7 items turns it off.
		if (datas.size() < LIST_COUNT) {
			mLoadMoreView.setMoreAble(false);
		} else {
			mLoadMoreView.setMoreAble(true);
		}
		super.onNetSucess(id, body);
	}

	@Override
	public void onNetEnd(String id, int type, NetResponse netResponse) {
		if ("refresh".equals(id)) {
			isRefresh = false;
		}
		// Runs for every id, whether the call succeeded or failed, so the spinner and the footer's
		// loading state are reset either way.
		refreshPro.setVisibility(View.INVISIBLE);
		mLoadMoreView.end();
		super.onNetEnd(id, type, netResponse);
	}

	private BroadcastReceiver noticeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				int type = intent.getIntExtra("type", -1);
				// Only type 0 reloads, and only while visible; a missing extra reads as -1 and is
				// ignored.
				if (type == 0 && isResume) {
					refresh();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	private BroadcastReceiver cellChangeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Empties the list first so notices from the previous cell are not shown while the new
			// list loads.
			mNoticeAdapter.clear();
			refresh();
		}
	};

	@Override
	public boolean onListMore(AbsListView view) {
		// With fewer than LIST_COUNT items the first page was already short, so nothing more is
		// fetched and false is returned.
		if (mNoticeAdapter.getCount() >= LIST_COUNT) {
			mLoadMoreTask = RestNetCallHelper.callNet(this,
					MyNetApiConfig.getNoticeList,
					MyNetRequestConfig.getNoticeList(this,
							AccountShare.getToken(this), mPage + "", LIST_COUNT
									+ ""), "loadmore", this, false, true);

			// True tells the footer a request started; a null task means no call was made.
			return mLoadMoreTask != null;
		} else {
			return false;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent i = new Intent(this, NoticeInfoAct.class);
		i.putExtra(NoticeInfoAct.EXTRA_NOTICE_ID, mNoticeAdapter.getItem(position).noticeID);
		// Request code 1 ties the result to onActivityResult below.
		startActivityForResult(i, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// NoticeInfoAct returns RESULT_OK with the notice id after loading it, and that id marks
		// the row read.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			String id = data.getStringExtra(NoticeInfoAct.EXTRA_NOTICE_ID);
			mNoticeAdapter.setRead(id);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
