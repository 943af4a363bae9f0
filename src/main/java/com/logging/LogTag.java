/*
 * Shared tag strings for log calls.
 */
package com.logging;

public class LogTag {
	public static final String INIT = "init";
}
