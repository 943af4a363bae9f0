/*
 * Picks the pattern Validator applies; every value other than PASSWORD gets the phone pattern.
 */
package com.base.utils;

public enum ValidationType {
	/** 6-16 位字母或数字 */
	PASSWORD,
	/** 11 位数字 */
	PHONE
}
