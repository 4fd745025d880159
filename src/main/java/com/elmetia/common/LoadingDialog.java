/*
 * A dialog that holds only a spinner, built on AppContext's activity, so that activity must
 * already be set.
 */
package com.elmetia.common;

import android.app.Dialog;
import android.widget.ProgressBar;

public class LoadingDialog extends Dialog {

	public LoadingDialog() {
		super(com.elmetia.app.AppContext.getActivity());
		setContentView(new ProgressBar(getContext()));
	}
}
