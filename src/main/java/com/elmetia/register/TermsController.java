/*
 * Shows a list of Terms as one text block, with each text followed by a newline, and a back button
 * that pops this screen from its Navigator. It never uses a title bar.
 */
package com.elmetia.register;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elmetia.model.Terms;

import java.util.List;

public class TermsController extends BaseAccountController {

	private final List<Terms> terms;

	public TermsController(Context context, List<Terms> terms, com.elmetia.login.LoginSettings settings) {
		super(context, false);
		this.terms = terms;
	}

	@Override
	public void onClick(View view) {
		getNavigator().back();
	}

	@Override
	protected int[] getClickableViewIds() {
		return new int[]{com.elmetia.res.R.id.terms_back};
	}

	@Override
	protected int getLayoutId() {
		return com.elmetia.res.R.layout.terms_layout;
	}

	@Override
	protected void initViews(Context context, View parentView) {
		// super sets the terms_back listener first. The text is built on the first getRootView,
		// after terms is set; for ["a", "b"] it is "a\nb\n".
		super.initViews(context, parentView);
		StringBuilder text = new StringBuilder();
		for (Terms term : terms) {
			text.append(term.text).append('\n');
		}
		((TextView) parentView.findViewById(com.elmetia.res.R.id.terms_content)).setText(text);
	}
}
