/*
 * Hashes the string's UTF-8 bytes with MD5 and writes the 16-byte digest as 32 lowercase hex
 * characters, or returns null if hashing fails.
 */
package com.base.utils;

import java.security.MessageDigest;

/**
 * 密码摘要
 */
public class MD5 {

	/** 小写十六进制的 MD5 */
	public static String createPassword(String pass) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(pass.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// The mask stops sign extension, so the byte -1 prints as ff.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
