package com.yyh.sdk;

/** Stand-in for the YingYongHui billing SDK. */
public interface PayResultCallback {
	void onPaySuccess(int resultCode, String message);

	void onPayFaild(int resultCode, String message);
}
