/*
 * Wires the app to the payment and account code. onCreate stores the activity in AppContext,
 * starts every payment channel through PayManager with this activity as the result listener, and
 * shows the main layout. The buy button pays item 1; the register button pushes a
 * RegisterController onto a new Navigator. Results come back through onPostPay and onResult, and
 * the lifecycle calls are passed on to PayManager.
 */
package com.dorletor.keng8.yyh;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.elmetia.register.*;

import kengsdk.dorletor.pay.manager.PayManager;

public class MainActivity extends Activity implements kengsdk.dorletor.pay.OnPayListener, com.elmetia.listener.RegisterListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run first, because LoadingDialog, Toasts and NetApi read the activity from
		// AppContext.
		com.elmetia.app.AppContext.setActivity(this);
		PayManager.getInstance().init(this, this);
		setContentView(com.elmetia.res.R.layout.main_layout);
	}

	public void buy(View view) {
		// Item 1 goes through whichever channel PayManager.pay(int) picks, and its result returns
		// via onPostPay.
		PayManager.getInstance().pay(1);
	}

	public void openRegister(View view) {
		new Navigator().push(this, new RegisterController(this, new com.elmetia.login.LoginSettings(), this, false), null, null);
	}

	@Override
	public void onPostPay(boolean isSuccess, int id) {
		// The toast is the success or failure prefix followed by the item id.
		kengsdk.dorletor.general.RUtils.showLongToast(this, (isSuccess ? "购买成功：" : "购买失败：") + id);
	}

	@Override
	public void onResult(boolean isSuccess, int errorCode, String errorDescription) {
		com.kryptanium.util.KTLog.d("MainActivity", "registered: " + isSuccess);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PayManager.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		PayManager.getInstance().onPause();
	}

	@Override
	protected void onDestroy() {
		PayManager.getInstance().destroy();
		super.onDestroy();
	}
}
