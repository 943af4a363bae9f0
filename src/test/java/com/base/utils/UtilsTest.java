/*
 * Unit tests for MD5.createPassword, Utils.stringTime and Validator.validate, run without Android.
 */
package com.base.utils;

import static org.junit.Assert.*;

import org.junit.Test;

import java.util.Calendar;

public class UtilsTest {

	@Test
	public void md5IsLowerCaseHex() {
		// Expects a fixed 32-digit lowercase hex digest.
		assertEquals("e14fcd72fc01736928c70c08a0328de5", MD5.createPassword("123456"));
	}

	@Test
	public void stringTimeShortensByDistance() {
		Calendar now = Calendar.getInstance();
		now.set(2026, Calendar.DECEMBER, 16, 9, 30);
		// A time on the same day as now gives HH:mm, the same year gives MM-dd, an earlier year
		// gives the full date, and text that is not a timestamp comes back unchanged.
		assertEquals("08:05", Utils.stringTime(now, "2026-12-16 08:05:00"));
		assertEquals("12-15", Utils.stringTime(now, "2026-12-15 23:59:59"));
		assertEquals("2025-12-16", Utils.stringTime(now, "2025-12-16 08:05:00"));
		assertEquals("昨天", Utils.stringTime(now, "昨天"));
	}

	/**
	 * Validator signals a broken rule by throwing ValidationException; any other outcome counts as
	 * valid.
	 */
	private boolean valid(ValidationType type, String value) {
		try {
			Validator.validate(type, value, null);
			return true;
		} catch (ValidationException e) {
			return false;
		}
	}

	@Test
	public void passwordAndPhoneRules() {
		// Passwords need 6 to 16 characters without spaces (5 and 17 fail, 16 passes); phones need
		// exactly 11 digits, and null is rejected.
		assertTrue(valid(ValidationType.PASSWORD, "abc123"));
		assertTrue(valid(ValidationType.PASSWORD, "A234567890123456"));
		assertFalse(valid(ValidationType.PASSWORD, "abc12"));
		assertFalse(valid(ValidationType.PASSWORD, "A2345678901234567"));
		assertFalse(valid(ValidationType.PASSWORD, "abc 123"));
		assertTrue(valid(ValidationType.PHONE, "13812345678"));
		assertFalse(valid(ValidationType.PHONE, "1381234567"));
		assertFalse(valid(ValidationType.PHONE, "1381234567a"));
		assertFalse(valid(ValidationType.PHONE, null));
	}
}
