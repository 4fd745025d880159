/*
 * Tracks one image load: its listener and two flags. canLoad is true only while neither loading
 * nor loaded is set, so a finished or failed load must clear loading to allow another attempt.
 */
package com.elmetia.image;

import com.kryptanium.util.bitmap.BitmapLoadListener;

public class ImageLoadState {

	private BitmapLoadListener listener;
	private boolean loading, loaded;

	public BitmapLoadListener getListener() {
		return listener;
	}

	public void setListener(BitmapLoadListener listener) {
		this.listener = listener;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public boolean canLoad() {
		return !loading && !loaded;
	}
}
