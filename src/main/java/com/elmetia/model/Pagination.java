/*
 * Turns a JSON items array into Terms in array order, each built from its text field. An item
 * without text throws JSONException.
 */
package com.elmetia.model;

import org.json.*;

import java.util.*;

public class Pagination {

	private final List<Terms> items = new ArrayList<>();

	public Pagination(JSONArray array) throws JSONException {
		for (int i = 0; i < array.length(); i++) {
			items.add(new Terms(array.getJSONObject(i).getString("text")));
		}
	}

	public List<Terms> getItems() {
		return items;
	}
}
