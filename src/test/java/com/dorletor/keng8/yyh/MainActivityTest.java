/*
 * Robolectric tests for MainActivity and the payment flow. start() brings up the account server on
 * a fixed local port, builds the activity with the manifest's orientation and runs its lifecycle.
 * waitFor polls a condition while running queued main-thread work. The tests check channel setup,
 * the orientation a channel reports, the confirm-then-pay screen, and how a channel's result flag
 * turns into toasts.
 */
package com.dorletor.keng8.yyh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;
import static org.robolectric.shadows.ShadowToast.*;

import android.view.*;

import com.dorletor.pay.libpayyingyonghui.YYHPay;
import com.elmetia.res.*;
import com.unicom.dcLoader.Utils;
import com.yyh.sdk.YYHSDKAPI;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;

import java.util.function.*;

import accountserver.AccountServer;
import kengsdk.dorletor.agent.activity.PayActivity;
import kengsdk.dorletor.pay.manager.PayManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The start; Robolectric leaves the manifest's orientation to it. */
	static MainActivity start() throws Exception {
		// Every test calls this, and the server is created only on the first call, so registered
		// nicknames persist between tests.
		AccountServer.start();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		controller.get().setRequestedOrientation(RuntimeEnvironment.getApplication().getPackageManager()
				.getActivityInfo(controller.getIntent().getComponent(), 0).screenOrientation);
		return controller.setup().get();
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Up to 500 rounds of 10 ms, about 5 s, each running posted main-thread work. The final
		// assert fails the test on timeout.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(condition.getAsBoolean());
	}

	@Test
	public void startInitialisesBothChannelsAndShowsButtons() throws Exception {
		MainActivity activity = start();
		// Checks the init results of both reflected channels, then that the layout's two buttons
		// are visible.
		assertEquals("10000001", YYHSDKAPI.cpInfo.appid);
		assertEquals(0, YYHSDKAPI.splashOrientation);
		assertTrue(Utils.getInstances().initialized);
		assertTrue(activity.findViewById(R.id.buy_button).isShown());
		assertTrue(activity.findViewById(R.id.open_register_button).isShown());
	}

	@Test
	public void yyhOrientationIsZeroOnlyForLandscape() throws Exception {
		MainActivity activity = start();
		activity.setRequestedOrientation(6); // sensorLandscape
		// Once the request is sensorLandscape, a newly initialised channel reports 1, not the 0
		// seen after start.
		new YYHPay(activity, null).init();
		assertEquals(1, YYHSDKAPI.cpInfo.orientation);
	}

	@Test
	public void buyConfirmsInPayActivityThenReportsTheYYHAnswer() throws Exception {
		// The flow runs twice, paid and then unpaid, each time with a new activity whose init
		// replaces the singleton's channels.
		for (boolean paid : new boolean[]{true, false}) {
			YYHSDKAPI.setPaid(paid);
			MainActivity activity = start();
			activity.findViewById(R.id.buy_button).performClick();
			// Robolectric only records started intents, so the pay screen is built from the next
			// recorded one.
			PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
			assertEquals("网银支付", pay.getTitle());
			((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0).performClick();
			assertTrue(pay.isFinishing());
			// onPostPay's toast carries item 1.
			assertEquals((paid ? "购买成功：" : "购买失败：") + 1, getTextOfLatestToast());
		}
	}

	@Test
	public void unicomFlagsDecideToastAndResult() throws Exception {
		start();
		// flag, the channel's toast, the app's toast of onPostPay(isSuccess, id); the stand-in's default, 2, last
		String[][] cases = {{"1", "支付成功", "购买成功：1"}, {"3", "支付取消", "购买失败：1"}, {"0", "flag 0", "flag 0"}, {"2", "支付失败", "购买失败：1"}};
		for (String[] c : cases) {
			Utils.setResultFlag(Integer.parseInt(c[0]));
			PayManager.getInstance().pay("Unicom", 1);
			// showedToast checks the channel's own toast, and the latest toast is the app's. For
			// flag 0 the channel's toast stays latest, so onPostPay showed nothing after it.
			assertTrue(showedToast(c[1]));
			assertEquals(c[2], getTextOfLatestToast());
		}
		PayManager.getInstance().pay("Unicom", 99);
		// Item 99 is reported as a failure with id 405, not 99.
		assertEquals("购买失败：405", getTextOfLatestToast());
	}
}
