package com.unicom.dcLoader;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the Unicom billing SDK: unpaid (flag 2) unless a test calls setResultFlag. */
public class Utils {
	private static final Utils INSTANCE = new Utils();
	private static int resultFlag = 2;
	public boolean initialized;

	public static Utils getInstances() {
		return INSTANCE;
	}

	public static void setResultFlag(int flag) {
		resultFlag = flag;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		initialized = true;
	}

	public void initPayContext(Activity activity, UnipayPayResultListener listener) {
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		listener.PayResult(payCode, resultFlag, 0, "flag " + resultFlag);
	}

	public interface UnipayPayResultListener {
		void PayResult(String payCode, int flag, int flag2, String desc);
	}
}
