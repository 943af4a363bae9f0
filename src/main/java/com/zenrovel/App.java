/*
 * Sets up the application process: it initialises JPush, registers this device for pushes, resets
 * the stored URL, starts logging, listens for screen-off and records the installed version code.
 * startPush registers the device id as the alias, with tags built from the stored cell id and
 * phone, and stopPush clears both. pushStopped remembers which of the two was requested last, so a
 * failed result retried through mHandler repeats that same operation. isActive is a static flag,
 * and this class only ever clears it, on screen-off.
 */
package com.zenrovel;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.base.utils.DeviceUtil;
import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AccountShare;
import com.zenrovel.db.AppShare;
import com.zenrovel.net.data.JPushData;
import com.logging.LogShare;
import com.logging.LogTag;
import com.logging.RsLogger;

import java.util.LinkedHashSet;
import java.util.Set;

public class App extends Application implements TagAliasCallback {

	public static JPushData mJPushData;

	public static boolean isActive;

	@Override
	public void onCreate() {
		try {
			// 推送集成
			JPushInterface.init(this);
			// 关闭Debug模式
			JPushInterface.setDebugMode(false);
			// 恢复推送
			JPushInterface.resumePush(this);
			// Registration sits in the same try as the JPush init, so if init throws, registration
			// and the URL reset are skipped.
			startPush();
			AppShare.resetUrl(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		//　日志
		LogShare.init(this, getString(R.string.loglevel));
		RsLogger.getLogger().error(LogTag.INIT, "init");
		// 屏幕关闭时 广播
		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		registerReceiver(myReceiver, intentFilter);

		// 检查版本
		checkVersion();

		super.onCreate();
	}

	/**
	 * 检查版本
	 */
	private void checkVersion() {
		int oldVersion = AppShare.getVersion(this);
		int newVersion = DeviceUtil.getVersionCode(this);
		Log.d("byron", "oldVersion:" + oldVersion + ",newVersion:" + newVersion);
		// -1 is treated as an unknown version code, and then nothing is saved. For example, stored
		// 3 and installed 4 calls setNewVersion with false and then saves 4, so the next launch
		// sees no change.
		if (newVersion != -1) {
			if (oldVersion < newVersion) {
				// 新的版本安装
				AppShare.setNewVersion(this, false);
			}
			AppShare.saveVersion(this, newVersion);
		}
	}

	/**
	 * 屏幕关闭时将程序标记为不活跃
	 */
	private BroadcastReceiver myReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (Intent.ACTION_SCREEN_OFF.equals(action)) {
				isActive = false;
			}
		}
	};

	@Override
	public void onTerminate() {
		try {
			unregisterReceiver(myReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onTerminate();
	}

	private boolean pushStopped;

	//极光推送设置别名（用戶的device id）+ 设置Tag（用戶的XqId）handler；重试最后一次的请求（开启或关闭）
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (pushStopped)
				stopPush();
			else
				startPush();
			super.handleMessage(msg);
		}
	};

	public void startPush() {
		// Cancels any pending retry so that an older scheduled operation cannot undo this one.
		mHandler.removeMessages(0);
		pushStopped = false;
		Set<String> mTags = new LinkedHashSet<String>();
		String cellID = AccountShare.getCellID(App.this);
		// A tag is added only for a value that is stored; with neither value stored, an empty tag
		// set is sent.
		if (cellID != null)
			mTags.add("xqid_" + cellID);
		String phone = AccountShare.getPhone(App.this);
		if (phone != null) {
			mTags.add("yzzh_" + phone);
		}
		String alias = DeviceUtil.getDeviceId(App.this);
		JPushInterface.setAlias(App.this, alias, this);
		JPushInterface.setTags(App.this, mTags, this);
	}

	public void stopPush() {
		mHandler.removeMessages(0);
		pushStopped = true;
		Set<String> mTags = new LinkedHashSet<String>();
		JPushInterface.setAliasAndTags(App.this, "", mTags, this);
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		String logs;
		switch (code) {
		case 0:
			logs = "Set tag and alias success, alias = " + alias + "; tags = "
					+ tags;
			break;
		default:
			logs = "Failed with errorCode = " + code + " " + alias + "; tags = "
					+ tags;
			// 失败后30秒重试
			mHandler.sendEmptyMessageDelayed(0, 1000 * 30);
			break;
		}
		Log.d("byron", logs);
	}

}
