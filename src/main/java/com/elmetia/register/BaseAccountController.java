/*
 * Base class for the account screens that Navigator stacks. The root view is inflated once, on the
 * first getRootView, and initViews then sets click listeners, an optional title bar and the skin.
 * Navigator sets the navigator and destroyed fields, so close and backToLogin work only after
 * push.
 */
package com.elmetia.register;

import android.app.Activity;
import android.content.Context;
import android.view.*;
import android.view.animation.Animation;

public abstract class BaseAccountController implements View.OnClickListener {

	protected boolean useTitleBar;
	private final Context hostContext;
	private View rootView;
	Navigator navigator;
	boolean destroyed;

	public BaseAccountController(Context context, boolean useTitleBar) {
		this.hostContext = context;
		this.useTitleBar = useTitleBar;
	}

	public Context getHostContext() {
		return hostContext;
	}

	public View getRootView() {
		if (rootView == null) {
			// It is inflated without a parent because Navigator adds it to the content view.
			rootView = LayoutInflater.from(hostContext).inflate(getLayoutId(), null);
			initViews(hostContext, rootView);
		}
		return rootView;
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	public Navigator getNavigator() {
		return navigator;
	}

	protected abstract int getLayoutId();

	protected abstract int[] getClickableViewIds();

	protected void initViews(Context context, View parentView) {
		for (int id : getClickableViewIds()) {
			// Every id must exist in the layout; otherwise findViewById returns null and this line
			// throws.
			parentView.findViewById(id).setOnClickListener(this);
		}
		if (useTitleBar) {
			// A title bar needs an Activity as the host context, or this cast fails.
			initTitleBar((Activity) context, parentView);
		}
		// getSkin returns 0 unless a subclass overrides it, and applySkin does nothing here.
		applySkin(context, parentView, getSkin());
	}

	protected void initTitleBar(Activity activity, View parentView) {
	}

	protected int getSkin() {
		return 0;
	}

	protected void applySkin(Context context, View view, int skin) {
	}

	public TitleBarInfo getTitleBarInfo() {
		return new TitleBarInfo();
	}

	public void setTitleBar(TitleBarInfo titleBarInfo) {
		((Activity) hostContext).setTitle(titleBarInfo.title);
	}

	public void close(Activity activity, Animation in, Animation out) {
		// The activity and animations are ignored; this pops every controller on the navigator,
		// including this one.
		navigator.close();
	}

	public void backToLogin(Activity activity) {
		navigator.back();
	}

	public static class TitleBarInfo {
		public String title;
	}
}
