/*
 * Decodes bitmaps from URLs beginning with "http" or from file paths on an AsyncTask. It keeps up
 * to 64 of them in an LRU cache keyed by the url string.
 */
package com.kryptanium.util.bitmap;

import android.graphics.*;
import android.os.AsyncTask;
import android.util.LruCache;

import java.io.*;
import java.net.URL;

public class BitmapLoader {

	private final LruCache<String, Bitmap> cache = new LruCache<>(64);

	public Bitmap getCached(String url) {
		return cache.get(url);
	}

	/** Reads an http(s) URL or a file path off the UI thread. */
	public void load(final String url, final BitmapLoadListener listener) {
		// This runs on the caller's thread. load never checks the cache, so callers use getCached
		// first.
		listener.onLoadStart();
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					InputStream in = url.startsWith("http") ? new URL(url).openStream() : new FileInputStream(url);
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					// Undecodable data gives null and is not cached, and an IOException also gives
					// null. onPostExecute hands either result to the listener on the UI thread.
					if (bitmap != null) {
						cache.put(url, bitmap);
					}
					return bitmap;
				} catch (IOException e) {
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				listener.onLoadComplete(bitmap);
			}
		}.execute();
	}
}
