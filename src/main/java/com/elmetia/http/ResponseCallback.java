/*
 * Gets one Response per NetApi request, called on that request's background thread.
 */
package com.elmetia.http;

public interface ResponseCallback {
	void onResponse(Response response);
}
