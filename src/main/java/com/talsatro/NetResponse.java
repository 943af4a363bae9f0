/*
 * Result holder that RestSyncTask fills. type says how the call ended, code and msg come from the
 * server, and body comes from parseBody.
 */
package com.talsatro;

/**
 * 服务器的返回：code、msg 和解析后的 body
 */
public class NetResponse {
	public static final int TYPE_SUCCESS = 0;
	public static final int TYPE_NET_ERROR = 1;
	public static final int TYPE_TIMEOUT = 2;
	public static final int TYPE_SERVER_ERROR = 3;

	public int type;
	public int code;
	public String msg;
	public Object body;
}
