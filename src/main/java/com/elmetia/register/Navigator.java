/*
 * A stack of account controllers shown as overlays in the activity's content view. push adds one
 * on top, back removes the top one and marks it destroyed, and close removes them all.
 */
package com.elmetia.register;

import android.app.Activity;
import android.content.Context;
import android.view.*;
import android.view.animation.Animation;

import java.util.*;

public class Navigator {

	private final List<BaseAccountController> controllers = new ArrayList<>();

	public void push(Context context, BaseAccountController controller, Animation in, Animation out) {
		// out animates the screen currently on top, which stays attached underneath the new one.
		if (out != null && !controllers.isEmpty()) {
			controllers.get(controllers.size() - 1).getRootView().startAnimation(out);
		}
		// Set before getRootView, so initViews can already reach the navigator.
		controller.navigator = this;
		controllers.add(controller);
		View view = controller.getRootView();
		((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).addView(view);
		if (in != null) {
			view.startAnimation(in);
		}
	}

	public void back() {
		// Calling back on an empty stack throws IndexOutOfBoundsException.
		BaseAccountController controller = controllers.remove(controllers.size() - 1);
		((ViewGroup) controller.getRootView().getParent()).removeView(controller.getRootView());
		controller.destroyed = true;
	}

	public void close() {
		while (!controllers.isEmpty()) {
			back();
		}
	}
}
