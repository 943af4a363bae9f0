/*
 * Extends RestSyncTask with an optional progress dialog, mock replies from MyNetApi, and a
 * fallback message on failure. The dialog appears before the start callback and is dismissed
 * before the end callback or on cancel. The NetApi passed in must be a MyNetApi, because getData
 * and the error path cast it.
 */
package com.talsatro.base;

import android.app.ProgressDialog;
import android.content.Context;

import com.talsatro.NetApi;
import com.talsatro.NetCallBack;
import com.talsatro.NetRequest;
import com.talsatro.NetResponse;
import com.talsatro.RestSyncTask;
import com.zenrovel.aixiaoqu.R;

import java.io.IOException;

/**
 * 本应用的请求：可显示进度框，有模拟数据时使用模拟数据，失败时填入提示信息
 */
public class MyRestSyncTask extends RestSyncTask {

	private Context context;
	private boolean isProgress;
	private ProgressDialog progressDialog;

	public MyRestSyncTask(Context context, NetApi netApi, NetRequest request,
			String requestType, NetCallBack callBack, boolean isProgress) {
		super(netApi, request, requestType, callBack);
		this.context = context;
		this.isProgress = isProgress;
	}

	@Override
	protected void onPreExecute() {
		if (isProgress) {
			try {
				// The dialog is indeterminate and cannot be cancelled. If it fails to show, the
				// error is only logged and the request goes on.
				progressDialog = ProgressDialog.show(context, null,
						context.getString(R.string.processing), true, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The dialog comes first, then the base start callback.
		super.onPreExecute();
	}

	@Override
	protected String getData() throws IOException {
		String mock = ((MyNetApi) netApi).mockData(context);
		// A non-null mock skips the network but still goes through the normal JSON parsing.
		return mock != null ? mock : super.getData();
	}

	@Override
	protected NetResponse doInBackground(Void... params) {
		NetResponse response = super.doInBackground(params);
		// A message sent by the server is kept; only a missing or empty one is replaced.
		if (response.type != NetResponse.TYPE_SUCCESS
				&& (response.msg == null || response.msg.length() == 0)) {
			int res;
			if (response.type == NetResponse.TYPE_TIMEOUT) {
				res = R.string.net_call_timeout;
			} else if (response.type == NetResponse.TYPE_NET_ERROR) {
				res = R.string.net_call_error;
			} else {
				// Server errors and replies that cannot be parsed use the endpoint's own message.
				res = ((MyNetApi) netApi).getErrorString();
			}
			// Runs on the background thread and does only a string lookup, no UI work.
			response.msg = context.getString(res);
		}
		return response;
	}

	@Override
	protected void onPostExecute(NetResponse response) {
		// The dialog is closed before the result is delivered.
		dismiss();
		super.onPostExecute(response);
	}

	@Override
	protected void onCancelled() {
		dismiss();
		super.onCancelled();
	}

	private void dismiss() {
		// If dismissing throws, for example once the owning window has gone, the error is logged
		// and ignored.
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
