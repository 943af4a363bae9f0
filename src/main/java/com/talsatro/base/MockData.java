/*
 * Reads a whole asset file as UTF-8 text to use as a canned server reply. Any failure, including a
 * missing file, gives null.
 */
package com.talsatro.base;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 从 assets 读取模拟数据，文件不存在时返回 null
 */
public class MockData {

	public static String getMock(Context c, String name) {
		try {
			InputStream in = c.getAssets().open(name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] b = new byte[1024];
			int len;
			while ((len = in.read(b)) != -1) {
				out.write(b, 0, len);
			}
			in.close();
			return new String(out.toByteArray(), "UTF-8");
		} catch (Exception e) {
			// An error partway through reading also gives null, not partial text.
			return null;
		}
	}
}
