/*
 * Holds one process-wide Activity for code that has no Context of its own; it is null until
 * setActivity runs, which MainActivity does in onCreate.
 */
package com.elmetia.app;

import android.app.Activity;

public class AppContext {

	private static Activity activity;

	public static Activity getActivity() {
		return activity;
	}

	public static void setActivity(Activity activity) {
		AppContext.activity = activity;
	}
}
