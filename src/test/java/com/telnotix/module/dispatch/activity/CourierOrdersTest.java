/*
 * Robolectric tests of the courier's order flow against the stub server's seed orders. Grabbing
 * moves an order into the wait-pickup list. Scanning a pickup code leads through the pickup screen
 * to the sending list. A pickup with no code or an unknown code hides its content, and the detail
 * opens the route screen. Lists are read through their unwrapped adapters, and each server answer
 * is awaited with waitUntil rather than a fixed time.
 */
package com.telnotix.module.dispatch.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.module.dispatch.adapter.DispatchSendingAdapter;
import com.telnotix.module.dispatch.adapter.DispatchWaitPickupAdapter;

import org.junit.Test;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Grab an order, the pickup and delivery lists, scan to pick up, the detail and its route. */
public class CourierOrdersTest extends CourierTestBase {

	/**
	 * Scans the rows in order and compares each order sn, giving false for an empty list.
	 */
	static boolean lists(DispatchWaitPickupAdapter rows, String expressId) {
		for (int i = 0; i < rows.getCount(); i++) {
			if (expressId.equals(rows.getDispatchItem(i).getOrderSn())) return true;
		}
		return false;
	}

	@Test
	public void aGrabbedOrderLeavesTheGrabListForTheWaitPickupList() throws Exception {
		// Opened through open because the grab screen keeps a timer, so the base closes it after
		// the test.
		final DispatchGrabSingleActivity grab = open(DispatchGrabSingleActivity.class, new Intent(app, DispatchGrabSingleActivity.class));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return grab.dataModel.grabList.size() == 1;
			}
		});
		assertEquals(View.VISIBLE, grab.bannerLayoutIn.getVisibility());
		// Gives the banner 100 ms to lay out its page before its text is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		TextView page = (TextView) grab.grabBanner.findViewById(R.id.grab_banner_text);
		assertEquals("8 Lake Street, Hangzhou\nZhejiang Hangzhou Xihu 12 Garden Road", page.getText().toString());
		// The grab goes to the one order the list holds.
		String expressId = grab.dataModel.grabList.get(0).getOrderSn();

		// what a tap on the banner's grab button sends
		grab.dataModel.grab(expressId);
		final DispatchGrabSingleActivity g = grab;
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return g.loading;
			}
		});
		// A successful grab asks for the wait-pickup screen, which the test then starts itself, as
		// the system would.
		Intent waitPickup = nextStarted();
		assertEquals(DispatchWaitPickupActivity.class.getName(), waitPickup.getComponent().getClassName());
		final DispatchWaitPickupAdapter rows = adapter(start(DispatchWaitPickupActivity.class, waitPickup).xlvWaitPickup);
		final String id = expressId;
		// That list loads from the server, so the test waits until the grabbed order's sn is among
		// its rows.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return lists(rows, id);
			}
		});
	}

	@Test
	public void scanningAPickupCodePicksTheOrderUpAndItIsThenBeingDelivered() throws Exception {
		DispatchCaptureActivity capture = start(DispatchCaptureActivity.class, new Intent(app, DispatchCaptureActivity.class));
		String code = "ecjiaopen://app?open_type=express_pickup&delivery_sn=D0002";
		// handleScanResult receives a lower-cased copy of the code and the code as scanned. An
		// express_pickup link leads to the pickup screen.
		capture.handleScanResult(code.toLowerCase(), code);
		Intent pickupIntent = nextStarted();
		assertEquals(DispatchPickupActivity.class.getName(), pickupIntent.getComponent().getClassName());

		final DispatchPickupActivity pickup = start(DispatchPickupActivity.class, pickupIntent);
		// The goods count fills only once the pickup answer arrives. After that, the goods list
		// must have rows.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return pickup.tvGoodsNum.getText().length() > 0;
			}
		});
		assertTrue(pickup.mlvOrderGoods.getAdapter().getCount() > 0);

		final DispatchSendingAdapter rows = adapter(start(DispatchSendingActivity.class, new Intent(app, DispatchSendingActivity.class)).xlvSending);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// After the pickup, the sending list holds exactly one order, with sn 2.
				return rows.getCount() == 1 && "2".equals(rows.getDispatchItem(0).getOrderSn());
			}
		});
	}

	@Test
	public void aPickupWithoutOrWithAnUnknownCodeShowsTheFailure() throws Exception {
		DispatchPickupActivity none = start(DispatchPickupActivity.class, new Intent(app, DispatchPickupActivity.class));
		// With no delivery_sn extra the content is hidden at once, with no answer to wait for.
		assertEquals(View.GONE, none.scvPickup.getVisibility());

		final DispatchPickupActivity unknown = start(DispatchPickupActivity.class,
				new Intent(app, DispatchPickupActivity.class).putExtra("delivery_sn", "NOPE"));
		// For an unknown code the hidden content is awaited, and the goods list stays empty.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return unknown.scvPickup.getVisibility() == View.GONE;
			}
		});
		assertEquals(0, unknown.mlvOrderGoods.getAdapter().getCount());
	}

	@Test
	public void theDetailShowsTheOrderAndOpensItsRoute() throws Exception {
		final DispatchDetialActivity detail = start(DispatchDetialActivity.class,
				new Intent(app, DispatchDetialActivity.class).putExtra("express_id", "2"));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "Bob".equals(detail.tvCustomerName.getText().toString());
			}
		});
		assertEquals("13800000002", detail.tvCustomerPhone.getText().toString());
		assertEquals("2026113000007", detail.tvDispatchOrderSn.getText().toString());
		assertEquals("Cash on delivery", detail.tvDispatchOrderPayway.getText().toString());

		detail.ivWatchRoute.performClick();
		Intent route = nextStarted();
		// The route intent carries the calling screen's class name under activity_name.
		assertEquals(DispatchDetialActivity.class.getName(), route.getStringExtra("activity_name"));
		final DispatchWatchRouteActivity map = start(DispatchWatchRouteActivity.class, route);
		// The send address is there right after start. The distance depends on the location fix
		// the base sets, so it is awaited.
		assertEquals("Zhejiang Hangzhou Shangcheng 5 River Lane", map.tvSendAddress.getText().toString());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return map.tvDispatchDistance.getText().toString().startsWith(map.getString(R.string.dispatch_dispatch_distance));
			}
		});
	}
}
