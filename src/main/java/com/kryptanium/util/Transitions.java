/*
 * Builds a 300 ms horizontal slide measured in parent widths. Id 14 starts one width to the right,
 * 16 ends one width to the left, and any other id does not move.
 */
package com.kryptanium.util;

import android.view.animation.*;

public class Transitions {

	public static Animation get(int id) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, id == 14 ? 1 : 0,
				Animation.RELATIVE_TO_PARENT, id == 16 ? -1 : 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
		animation.setDuration(300);
		return animation;
	}
}
