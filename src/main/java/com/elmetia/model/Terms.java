/*
 * Holds the text of one terms item; ACCOUNT_TERMS_ID is a fixed id constant, 1.
 */
package com.elmetia.model;

public class Terms {

	public static final int ACCOUNT_TERMS_ID = 1;

	public final String text;

	public Terms(String text) {
		this.text = text;
	}
}
