/*
 * Drives the customer main screen under Robolectric against a stub shop server that is started
 * fresh before each test and stopped after it, covering the home, category, discover and mine tabs
 * and the group-buy countdown handler. Each test builds HomeMainActivity through open(), which
 * keeps the controller and activity that the teardown later pauses, stops and destroys before
 * stopping the server. Tab data arrives asynchronously, so checks wait through
 * AppRunner.waitUntil, and the main looper is idled before clicks so that posted work runs first.
 * A screen that a click launches is read back as an Intent through AppRunner.nextStarted.
 */
package com.telnotix.module.home.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.meltarix.android.fydj.TelnoTixApplication;
import com.telnotix.base.model.GroupBuyGoods;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.goods.OtherGoodsListActivity;
import com.telnotix.module.home.HomeMainActivity;
import com.telnotix.module.shops.ShopsListActivity;
import com.telnotix.module.sign.LoginActivity;
import com.telnotix.stubserver.StubShopServer;
import com.telnotix.utils.DeviceInfo;
import com.telnotix.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static com.telnotix.module.enter.AppRunner.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The four customer tabs of the main screen against the shop server replacement: the home page,
 * categories, discover and mine, plus the group-buy countdown rule.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TelnoTixApplication.class)
public class HomeTabsTest {

	/**
	 * Per-test stub server, created in start() and stopped last in stop(); tests seed or change
	 * its tables through getState() before or while the screen loads.
	 */
	private StubShopServer server;
	/**
	 * Stays null until open() runs, and the teardown's null check skips the lifecycle calls when
	 * no activity was built.
	 */
	private ActivityController<HomeMainActivity> controller;
	private HomeMainActivity activity;

	@Before
	public void start() throws Exception {
		server = StubShopServer.start();
		// Device info and a first city id of "1", stored under the "location" preferences, are
		// both in place before any test builds the activity.
		DeviceInfo.init(RuntimeEnvironment.getApplication());
		SpUtils.putString(RuntimeEnvironment.getApplication(), "location", "first_city_id", "1");
	}

	@After
	public void stop() throws Exception {
		// Lets queued work run out first, so the activity goes through pause, stop and destroy,
		// and the server stops, only after pending replies have been handled.
		AppRunner.settle();
		if (controller != null) {
			// The controller drives the rest of the lifecycle in order, because open() left the
			// activity resumed.
			controller.pause().stop().destroy();
		}
		server.stop();
	}

	private void open() {
		// setup() takes the activity through create, start and resume, so its tabs exist and its
		// first requests are sent before the test reads any view.
		controller = Robolectric.buildActivity(HomeMainActivity.class).setup();
		activity = controller.get();
	}

	private Intent clickAndNextStarted(View view) {
		// Runs pending main-looper work, such as a committed fragment or a posted adapter update,
		// before the click, so the click hits the current views.
		shadowOf(Looper.getMainLooper()).idle();
		view.performClick();
		return AppRunner.nextStarted();
	}

