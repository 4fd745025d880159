/*
 * Sends each request as a form-encoded POST to the manifest meta-data KT_SERVER_URL with the path
 * appended, on a new thread. The reply body is parsed into a Response and passed to the callback.
 * Any exception, including bad JSON, becomes code -1 with the exception text, so the callback runs
 * once per request.
 */
package com.elmetia.net;

import android.net.Uri;

import com.elmetia.http.*;

import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

public class NetApi {

	private static final NetApi instance = new NetApi();

	public static NetApi getInstance() {
		return instance;
	}

	public void getUserAccountTerms(String termsId, ResponseCallback callback) {
		request("terms", "id=" + Uri.encode(termsId), callback);
	}

	public void register(String nickname, String password, ResponseCallback callback) {
		request("register", "nickname=" + Uri.encode(nickname) + "&password=" + Uri.encode(password), callback);
	}

	/** The callback runs on a background thread. */
	private void request(final String path, final String form, final ResponseCallback callback) {
		// The URL is read on the caller's thread for each request, so a change to the meta-data
		// takes effect on the next call. A missing value gives "null" plus the path, which fails
		// to parse as a URL and ends as code -1.
		final String server = kengsdk.dorletor.general.RUtils.getMetaDataKey(com.elmetia.app.AppContext.getActivity(), "KT_SERVER_URL");
		new Thread() {
			@Override
			public void run() {
				Response response;
				try {
					URLConnection connection = new URL(server + path).openConnection();
					// For an http URL, enabling output makes the request a POST.
					connection.setDoOutput(true);
					connection.getOutputStream().write(form.getBytes("UTF-8"));
					// The \A delimiter reads the whole body as one token; an empty body throws,
					// and the catch below handles it.
					response = Response.parse(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
				} catch (Exception e) {
					response = new Response(-1, e.toString(), null);
				}
				callback.onResponse(response);
			}
		}.start();
	}
}
