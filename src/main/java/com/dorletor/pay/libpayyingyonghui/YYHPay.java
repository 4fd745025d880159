/*
 * Runs purchases through the YYH SDK in two steps. The first pay call for a product opens the
 * PayActivity dialog and hands it a token. A later call whose id equals that token, kept in
 * _other, starts the SDK purchase for the product in _id. onInit must run first: it fills CPInfo
 * from manifest meta-data, shows the splash, initialises the SDK, sets the starting token to -404
 * and forces the YingYongHui pay channel. All three extra-feature methods return false.
 */
package com.dorletor.pay.libpayyingyonghui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.Log;

import com.yyh.sdk.CPInfo;
import com.yyh.sdk.PayParams;
import com.yyh.sdk.PayResultCallback;
import com.yyh.sdk.YYHSDKAPI;

import java.util.Date;

import kengsdk.dorletor.agent.activity.PayActivity;
import kengsdk.dorletor.general.RUtils;
import kengsdk.dorletor.pay.OnPayListener;
import kengsdk.dorletor.pay.Pay;
import kengsdk.dorletor.pay.PayCodeManager;
import kengsdk.dorletor.pay.PayExtraFeatures;
import kengsdk.dorletor.pay.manager.PayManager;

@SuppressLint("NewApi")
public class YYHPay extends Pay implements PayExtraFeatures{
	
	public YYHPay(Context context, OnPayListener onPayListener) {
		super(context, onPayListener);
	}
	
	/**
	 * _id is the product being bought. _other is the token a second pay call must match to reach
	 * the SDK branch.
	 */
	private int _id = 0;
	private int _other  = 0;
	
	public static void initSDK(Context pContext) {
		//应用汇支付不需要在初始化那里进行调用
	}
	
	protected void onInit(){
		Log.i("KengSDK", "init YingYongHui Pay");
		CPInfo cpInfo = new CPInfo();
		
		cpInfo.needAccount = false;
		cpInfo.appid = RUtils.getMetaDataKey(mContext, "YYH_APPID");
		cpInfo.privateKey = RUtils.getMetaDataKey(mContext, "YYH_PRIVATEKEY");
		cpInfo.publicKey =  RUtils.getMetaDataKey(mContext, "YYH_PUBLICKEY");
		// Only SCREEN_ORIENTATION_LANDSCAPE maps to orientation 0. Every other requested
		// orientation, sensor landscape included, maps to 1.
		boolean isLandScape = ((Activity) mContext).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		cpInfo.orientation = isLandScape ? 0
				: 1;
		
		YYHSDKAPI.startSplash((Activity) mContext, cpInfo.orientation, 3000);
		YYHSDKAPI.singleInit((Activity) mContext,
				cpInfo, null);
		
		//初始化成功之后设置一下内容
		//设置订单错误值
		_other = -404;
		//强制使用应用汇支付，一定要注意放在支付前面
		PayManager.getInstance().setMandatoryPayString("YingYongHui");
	}

	public void pay(int id) {
		//进行支付的启动页面跳转
		if(_other != id){
			_id = id;
			// The token is the id plus a random offset, truncated to int. For example, id 3 with
			// Math.random() returning 0.5 gives 3 + 4999.5, which truncates to 5002, so pay(5002)
			// then buys product 3.
			_other = (int) (_id+Math.random()*9999);
			//打开支付弹出框
			PayActivity.start(mContext, _id, _other,"YingYongHui","网银支付");
		}else{
			//进行游戏中的支付
			PayParams params = new PayParams();
			//自定义订单ID
			String ddID = _id+"B"+RUtils.getDeviceId(mContext)+new Date().getTime();
			String payid = PayCodeManager.getStringPayCode("YingYongHui", _id);
			// The pay code must be a decimal integer string, because Integer.valueOf throws
			// otherwise. The order id joins _id, "B", the device id and the current time in
			// milliseconds.
			params.buildWaresid(Integer.valueOf(payid)).buildCporderid(ddID);
			YYHSDKAPI.startPay((Activity) mContext, params,
					new PayResultCallback() {
				@Override
				public void onPaySuccess(int resultCode, String message) {
					mOnPayListener.onPostPay(true, _id);
				}
				@Override
				public void onPayFaild(int resultCode, String message) {
					Log.i("KengSDK", "支付失败，原因："+message);
					mOnPayListener.onPostPay(false, _id);
				}
			});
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
		
	}
	
	protected void onPause(){
		
	}

	public Boolean openMoreGame() {
		return false;
	}

	public Boolean exit() {
		return false;
	}

	public Boolean login() {
		return false;
	}
	
}
