/*
 * Matches the whole string against the pattern for its type and throws on null or on mismatch.
 */
package com.base.utils;

/**
 * 输入校验，不符合时抛出 ValidationException
 */
public class Validator {

	public static void validate(ValidationType type, String value, String name)
			throws ValidationException {
		// matches needs the full string to fit, so a 12-digit phone fails.
		String regex = type == ValidationType.PASSWORD ? "[A-Za-z0-9]{6,16}" : "[0-9]{11}";
		if (value == null || !value.matches(regex)) {
			throw new ValidationException((name == null ? type.name() : name) + " invalid");
		}
	}
}
