/*
 * Tests an image switcher through Icon, a small subclass that shows a placeholder and then the
 * bitmap on a plain ImageView and counts finished loads. The BitmapLoader is wrapped to count load
 * calls while still reading the file from disk. The tests cover loading once and reusing the
 * cache, touch feedback, retrying after a failed load, and notifying an adapter item.
 */
package com.elmetia.image;

import static com.dorletor.keng8.yyh.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.graphics.*;
import android.graphics.drawable.*;
import android.view.*;
import android.widget.*;

import com.elmetia.core.*;
import com.elmetia.res.*;
import com.kryptanium.util.bitmap.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AbstractImageSwitcherTest {

	/** The README's example, counting onImageLoaded. */
	static class Icon extends AbstractImageSwitcher {
		int loaded;
		Icon(ImageView view, BitmapLoader loader) { super(view, loader); }
		Icon(AdapterItem item, BitmapLoader loader) { super(item, loader); }
		protected void showLoading(View v) { findImageView(v).setImageResource(getPlaceholderResId()); }
		protected void showBitmap(View v, Bitmap bitmap) { findImageView(v).setImageBitmap(bitmap); }
		protected void setCacheState(View v, boolean cached) {}
		protected ImageView findImageView(View v) { return (ImageView) v; }
		protected void onImageLoaded() { loaded++; }
	}

	/**
	 * A real PNG in the source tree; it is read as a file path because it does not start with
	 * "http".
	 */
	private static final String IMAGE = "src/main/res/drawable/kt_logo_skin.png";
	private int loads;
	/**
	 * BitmapLoader always fetches, so this count shows how often the switcher asked for a load.
	 */
	private final BitmapLoader loader = new BitmapLoader() {
		public void load(String url, BitmapLoadListener listener) {
			loads++;
			super.load(url, listener);
		}
	};
	private final ImageView view = new ImageView(RuntimeEnvironment.getApplication());

	@Test
	public void loadsOnceThenShowsTheCacheWithTouchFeedback() throws Exception {
		Icon icon = new Icon(view, loader);
		icon.setTouchFeedbackEnabled(true);
		// The first call returns false, because nothing is cached yet, and the placeholder is
		// shown.
		assertFalse(icon.loadImage(IMAGE, view));
		assertEquals(R.drawable.kt_default_image, shadowOf(view.getDrawable()).getCreatedFromResId());
		// The second call comes while the first load may still be running.
		icon.loadImage(IMAGE, view);
		waitFor(() -> icon.loaded == 1);
		view.setImageDrawable(null);
		// Once the image is loaded, the call returns true and shows the cached bitmap itself. The
		// load count stays 1, so neither later call loaded again.
		assertTrue(icon.loadImage(IMAGE, view));
		assertSame(loader.getCached(IMAGE), ((BitmapDrawable) view.getDrawable()).getBitmap());
		assertEquals(1, loads);

		// With feedback on, touch down dims the drawable to alpha 128 and touch up restores 255.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(128, view.getDrawable().getAlpha());
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals(255, view.getDrawable().getAlpha());
	}

	@Test
	public void failedLoadLetsALaterLoadAskAgain() throws Exception {
		Icon icon = new Icon(view, loader);
		// A missing file gives a null bitmap. Once the state allows loading again, a second
		// request reaches the loader.
		icon.loadImage("no/such.png", view);
		waitFor(() -> icon.imageLoadHelper.canLoad());
		icon.loadImage("no/such.png", view);
		assertEquals(2, loads);
	}

	@Test
	public void loadedBitmapNotifiesTheItemsAdapter() throws Exception {
		// An array, so the lambda can record the notified position.
		int[] changed = {-1};
		Icon icon = new Icon(new AdapterItem() {
			public Adapter getAdapter() {
				return position -> changed[0] = position;
			}

			public int getPosition() {
				return 7;
			}
		}, loader);
		icon.loadImage(IMAGE, view);
		waitFor(() -> icon.loaded == 1);
		// The item's position, 7, reached notifyItemChanged after the load finished.
		assertEquals(7, changed[0]);
	}
}
