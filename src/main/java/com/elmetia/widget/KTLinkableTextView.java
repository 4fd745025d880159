/*
 * A TextView that turns chosen phrases into links. Call addLinkText for each phrase and set the
 * listener, then setFullText; it makes the first occurrence of each phrase clickable and reports
 * the phrase when it is tapped.
 */
package com.elmetia.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.*;

public class KTLinkableTextView extends TextView {

	private final List<String> linkTexts = new ArrayList<>();
	private OnLinkClickListener onLinkClickListener;

	public KTLinkableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addLinkText(String linkText) {
		linkTexts.add(linkText);
	}

	public void setOnLinkClickListener(OnLinkClickListener listener) {
		onLinkClickListener = listener;
	}

	public void setFullText(String fullText) {
		SpannableString text = new SpannableString(fullText);
		for (final String linkText : linkTexts) {
			// Only the first match of each phrase is linked, and phrases absent from fullText are
			// skipped. Phrases added later apply only on the next setFullText.
			int start = fullText.indexOf(linkText);
			if (start >= 0) {
				text.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View widget) {
						// The listener is read at click time, so it may be set after setFullText,
						// but it must not be null by then.
						onLinkClickListener.onLinkClick(widget, linkText);
					}
				}, start, start + linkText.length(), 0);
			}
		}
		setText(text);
		// Without LinkMovementMethod the spans would not get clicks.
		setMovementMethod(LinkMovementMethod.getInstance());
	}

	public interface OnLinkClickListener {
		void onLinkClick(View tv, String clickedString);
	}
}
