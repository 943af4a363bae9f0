/*
 * Checked exception whose message names the value that failed validation.
 */
package com.base.utils;

public class ValidationException extends Exception {

	public ValidationException(String message) {
		super(message);
	}
}
