/*
 * Callbacks around one BitmapLoader.load: onLoadStart before the work, then completion with the
 * bitmap, or null on failure.
 */
package com.kryptanium.util.bitmap;

import android.graphics.Bitmap;

public interface BitmapLoadListener {
	void onLoadStart();

	void onLoadComplete(Bitmap bitmap);
}
