/*
 * Manages loading one image through a BitmapLoader and keeps its on-screen state in step.
 * Subclasses decide how the switcher view shows loading, the bitmap and the cache state. Each
 * instance owns an ImageLoadState, whose listener is set in the constructor and tracks the loading
 * and loaded flags. loadImage reads the loader's cache, updates the view and starts a load when
 * needed. A non-null result either asks the bound adapter to redraw the item or sets the bitmap on
 * the ImageView, then calls onImageLoaded.
 */
package com.elmetia.image;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.elmetia.core.AdapterItem;

/**
 * <p>
 * 一个控制图片读取过程的帮助类
 * </p>
 */

public abstract class AbstractImageSwitcher {

	private com.kryptanium.util.bitmap.BitmapLoader iconsLoader;

	private com.kryptanium.util.bitmap.BitmapLoadListener callback;

	protected ImageView imageView;

	protected ImageLoadState imageLoadHelper;

	protected AdapterItem adapterItem;

	protected int placeholderResId;

	private boolean touchFeedbackEnabled;

	/**
	 * In the adapter-bound form, results refresh the list item. In the ImageView form below,
	 * results are set straight on imageView.
	 */
	public AbstractImageSwitcher(AdapterItem adapterItem, com.kryptanium.util.bitmap.BitmapLoader iconsLoader) {
		this.adapterItem = adapterItem;
		this.iconsLoader = iconsLoader;
		initLoader();
	}

	public AbstractImageSwitcher(ImageView imageView, com.kryptanium.util.bitmap.BitmapLoader iconsLoader) {
		this.imageView = imageView;
		this.iconsLoader = iconsLoader;
		initLoader();
	}

	public void setPlaceholderResId(int replaceResId) {
		placeholderResId = replaceResId;
	}

	public void setTouchFeedbackEnabled(boolean enabled) {
		touchFeedbackEnabled = enabled;
	}

	/**
	 * A non-positive id means none was set. The default kt_default_image is then stored and
	 * returned from then on.
	 */
	protected int getPlaceholderResId() {
		if (placeholderResId <= 0) {
			placeholderResId = com.elmetia.res.R.drawable.kt_default_image;
		}
		return placeholderResId;
	}

	private void initLoader() {
		imageLoadHelper = new ImageLoadState();
		imageLoadHelper.setListener(new com.kryptanium.util.bitmap.BitmapLoadListener() {

			@Override
			public void onLoadStart() {
				if (callback != null) {
					callback.onLoadStart();
				}
				imageLoadHelper.setLoading(true);
			}

			@Override
			public void onLoadComplete(Bitmap bitmap) {
				if (callback != null) {
					callback.onLoadComplete(bitmap);
				}
				imageLoadHelper.setLoading(false);
				// A null bitmap clears the loading flag but leaves loaded false, so the next
				// loadImage can try again.
				if (bitmap != null) {
					imageLoadHelper.setLoaded(true);
					// This path sets no bitmap itself. It asks the adapter to redraw the item at
					// its position, and calls onImageLoaded only when an adapter is attached.
					if (adapterItem != null) {
						if (adapterItem.getAdapter() != null) {
							adapterItem.getAdapter().notifyItemChanged(adapterItem.getPosition());
							onImageLoaded();
						}
					} else if (imageView != null) {
						imageView.setImageBitmap(bitmap);
						onImageLoaded();
					}
				}
			}
		});
	}

	// just a hook for repaint
	protected void onImageLoaded() {

	}

	public boolean loadImage(String url, View imageSwitch) {
		return loadImage(url, imageSwitch, true);
	}

	/**
	 * Returns whether the url was already cached. A cached bitmap is shown only after this
	 * switcher has finished a load. Otherwise the loading state is shown, and a load starts when
	 * isLoadFromNetOrSdCard is true and canLoad allows it, even on a cache hit.
	 */
	public boolean loadImage(String url, View imageSwitch, boolean isLoadFromNetOrSdCard) {
		Bitmap bitmap = iconsLoader.getCached(url);
		boolean hasCache = bitmap != null;
		setCacheState(imageSwitch, hasCache);

		applyTouchListener(imageSwitch);

		if (imageLoadHelper.isLoaded() && bitmap != null) {
			showBitmap(imageSwitch, bitmap);
		} else {
			showLoading(imageSwitch);
			if (isLoadFromNetOrSdCard) {
				if (imageLoadHelper.canLoad()) {
					iconsLoader.load(url, imageLoadHelper.getListener());
				}
			}
		}
		return hasCache;
	}

	protected abstract void showLoading(View imageSwitch);

	protected abstract void showBitmap(View imageSwitch, Bitmap bitmap);

	protected abstract void setCacheState(View imageSwitch, boolean hasBitmap);

	protected abstract ImageView findImageView(View imageSwitch);

	private View.OnTouchListener touchListener;

	private void applyTouchListener(View imageSwitcher) {
		if (touchFeedbackEnabled) {
			imageSwitcher.setOnTouchListener(getTouchListener());
		}
	}

	/**
	 * One listener is created lazily and then reused for every view this switcher touches.
	 */
	private View.OnTouchListener getTouchListener() {
		if (touchListener == null) {
			touchListener = new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					ImageView iv = findImageView(v);
					int action = event.getAction();
					// A press sets the drawable's alpha to 128, about half opacity. Release,
					// outside or cancel restores 255. Returning false leaves the event for other
					// handlers such as click listeners.
					if (action == MotionEvent.ACTION_DOWN) {
						iv.getDrawable().setAlpha(128);
						v.invalidate();
					} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_OUTSIDE
							|| action == MotionEvent.ACTION_CANCEL) {
						iv.getDrawable().setAlpha(255);
						v.invalidate();
					}
					return false;
				}
			};
		}
		return touchListener;
	}
}
