/*
 * Has the same shape as RegisterListener; UserAccount.register reports through it on the UI
 * thread.
 */
package com.elmetia.listener;

public interface RequestListener {
	void onResult(boolean isSuccess, int errorCode, String errorDescription);
}
