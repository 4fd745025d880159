/*
 * Short toasts on AppContext's activity, from a string resource or from plain text; the activity
 * must be set first.
 */
package com.elmetia.tools;

import android.widget.Toast;

import com.elmetia.app.AppContext;

public class Toasts {

	public static void showResource(int resId) {
		showMessage(AppContext.getActivity().getString(resId));
	}

	public static void showMessage(String message) {
		Toast.makeText(AppContext.getActivity(), message, Toast.LENGTH_SHORT).show();
	}
}
