/*
 * Robolectric tests of the courier's main screen, each starting with the courier that
 * CourierTestBase signs in against the stub server. openCentre opens the screen through open, so
 * the base closes it after the test. It also waits until the server's profile has filled in the
 * name before any test acts. The tests cover checking in and out with the stored sign_in_time, the
 * online timer, the order search, the grab marquee and leaving with back.
 */
package com.telnotix.module.dispatch.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.meltarix.android.fydj.R;
import com.telnotix.module.dispatch.adapter.DispatchSearchListAdapter;
import com.telnotix.utils.SpUtils;

import org.junit.Test;

import java.time.Duration;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The courier centre, checking in and out, the grab marquee and the search box. */
public class CourierCentreTest extends CourierTestBase {

	/**
	 * The name arrives from the server asynchronously, so the role label is checked only once
	 * "Chen" is shown.
	 */
	private DispatchMainActivity openCentre() throws Exception {
		final DispatchMainActivity main = open(DispatchMainActivity.class, new Intent(app, DispatchMainActivity.class));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "Chen".equals(main.tvUserName.getText().toString());
			}
		});
		assertEquals("Courier", main.tvUserCharacter.getText().toString());
		return main;
	}

	@Test
	public void checkingInAsksFirstThenGoesOnlineAndCheckingOutIsImmediate() throws Exception {
		DispatchMainActivity main = openCentre();
		main.llReceiveOrder.performClick();
		// The first tap only opens the confirm dialog. Nothing is stored until its positive button
		// is pressed, so the time is still the -1 default.
		assertEquals(-1, SpUtils.getLong(app, "sk_userInfo", "sign_in_time", -1));
		main.receiveOrderDialog.positiveButton.performClick();
		assertEquals(app.getString(R.string.dispatch_stop_receive_order), main.tvReceiveOrder.getText().toString());
		assertNotEquals(-1, SpUtils.getLong(app, "sk_userInfo", "sign_in_time", -1));
		// the time online shows beside the button and the search box stays on screen
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(main.tvReceiveOrderTime.getWidth() > 0);
		assertTrue(main.dispatchMainEdit.getHeight() > 0);

		shadowOf(Looper.getMainLooper()).idle();
		// Checking out needs no confirmation. The same tap switches the label back, removes the
		// stored time (read back as -1) and blanks the timer text.
		main.llReceiveOrder.performClick();
		assertEquals(app.getString(R.string.dispatch_start_receive_order), main.tvReceiveOrder.getText().toString());
		assertEquals(-1, SpUtils.getLong(app, "sk_userInfo", "sign_in_time", -1));
		assertEquals("", main.tvReceiveOrderTime.getText().toString());
	}

	@Test
	public void aStoredCheckInResumesOnlineAndTheTimerShowsTheTimeOnline() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		// Pins the default zone so the formatted time does not depend on the machine; the finally
		// puts the old zone back for later tests.
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
		try {
			// 3723000 ms is 1 h 2 min 3 s, so the timer should read (01:02:03). The check matches
			// only "(01:02:0", so a few seconds passing before the read still pass.
			SpUtils.putLong(app, "sk_userInfo", "sign_in_time", System.currentTimeMillis() - 3723000L);
			DispatchMainActivity main = openCentre();
			assertTrue(main.isOnline);
			assertTrue(main.tvReceiveOrderTime.getText().toString().startsWith("(01:02:0"));
			// Handling a tick that carries 59000 ms directly shows 59 s as (00:00:59) without
			// waiting on the clock.
			Message tick = Message.obtain(main.handler, 0, 59000L);
			main.handler.handleMessage(tick);
			assertEquals("(00:00:59)", main.tvReceiveOrderTime.getText().toString());
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void theSearchBoxFindsAnOrderByItsNumber() throws Exception {
		DispatchMainActivity main = openCentre();
		main.dispatchMainEdit.setText("2026113000007");
		main.dispatchMainEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Intent search = nextStarted();
		assertEquals(DispatchSearchListActivity.class.getName(), search.getComponent().getClassName());

		DispatchSearchListActivity list = start(DispatchSearchListActivity.class, search);
		final DispatchSearchListAdapter rows = adapter(list.xlvSearchList);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return rows.getCount() == 1;
			}
		});
		assertEquals("2026113000007", rows.getDispatchItem(0).getGoodsCount());
		assertEquals("wait_pickup", rows.getDispatchItem(0).getShippingNo());
	}

	@Test
	public void aTapOnTheGrabMarqueeOpensTheGrabScreen() throws Exception {
		DispatchMainActivity main = openCentre();
		// Looks the id up by name at run time and taps the first marquee child that has it.
		int item = app.getResources().getIdentifier("data_item", "id", app.getPackageName());
		main.marqueeview.findViewById(item).performClick();
		assertEquals(DispatchGrabSingleActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void backLeavesForTheCustomerHome() throws Exception {
		final DispatchMainActivity main = openCentre();
		assertEquals("module_express", SpUtils.getString(app, "all_app", "module_id"));
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Each check runs 500 ms of looper time, so posts delayed before the screen
				// finishes are reached.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
				return main.isFinishing();
			}
		});
		Intent home = nextStarted();
		assertEquals("com.telnotix.module.home.HomeMainActivity", home.getComponent().getClassName());
		assertTrue(home.getBooleanExtra("fromSK", false));
		assertEquals("module_o2o", SpUtils.getString(app, "all_app", "module_id"));
	}
}
