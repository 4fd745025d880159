/*
 * A singleton that loads each channel in CHANNELS by reflection: it calls the class's static
 * initSDK(Context), then constructs the channel with the activity and listener and initialises it.
 * Loaded channels are kept under their keys in CHANNELS order. pay(int) goes to the mandatory key
 * if that channel is loaded, otherwise to the first one; lifecycle calls go to every loaded
 * channel.
 */
package kengsdk.dorletor.pay.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.*;

import kengsdk.dorletor.pay.*;

public class PayManager {

	private static final String[][] CHANNELS = {{"YingYongHui", "com.dorletor.pay.libpayyingyonghui.YYHPay"},
			{"Unicom", "com.dorletor.pay.libpayunicom.UnicomPay"}};
	private static final PayManager mInstance = new PayManager();

	private final Map<String, Pay> mPays = new LinkedHashMap<>();
	private String mMandatoryPayString;

	public static PayManager getInstance() {
		return mInstance;
	}

	public void init(Activity activity, OnPayListener onPayListener) {
		for (String[] channel : CHANNELS) {
			try {
				Class<?> payClass = Class.forName(channel[1]);
				payClass.getMethod("initSDK", Context.class).invoke(null, activity);
				Pay pay = (Pay) payClass.getConstructor(Context.class, OnPayListener.class).newInstance(activity, onPayListener);
				// Calling init again replaces each channel under its key.
				mPays.put(channel[0], pay);
				pay.init();
			} catch (Exception e) {
				// A channel that fails to load is skipped. If pay.init throws, the channel is
				// already stored and stays.
				Log.e("KengSDK", "init " + channel[0] + " failed", e);
			}
		}
	}

	public void setMandatoryPayString(String payString) {
		mMandatoryPayString = payString;
	}

	public void pay(int id) {
		// A null or unloaded mandatory key falls back to the first channel; with none loaded,
		// next() throws NoSuchElementException.
		pay(mPays.containsKey(mMandatoryPayString) ? mMandatoryPayString : mPays.keySet().iterator().next(), id);
	}

	public void pay(String payString, int id) {
		// A key that is not loaded gives null here, and the call throws.
		mPays.get(payString).pay(id);
	}

	public void onResume() {
		for (Pay pay : mPays.values()) {
			pay.resume();
		}
	}

	public void onPause() {
		for (Pay pay : mPays.values()) {
			pay.pause();
		}
	}

	public void destroy() {
		for (Pay pay : mPays.values()) {
			pay.destroy();
		}
	}
}
