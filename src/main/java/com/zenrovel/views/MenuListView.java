/*
 * Logout menu inflated into this FrameLayout and kept hidden until show is called. The background
 * and cancel only hide it; the logout button hides it and then calls the listener last passed to
 * show. back lets an activity use the back key to close the menu instead of the screen.
 */
package com.zenrovel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zenrovel.aixiaoqu.R;

/**底部弹出的退出登录菜单:确定/取消,点击空白处或返回键收起*/
public class MenuListView extends FrameLayout {

	private View.OnClickListener listener;

	public MenuListView(Context context) {
		this(context, null);
	}

	public MenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.menu_logout, this);
		setVisibility(GONE);
		// Clicks on the frame outside the inflated buttons close the menu; click is already set
		// here because field initializers run before the constructor body.
		setOnClickListener(click);
		findViewById(R.id.menu_cancel).setOnClickListener(click);
	}

	/**显示菜单,点击退出按钮时先收起再回调l*/
	public void show(View.OnClickListener l) {
		listener = l;
		findViewById(R.id.menu_logout).setOnClickListener(click);
		setVisibility(VISIBLE);
	}

	/**处理返回键:菜单显示时收起并返回true*/
	public boolean back() {
		if (getVisibility() != VISIBLE) {
			return false;
		}
		setVisibility(GONE);
		return true;
	}

	private final View.OnClickListener click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			setVisibility(GONE);
			if (v.getId() == R.id.menu_logout && listener != null) {
				listener.onClick(v);
			}
		}
	};
}
