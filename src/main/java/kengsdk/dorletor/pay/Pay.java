/*
 * Base class for one payment channel that holds the context and the result listener. init, resume
 * and pause forward to the subclass hooks, while pay and destroy are left entirely to the
 * subclass.
 */
package kengsdk.dorletor.pay;

import android.content.Context;

public abstract class Pay {

	protected Context mContext;
	protected OnPayListener mOnPayListener;

	public Pay(Context context, OnPayListener onPayListener) {
		mContext = context;
		mOnPayListener = onPayListener;
	}

	public void init() {
		onInit();
	}

	public void resume() {
		onResume();
	}

	public void pause() {
		onPause();
	}

	protected abstract void onInit();

	protected abstract void onResume();

	protected abstract void onPause();

	public abstract void pay(int id);

	public abstract void destroy();
}
