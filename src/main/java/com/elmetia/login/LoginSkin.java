package com.elmetia.login;

import android.content.Context;
import android.view.View;

public class LoginSkin {

	/** Skin 1's backgrounds by type: 0 input field, 1 main button, 2 terms text, 3 second button. */
	private static final int[] COLORS = {0xFFFFF3E0, 0xFFFF8A00, 0xFFFFE0B2, 0xFFFFCC80};

	public static void apply(Context context, View view, int skin, int type) {
		if (skin == 1) {
			view.setBackgroundColor(COLORS[type]);
		}
	}
}
