/*
 * Works out whether a newer release exists and tells the user. checkUpdateInfo either fetches
 * VersionData through this class's network callback or uses the data it was given. showUpdate then
 * stores the result in AppShare, broadcasts a badge refresh, and shows either a toast or an update
 * dialog. Because of the dialog, the context must be an activity.
 */
package com.zenrovel.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.base.utils.DeviceUtil;
import com.base.utils.ToastManager;
import com.talsatro.NetCallBack;
import com.talsatro.NetResponse;
import com.talsatro.base.RestNetCallHelper;
import com.zenrovel.aixiaoqu.R;
import com.zenrovel.db.AppShare;
import com.zenrovel.net.MyNetApiConfig;
import com.zenrovel.net.MyNetRequestConfig;
import com.zenrovel.net.data.VersionData;

/**
 * 版本检查：服务器版本较新时记下标记并提示更新，否则提示已是最新版本。
 * versionData 为 null 时先向服务器获取
 */
public class UpdateManager implements NetCallBack {

	private Context mContext;
	private VersionData mVersionData;

	public UpdateManager(Context context, VersionData versionData) {
		mContext = context;
		mVersionData = versionData;
	}

	public void checkUpdateInfo() {
		if (mVersionData == null) {
			RestNetCallHelper.callNet(mContext, MyNetApiConfig.checkVersion,
					MyNetRequestConfig.checkVersion(mContext), "checkVersion", this);
		} else {
			showUpdate();
		}
	}

	private void showUpdate() {
		// The comparison is strict, so equal codes count as up to date. If the installed code
		// reads as -1, any server code of 0 or more counts as new.
		boolean isNew = mVersionData.versionCode > DeviceUtil.getVersionCode(mContext);
		// The flag is saved and broadcast before any dialog, so badges update whether or not the
		// user accepts.
		AppShare.setNewVersion(mContext, isNew);
		mContext.sendBroadcast(new Intent(mContext.getString(R.string.action_warn_icon)));
		if (!isNew) {
			ToastManager.getInstance(mContext).showText(R.string.check_version_already_new);
			return;
		}
		AlertDialog.Builder b = new AlertDialog.Builder(mContext);
		b.setTitle(R.string.check_version_title);
		b.setMessage(mContext.getString(R.string.check_version_message, mVersionData.versionName));
		// A null listener just closes the dialog.
		b.setNegativeButton(R.string.check_version_late, null);
		b.setPositiveButton(R.string.check_version_now_update, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Opens the release's URL with whichever app handles it.
				mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mVersionData.url)));
			}
		});
		b.show();
	}

	@Override
	public void onNetNoStart(String requestType) {
	}

	@Override
	public void onNetStart(String requestType) {
	}

	@Override
	public void onNetEnd(String requestType, int type, NetResponse response) {
		if (type == NetResponse.TYPE_SUCCESS) {
			// The cast works only if the checkVersion endpoint's parser returns a VersionData.
			mVersionData = (VersionData) response.body;
			showUpdate();
		} else {
			// A failure only shows a toast; the stored new-version flag is left as it was.
			ToastManager.getInstance(mContext).showText(response.msg);
		}
	}
}
