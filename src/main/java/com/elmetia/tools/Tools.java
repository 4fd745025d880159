package com.elmetia.tools;

public class Tools {

	/** Each non-ASCII character, such as a Chinese one, counts 2. */
	public static int getTextLength(String text) {
		int length = 0;
		for (int i = 0; i < text.length(); i++) {
			length += text.charAt(i) < 128 ? 1 : 2;
		}
		return length;
	}
}
