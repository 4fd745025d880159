/*
 * Connects purchases to the Unicom SDK. initSDK does the app-level SDK setup. onInit builds the
 * result listener and binds the SDK pay context, so the context must be an Activity. pay maps a
 * product id to a Unicom pay code and starts the purchase. Every result comes back through one
 * shared listener, which shows a toast and calls onPostPay with the id saved in mId.
 */
package com.dorletor.pay.libpayunicom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.unicom.dcLoader.Utils;

import kengsdk.dorletor.general.RUtils;
import kengsdk.dorletor.pay.OnPayListener;
import kengsdk.dorletor.pay.Pay;
import kengsdk.dorletor.pay.PayCodeManager;

public class UnicomPay extends Pay{
	
	public UnicomPay(Context context, OnPayListener onPayListener) {
		super(context, onPayListener);
	}
	
	/**
	 * App-level setup only. Its listener drops every callback, because purchase results are
	 * handled by the listener built in onInit.
	 */
	public static void initSDK(Context pContext) {
		Utils.getInstances().initSDK(pContext, new Utils.UnipayPayResultListener() {

			@Override
			public void PayResult(String payCode, int flag, int flag2, String desc) {
				//不需要写此代码
			}
		});	
		System.out.println("初始化：UnicomSDK OK");
	}

	@Override
	protected void onInit() {
		System.out.print("Unicom初始化SDK");		
		// One listener serves every purchase, so it reports each result against mId, the id saved
		// by the latest pay call.
		mUnipayPayResultListener = new Utils.UnipayPayResultListener() {
			@Override
			public void PayResult(String payCode, int flag, int flag2, String desc) {
				boolean isSuccess = false;
				String msg = null;
				// Flag 1 is success, 2 is failure and 3 is cancel. Flag 0 only toasts the SDK's
				// desc and returns without calling onPostPay.
				switch (flag) {
				case 2:
					isSuccess = false;
					msg = "支付失败";
					break;
				case 1:
					isSuccess = true;
					msg = "支付成功";					
					break;
				case 3:
					isSuccess = false;
					msg = "支付取消";					
					break;
				case 0:
					RUtils.showLongToast(mContext, desc);
					return;
				default:
					break;
				}
				RUtils.showLongToast(mContext, msg);
				mOnPayListener.onPostPay(isSuccess, mId);
				Log.i("KengSDK", msg);
				Log.i("KengSDK", "payCode: " + payCode + "; flag: " + flag + "; desc: " + desc + "; flag2:" + flag2);
			}
		};
		//初始化参数
		Utils.getInstances().initPayContext((Activity)mContext, new Utils.UnipayPayResultListener() {

			@Override
			public void PayResult(String payCode, int flag, int flag2, String desc) {
			}
		});
	}
	private Utils.UnipayPayResultListener mUnipayPayResultListener;
	
	private int mId;

	/**
	 * An id with no Unicom pay code fails at once with onPostPay(false, 405) and leaves mId
	 * unchanged. Otherwise mId is saved before the SDK call so the listener can report it. This
	 * relies on onInit having built mUnipayPayResultListener.
	 */
	public void pay(int id) {
		String payCode = PayCodeManager.getUnicomPayCode(id);
		if (TextUtils.isEmpty(payCode)) {
			Log.e("KengSDK", "payCode is null.");
			mOnPayListener.onPostPay(false, 405);
		}else {
			mId = id;
			Utils.getInstances().pay(mContext, payCode, mUnipayPayResultListener);
		}
	}

	public void destroy() {
		
	}

	public int getPayChannel() {
		return 6;
	}

	public void query(int id) {
		pay(id);		
	}

	protected void onResume(){
		System.out.print("初始化 Resume");		
	}
	
	protected void onPause(){
		System.out.print("初始化 Pause");		
	}
	
}
