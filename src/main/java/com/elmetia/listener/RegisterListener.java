/*
 * Reports a registration's outcome as a success flag, an error code and the server's description.
 */
package com.elmetia.listener;

public interface RegisterListener {
	void onResult(boolean isSuccess, int errorCode, String errorDescription);
}
