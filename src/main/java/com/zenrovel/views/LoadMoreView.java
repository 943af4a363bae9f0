/*
 * Footer for an AbsListView that asks its listener for the next page once the last row comes into
 * view. It must be inflated from XML with the progress and text children, since only
 * onFinishInflate looks them up. moreAble and loading decide which of the two shows. A load starts
 * only when the listener returns true, and it lasts until end() is called, which blocks further
 * requests in the meantime.
 */
package com.zenrovel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.zenrovel.aixiaoqu.R;

/**列表底部"加载更多",滑到底部时自动请求下一页*/
public class LoadMoreView extends LinearLayout implements AbsListView.OnScrollListener {

	/**返回true表示已开始加载*/
	public interface OnMoreListener {
		boolean onListMore(AbsListView view);
	}

	private View progress;
	private View text;
	private OnMoreListener listener;
	private boolean moreAble;
	private boolean loading;

	public LoadMoreView(Context context) {
		super(context);
	}

	public LoadMoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		progress = findViewById(R.id.loadmore_progress);
		text = findViewById(R.id.loadmore);
		update();
	}

	public void setOnMoreListener(OnMoreListener l) {
		listener = l;
	}

	public void setMoreAble(boolean able) {
		moreAble = able;
		update();
	}

	/**本次加载结束*/
	public void end() {
		loading = false;
		update();
	}

	/**
	 * Both children are hidden when there are no more pages; otherwise progress shows while
	 * loading and text shows while idle.
	 */
	private void update() {
		if (progress != null) {
			progress.setVisibility(moreAble && loading ? VISIBLE : GONE);
		}
		if (text != null) {
			text.setVisibility(moreAble && !loading ? VISIBLE : GONE);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The last row is visible when first plus visible reaches total: 0+21 of 21 goes on, while
		// 0+20 of 21 returns.
		if (totalItemCount <= 0 || firstVisibleItem + visibleItemCount < totalItemCount) {
			return;
		}
		if (!moreAble || loading || listener == null) {
			return;
		}
		if (listener.onListMore(view)) {
			loading = true;
			update();
		}
	}
}
