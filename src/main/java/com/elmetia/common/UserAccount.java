/*
 * Registers a nickname through NetApi and, on success, keeps the server's data object in a static
 * field that AccountState reads. The listener always gets the outcome on the activity's UI thread.
 */
package com.elmetia.common;

import android.app.Activity;

import com.elmetia.http.*;

import org.json.JSONObject;

public class UserAccount {

	private static JSONObject account;

	public static JSONObject getAccount() {
		return account;
	}

	public static void register(final Activity activity, String nickname, String password, final com.elmetia.listener.RequestListener listener) {
		com.elmetia.net.NetApi.getInstance().register(nickname, password, new ResponseCallback() {
			@Override
			public void onResponse(final Response response) {
				if (response.isSuccess()) {
					// The cast holds only when the reply's data has no items array. A failed
					// attempt leaves any earlier account in place.
					account = (JSONObject) response.getData();
				}
				// NetApi calls back on a background thread, so the listener call is posted to the
				// UI thread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						listener.onResult(response.isSuccess(), response.getErrorCode(), response.getMessage());
					}
				});
			}
		});
	}
}
