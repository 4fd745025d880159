/*
 * Returns the description when it has text. When it is null or empty, it returns a fixed prefix
 * plus the code, e.g. 7 becomes the prefix and 7.
 */
package com.elmetia.core;

import android.text.TextUtils;

public class ErrorMessages {

	public static String getMessage(int errorCode, String description) {
		return TextUtils.isEmpty(description) ? "错误 " + errorCode : description;
	}
}
