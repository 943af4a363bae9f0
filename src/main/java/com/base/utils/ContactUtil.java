/*
 * Opens the phone dialer with the number filled in; the user still has to place the call.
 */
package com.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ContactUtil {

	/** 打开拨号界面 */
	public static void toPhone(Context context, String phone) {
		Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
		// NEW_TASK lets a caller pass a context that is not an activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}
}
