package com.yyh.sdk;

import android.app.Activity;

/** Stand-in for the YingYongHui billing SDK: unpaid unless a test calls setPaid(true). */
public class YYHSDKAPI {
	public static int splashOrientation;
	public static CPInfo cpInfo;
	private static boolean paid;

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void startSplash(Activity activity, int orientation, int millis) {
		splashOrientation = orientation;
	}

	public static void singleInit(Activity activity, CPInfo info, Object accountCallback) {
		cpInfo = info;
	}

	public static void startPay(Activity activity, PayParams params, PayResultCallback callback) {
		if (paid) {
			callback.onPaySuccess(0, params.cporderid);
		} else {
			callback.onPayFaild(-1, "unpaid: ware " + params.waresid);
		}
	}
}
