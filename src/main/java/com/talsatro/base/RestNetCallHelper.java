/*
 * Starts a RestSyncTask for a request only when the device reports an available active network.
 * Otherwise it calls the callback's onNetNoStart and can show a no-network toast. isNetWorkOpen is
 * the shared check, and the short callNet overload passes true for both the progress and the toast
 * flags.
 */
package com.talsatro.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.base.utils.ToastManager;
import com.talsatro.NetApi;
import com.talsatro.NetCallBack;
import com.talsatro.NetRequest;
import com.talsatro.RestSyncTask;
import com.zenrovel.aixiaoqu.R;

/**
 * 网络访问帮助类
 * 
 */
public class RestNetCallHelper {

	public static RestSyncTask callNet(Context context, NetApi netApi,
			NetRequest request, final String requestType, NetCallBack netCallBack) {
		return callNet(context, netApi, request, requestType, netCallBack,
				true, true);
	}

	public static RestSyncTask callNet(Context context, NetApi netApi,
			NetRequest request, final String requestType,
			NetCallBack netCallBack, boolean isProgress, boolean isShowNoNet) {
		// Stays null when offline, so callers get null instead of a task and must check before
		// using or cancelling it.
		RestSyncTask task = null;
		if (isNetWorkOpen(context)) {
			task = new MyRestSyncTask(context, netApi, request, requestType,
					netCallBack, isProgress);
			task.execute();
		} else {
			if (netCallBack != null) {
				netCallBack.onNetNoStart(requestType);
			}
			if (isShowNoNet) {
				ToastManager.getInstance(context).showText(R.string.net_call_no_network);
			}
		}
		return task;
	}

	public static boolean isNetWorkOpen(Context context) {
		boolean retFlag = true;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivityManager.getActiveNetworkInfo();
			// A null NetworkInfo means there is no active network, so it counts as closed.
			if (info != null) {
				retFlag = info.isAvailable();
			} else {
				retFlag = false;
			}
		} catch (Exception e) {
			// 出错时视为网络可用
			e.printStackTrace();
		}
		return retFlag;
	}
}