	@Test
	public void homePageShowsHomeDataThenTheSuggestedShops() throws Exception {
		open();
		final ListView list = (ListView) activity.findViewById(R.id.xlv_home);
		// The list also counts its header and footer views, so a count above those means at least
		// one suggested-shop row has arrived.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount();
			}
		});
		// Seed: two goods marked new, two shops; the suggested list holds both shops.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_new_goods).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_home_seller).getVisibility());
		// Data rows equal the total count minus headers and footers; the two seeded shops give 2.
		assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
	}

	@Test
	public void categoriesListTheTopLevelAndAChildOpensItsShopList() throws Exception {
		open();
		// The second tab item is the categories tab; idling lets its fragment commit before its
		// lists are looked up.
		activity.findViewById(R.id.tabitemtwo).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final ListView left = (ListView) activity.findViewById(R.id.list);
		final ListView right = (ListView) activity.findViewById(R.id.right_listview);
		// Waits on the right-hand list, filled once the first top category's children load,
		// because the left list's count is checked after it.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return right.getAdapter().getCount() > 0;
			}
		});
		assertEquals(2, left.getAdapter().getCount());
		// The first top category (Fruit) is chosen: its children Apples and Citrus on the right.
		assertEquals(2, right.getAdapter().getCount());
		// getView with a null convertView builds a fresh row from the adapter, whose click
		// listener still opens that child's shop list.
		View apples = right.getAdapter().getView(0, null, right);
		assertEquals("Apples", ((TextView) apples.findViewById(R.id.tv_choose)).getText().toString());
		Intent shops = clickAndNextStarted(apples.findViewById(R.id.rl_choose));
		assertEquals(ShopsListActivity.class.getName(), shops.getComponent().getClassName());
		// The child category id travels as the String extra "category_id".
		assertEquals("2", shops.getStringExtra("category_id"));
	}

	@Test
	public void discoverOpensAShortcutAndAsksForTheLoginWhereItNeedsOne() throws Exception {
		open();
		// The third tab item is discover; idling commits its fragment so the shortcut grid exists.
		activity.findViewById(R.id.tabitemthree).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		android.widget.GridView shortcuts = (android.widget.GridView) activity.findViewById(R.id.found_shortcut_grid);
		// Four shortcuts, padded to two full rows of three.
		assertEquals(6, shortcuts.getAdapter().getCount());
		// Position 1 is the promotion shortcut, which opens the other-goods list with type
		// "promotion".
		View promotion = shortcuts.getAdapter().getView(1, null, shortcuts);
		Intent promotions = clickAndNextStarted(promotion.findViewById(R.id.found_item));
		assertEquals(OtherGoodsListActivity.class.getName(), promotions.getComponent().getClassName());
		assertEquals("promotion", promotions.getStringExtra("type"));
		// Position 0 needs a signed-in user; nobody is signed in here, so its click opens
		// LoginActivity instead.
		View share = shortcuts.getAdapter().getView(0, null, shortcuts);
		assertEquals(LoginActivity.class.getName(), clickAndNextStarted(share.findViewById(R.id.found_item)).getComponent().getClassName());
	}

	@Test
	public void mineShowsTheSignedInWalletAndSigningOutClearsIt() throws Exception {
		// Alice is signed in before the activity is built, so the mine tab can show her stored
		// profile as soon as it opens.
		AppRunner.signInAlice();
		open();
		activity.findViewById(R.id.tabitemfive).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The mine fragment is found by the tag "tab_five" that the main screen gives it.
		final MineFragment mine = (MineFragment) activity.getSupportFragmentManager().findFragmentByTag("tab_five");
		final TextView points = (TextView) activity.findViewById(R.id.mine_wallet_integral);
		final TextView name = (TextView) activity.findViewById(R.id.tv_mine_name);
		// the tab shows the stored user at once; a user/info reply still out would undo the sign-out
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return mine.userInfoRequest.mobile != null;
			}
		});
		assertEquals("alice", name.getText().toString());
		assertEquals("50", points.getText().toString());

		// Sign-out asks for confirmation first: the exit click opens mine.dialog, and its positive
		// button carries out the sign-out.
		activity.findViewById(R.id.setting_exitLogin).performClick();
		mine.dialog.positiveButton.performClick();
		// Once the login entry shows again, the wallet points read the placeholder "- -" and the
		// name row is no longer visible.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return activity.findViewById(R.id.mine_login).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("- -", points.getText().toString());
		assertFalse(activity.findViewById(R.id.ll_mine_name).getVisibility() == View.VISIBLE);
	}

	@Test
	public void groupBuyCountdownMarksEndedItemsAndStopsWhenAllHaveEnded() throws Exception {
		open();
		HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("tab_one");
		// One item ends 10 seconds after the reference time set below and the other ends one
		// second before it, so a single tick should split them.
		GroupBuyGoods running = new GroupBuyGoods();
		running.setEndTime("2026-01-01 00:00:10");
		GroupBuyGoods ended = new GroupBuyGoods();
		ended.setEndTime("2025-12-31 23:59:59");
		home.homeRequest.groupBuyGoods.clear();
		home.homeRequest.groupBuyGoods.add(running);
		home.homeRequest.groupBuyGoods.add(ended);
		// The countdown measures each end time against lastUpdateTime, so fixing it at midnight
		// makes the remaining times predictable.
		home.lastUpdateTime = "2026-01-01 00:00:00";
		// stopped is cleared so the handler treats the countdown as still running.
		home.stopped = false;

		// Message what 101 is handled directly, without the looper, which runs exactly one tick:
		// 00:00:10 minus 00:00:00 leaves 10 seconds for the running item, and the already-ended
		// item gets the ended text.
		new HomeMessageHandler(home).handleMessage(android.os.Message.obtain(null, 101));
		assertTrue(running.getRemainTime().endsWith("00:00:10"));
		assertEquals("活动已结束", ended.getRemainTime());
		// While any item is still running, the tick leaves stopped false.
		assertFalse(home.stopped);

		// With only the ended item left, the next tick finds nothing running and sets stopped.
		home.homeRequest.groupBuyGoods.remove(running);
		new HomeMessageHandler(home).handleMessage(android.os.Message.obtain(null, 101));
		assertTrue(home.stopped);
	}

	/** Pulling the home page down after every promotion has ended loads the page again, its shops included. */
	@Test
	public void refreshingTheHomePageAfterEveryPromotionEndedLoadsItAgain() throws Exception {
		// the Orange's promotion ends today
		server.getState().find("goods", "id", 2).put("promote_end_date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
		// The activity is opened after the end date is changed, so its first home load already
		// sees the Orange's promotion ending today.
		open();
		final HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("tab_one");
		final ListView list = (ListView) activity.findViewById(R.id.xlv_home);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The wait needs both the single promoted goods marked with the ended text (read
				// through getRaminTime as named) and the two shop rows, so the page is fully
				// loaded before it is refreshed.
				return home.homeRequest.promoteGoods.size() == 1 && "活动已结束".equals(home.homeRequest.promoteGoods.get(0).getRaminTime())
						&& list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2;
			}
		});
		// the countdown, all ended, stops after its last tick
		Thread.sleep(1500);
		// Refreshes after the countdown has stopped; the wait that follows passes only once the
		// reload has again filled the two shop rows.
		home.onRefresh(0);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2;
			}
		});
	}

	/** Back from the phone screen with a changed phone, the mine tab shows the new phone. */
	@Test
	public void mineShowsTheNewPhoneAfterItWasChanged() throws Exception {
		AppRunner.signInAlice();
		open();
		activity.findViewById(R.id.tabitemfive).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final MineFragment mine = (MineFragment) activity.getSupportFragmentManager().findFragmentByTag("tab_five");
		final TextView phone = (TextView) activity.findViewById(R.id.customercenter_phone);
		// the tab's own user/info reply, with the old phone, has arrived (the stored user shows at once)
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Requires both the fragment's own user/info reply and the old phone on screen, so
				// the later phone change cannot be mistaken for the first reply.
				return mine.userInfoRequest.mobile != null && "13800000001".equals(phone.getText().toString());
			}
		});
		// Opens the phone screen and keeps its intent, which receiveResult needs to match the
		// result to the request.
		Intent shown = clickAndNextStarted(activity.findViewById(R.id.ll_phone));
		// the phone screen changed alice's phone
		server.getState().find("users", "name", "alice").put("mobile_phone", "13800000009");
		// Delivers RESULT_OK as if the phone screen had finished; the wait below passes only once
		// the tab reads alice's phone from the server again.
		shadowOf(activity).receiveResult(shown, android.app.Activity.RESULT_OK, new Intent());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "13800000009".equals(phone.getText().toString());
			}
		});
	}
}
