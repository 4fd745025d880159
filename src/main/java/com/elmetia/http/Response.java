/*
 * Holds one server reply, where code 0 means success, together with a message and a data payload.
 */
package com.elmetia.http;

import org.json.*;

public class Response {

	private final int errorCode;
	private final String message;
	private final Object data;

	public Response(int errorCode, String message, Object data) {
		this.errorCode = errorCode;
		this.message = message;
		this.data = data;
	}

	public static Response parse(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		JSONObject data = object.optJSONObject("data");
		// getInt makes a missing code throw JSONException, and message is "" when absent. Data
		// becomes a Pagination when it has an items array, otherwise it is the JSONObject or null.
		return new Response(object.getInt("code"), object.optString("message"),
				data != null && data.has("items") ? new com.elmetia.model.Pagination(data.getJSONArray("items")) : data);
	}

	public boolean isSuccess() {
		return errorCode == 0;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getMessage() {
		return message;
	}

	public Object getData() {
		return data;
	}
}
