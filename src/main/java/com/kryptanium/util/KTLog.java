/*
 * Passes debug messages on to android.util.Log under the given tag.
 */
package com.kryptanium.util;

import android.util.Log;

public class KTLog {

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}
}
