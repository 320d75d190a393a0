/*
 * Drives the customer main activity under Robolectric against a stub shop server that each test
 * starts in setup and stops in teardown. Every test gets a fresh activity through an
 * ActivityController. Tests click tabs, post EventBus events, send a back key or simulate a push
 * notification click. They then idle the main looper and check which fragment sits in the fragment
 * container or which intent was started next. Teardown settles pending app work, winds the
 * activity down through pause, stop and destroy, and stops the server last.
 */
package com.telnotix.module.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.meltarix.android.fydj.PushActivity;
import com.meltarix.android.fydj.R;
import com.meltarix.android.fydj.TelnoTixApplication;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.goods.OtherGoodsListActivity;
import com.telnotix.module.home.fragment.FoundFragment;
import com.telnotix.module.home.fragment.MineFragment;
import com.telnotix.module.home.fragment.SearchFragment;
import com.telnotix.module.sign.LoginActivity;
import com.telnotix.stubserver.StubShopServer;
import com.telnotix.utils.DeviceInfo;
import com.telnotix.utils.SpUtils;
import com.telnotix.utils.event.ModelItem;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer main screen from its start, against the shop server replacement: tabs, drawer
 * items, the EventBus tab events and the exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TelnoTixApplication.class)
public class HomeMainActivityTest {

	/**
	 * Shared by setup and teardown: the server is started before the activity and stopped only
	 * after the activity is destroyed.
	 */
	private StubShopServer server;
	/**
	 * Kept so teardown can drive the same activity through the rest of its lifecycle.
	 */
	private ActivityController<HomeMainActivity> controller;
	private HomeMainActivity activity;

	@Before
	public void start() throws Exception {
		server = StubShopServer.start();
		// What the start screen does before it opens this one.
		DeviceInfo.init(RuntimeEnvironment.getApplication());
		// setup() runs create, start, postCreate, resume and visible, so views and the first
		// fragment exist before any click.
		controller = Robolectric.buildActivity(HomeMainActivity.class).setup();
		activity = controller.get();
		// Work posted to the main looper during start-up, such as the first fragment transaction,
		// runs here so tests start from a settled screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void stop() throws Exception {
		AppRunner.settle();
		controller.pause().stop().destroy();
		server.stop();
	}

	/**
	 * Fragment transactions committed by a click or an event run on the main looper, so without
	 * the idle findFragmentById could still return the previous tab's fragment.
	 */
	private Fragment shown() {
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	private Intent clickAndNextStarted(int id) {
		// The bound clicks are debounced until the main looper runs again.
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(id).performClick();
		// Returns the intent the click launched, which the caller checks for its target class and
		// extras.
		return AppRunner.nextStarted();
	}

	@Test
	public void tabsSwitchAndDrawerItemsOpenTheirScreensOrTheLogin() {
		activity.findViewById(R.id.tabitemtwo).performClick();
		assertTrue(shown() instanceof SearchFragment);
		activity.findViewById(R.id.tabitemthree).performClick();
		assertTrue(shown() instanceof FoundFragment);
		activity.findViewById(R.id.tabitemfive).performClick();
		assertTrue(shown() instanceof MineFragment);
		// The tab can also be switched from outside the activity: a "tabs_one" event on the
		// default EventBus brings back the home fragment.
		EventBus.getDefault().post(new ModelItem("tabs_one"));
		assertTrue(shown() instanceof com.telnotix.module.home.fragment.HomeFragment);

		// Clearing the queue makes each following nextStarted return only what the drawer click
		// just launched, not an activity started earlier.
		shadowOf(activity).clearNextStartedActivities();
		Intent newGoods = clickAndNextStarted(R.id.main_newgoods_item);
		assertEquals(OtherGoodsListActivity.class.getName(), newGoods.getComponent().getClassName());
		assertEquals("new", newGoods.getStringExtra("type"));
		assertEquals(PushActivity.class.getName(), clickAndNextStarted(R.id.main_push_item).getComponent().getClassName());
		// Nobody is signed in: sharing the QR code asks for the login first.
		assertEquals(LoginActivity.class.getName(), clickAndNextStarted(R.id.main_shareQR_item).getComponent().getClassName());
	}

	@Test
	public void backAsksBeforeLeavingAndCancelKeepsTheAppOpen() {
		// onKeyDown is called directly with a back key-down event; instead of finishing, the
		// activity shows its exit dialog.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.exitDialog.baseDialog.isShowing());
		// The positive button is the one that keeps the app open: the dialog closes and the
		// activity is not finishing.
		activity.exitDialog.positiveButton.performClick();
		assertTrue(!activity.exitDialog.baseDialog.isShowing());
		assertTrue(!activity.isFinishing());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The negative button is the one that leaves: the activity finishes.
		activity.exitDialog.negativeButton.performClick();
		assertTrue(activity.isFinishing());
		// Leaving also stores a marker value under "all_app_exit" in the "all_app" preferences.
		assertEquals("APP_CTITYO2O", SpUtils.getString(activity, "all_app", "all_app_exit"));
	}

	@Test
	public void aTappedDiscoverNotificationOpensTheDiscoverTab() throws Exception {
		// Simulates a tap on a pushed notification whose extra open_type is "discover"; the
		// message is built from JSON just like one the push service delivers.
		PushAgent.clickNotification(new UMessage(new JSONObject(
				"{\"msg_id\":\"m1\",\"body\":{\"title\":\"New\",\"text\":\"See what is new\"},\"extra\":{\"open_type\":\"discover\"}}")));
		// shown() idles the looper first, so the tab switch the notification triggers has run by
		// the time the fragment is checked.
		assertTrue(shown() instanceof FoundFragment);
	}
}
