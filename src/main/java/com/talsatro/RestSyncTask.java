/*
 * Runs one form-encoded POST on a background thread and turns the JSON reply into a NetResponse
 * for the callback. onPreExecute reports the start, and doInBackground calls getData for the raw
 * text and then reads code, msg and body. onPostExecute hands the result back on the UI thread.
 * Subclasses can override getData to supply the text some other way.
 */
package com.talsatro;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 在后台以表单 POST 执行一次请求，返回 {"code":0,"msg":"","body":...}，结果交给 NetCallBack。
 * 被取消的任务不再回调。
 */
public class RestSyncTask extends AsyncTask<Void, Void, NetResponse> {
	/**
	 * Connect and read timeouts in milliseconds, 15 seconds each.
	 */
	public static final int TIMEOUT = 15000;

	protected NetApi netApi;
	protected NetRequest request;
	protected String requestType;
	protected NetCallBack callBack;

	public RestSyncTask(NetApi netApi, NetRequest request, String requestType,
			NetCallBack callBack) {
		this.netApi = netApi;
		this.request = request;
		this.requestType = requestType;
		this.callBack = callBack;
	}

	@Override
	protected void onPreExecute() {
		if (callBack != null) {
			callBack.onNetStart(requestType);
		}
	}

	@Override
	protected NetResponse doInBackground(Void... params) {
		NetResponse response = new NetResponse();
		try {
			// A reply that is not JSON, or that has no integer code, throws JSONException and is
			// reported as a server error.
			JSONObject json = new JSONObject(getData());
			response.code = json.getInt("code");
			response.msg = json.optString("msg", null);
			if (response.code == 0) {
				// Only code 0 reaches parseBody. A missing or null body is passed as null, and an
				// object or array is passed as its JSON text.
				response.body = netApi.parseBody(json.isNull("body") ? null : json.get("body").toString());
				response.type = NetResponse.TYPE_SUCCESS;
			} else {
				response.type = NetResponse.TYPE_SERVER_ERROR;
			}
		} catch (SocketTimeoutException e) {
			// SocketTimeoutException is a kind of IOException, so its handler must come before the
			// IOException handler for timeouts to be told apart.
			response.type = NetResponse.TYPE_TIMEOUT;
		} catch (IOException e) {
			e.printStackTrace();
			// Non-200 statuses thrown by getData also end up here as network errors.
			response.type = NetResponse.TYPE_NET_ERROR;
		} catch (JSONException e) {
			e.printStackTrace();
			response.type = NetResponse.TYPE_SERVER_ERROR;
		}
		return response;
	}

	/** 请求的原始返回 */
	protected String getData() throws IOException {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> entry : request.getHttpParams().entrySet()) {
			// Parameters with null values are left out of the body.
			if (entry.getValue() == null) {
				continue;
			}
			if (form.length() > 0) {
				form.append('&');
			}
			// Only values are URL-encoded; names are sent as given. For example, a=1 and b="x y"
			// become a=1&b=x+y.
			form.append(entry.getKey()).append('=')
					.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(netApi.getPath()).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			// Setting doOutput is what allows a request body to be written.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			// Any status other than 200 becomes an IOException, so the caller reports it as a
			// network error.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int len;
			while ((len = in.read(b)) != -1) {
				buf.write(b, 0, len);
			}
			in.close();
			return new String(buf.toByteArray(), "UTF-8");
		} finally {
			// Runs on success and on exception, so the connection is released either way.
			conn.disconnect();
		}
	}

	@Override
	protected void onPostExecute(NetResponse response) {
		if (callBack != null) {
			callBack.onNetEnd(requestType, response.type, response);
		}
	}
}
