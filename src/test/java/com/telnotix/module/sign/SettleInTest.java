/*
 * Walks a seller from the seller login to a settle-in application stored on the stub server. The
 * first step is contact, mobile and SMS code; the second is shop name, category, type, area, map
 * point and address. A seeded rejected application is then looked up by mobile and code, shown
 * with its remark, applied for again with new values, and refused as a duplicate while under
 * review. The last test moves that application to another area, which requires a new map point.
 * Picker screens are not run; their answers are fed back with receiveResult, except the area
 * picker, which is started and driven.
 */
package com.telnotix.module.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.enter.StartActivity;
import com.telnotix.module.shopkeeper.component.wheel.WheelTimeView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** From the seller login to settling in, the application's status, and a second application. */
public class SettleInTest extends AccountTestBase {
	/**
	 * This one mobile keys every application these tests create, seed or look up.
	 */
	static final String PHONE = "13900000055";

	/** Bound clicks are debounced until the main looper runs again. */
	private static void tap(Activity activity, int id) {
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(id).performClick();
	}

	/** Step 1: contact, mobile and its SMS code; returns the intent of step 2. */
	private Intent stepOne() throws Exception {
		final SettleInActivity first = start(SettleInActivity.class, new Intent(app, SettleInActivity.class));
		type(first, R.id.et_real_name, "Erin");
		type(first, R.id.et_email, "erin@example.com");
		type(first, R.id.et_phone, PHONE);
		// The get-code control is reached by its label text, not by id.
		AppRunner.tap(first.getWindow().getDecorView(), app.getString(R.string.account_get_code));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return first.dialog != null && first.dialog.baseDialog.isShowing();
			}
		});
		// The dialog's positive button is clicked before the code is read from server state and
		// typed in.
		first.dialog.positiveButton.performClick();
		type(first, R.id.et_code, smsCode(PHONE));
		tap(first, R.id.btn_settle_in);
		return waitStarted();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aSellerLoginLeadsToSettlingInAndTheApplicationIsUnderReview() throws Exception {
		// the start screen loads the regions the area picker offers
		AppRunner.start(new Intent(app, StartActivity.class), 3000);
		// Takes the intent the start screen launched off the queue, so later nextStarted calls see
		// only this test's screens.
		AppRunner.nextStarted();
		LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
		// Each click here must start the expected next screen. The chain goes from the seller
		// login to SK_LoginActivity, then to SettleInNowActivity. Step one itself starts
		// SettleInActivity directly.
		login.findViewById(R.id.tv_change_login).performClick();
		Intent toSeller = nextStarted();
		assertEquals(LoginSellerActivity.class.getName(), toSeller.getComponent().getClassName());
		LoginSellerActivity seller = start(LoginSellerActivity.class, toSeller);
		seller.findViewById(R.id.login_login).performClick();
		assertEquals(SK_LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		seller.findViewById(R.id.btn_settle_in).performClick();
		assertEquals(SettleInNowActivity.class.getName(), nextStarted().getComponent().getClassName());

		Intent toStep2 = stepOne();
		// Step two must receive the same mobile as an extra.
		assertEquals(PHONE, toStep2.getStringExtra("mobile"));
		final SettleIn2Activity second = start(SettleIn2Activity.class, toStep2);
		type(second, R.id.et_shop_name, "Erin's Fruit");
		type(second, R.id.et_address_detail, "2 Lake Road");
		// Clicks the shop-type row on each poll until a for-result launch is queued. callOnClick
		// returns false while no listener is set.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return second.findViewById(R.id.ll_shop_type).callOnClick() && shadowOf(second).peekNextStartedActivityForResult() != null;
			}
		});
		// the pickers' answers
		shadowOf(second).receiveResult(nextStarted(), Activity.RESULT_OK,
				new Intent().putExtra("settle_category_result", "Fruit").putExtra("settle_category_id", 1));
		// The settle-type picker is opened by its label, and its answer is fed straight back as a
		// result.
		AppRunner.tap(second.getWindow().getDecorView(), app.getString(R.string.settle_in_settle_type_label));
		shadowOf(second).receiveResult(nextStarted(), Activity.RESULT_OK,
				new Intent().putExtra("settle_type_result", "个人入驻"));
		// the area picker's wheels: a city turned to brings its districts
		AppRunner.tap(second.getWindow().getDecorView(), app.getString(R.string.settle_in_shop_area_label));
		Intent toArea = nextStarted();
		// The real area picker runs. Its wheel r2 is moved to index 1, and its own result code and
		// intent are passed back to step two.
		SettleAddressScrollActivity area = start(SettleAddressScrollActivity.class, toArea);
		((WheelTimeView) area.findViewById(R.id.r2)).setCurrentItem(1);
		area.findViewById(R.id.tv_finish).performClick();
		shadowOf(second).receiveResult(toArea, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
		assertEquals("Zhejiang Ningbo Haishu", ((TextView) second.findViewById(R.id.tv_settle_area)).getText().toString());
		// The map-point picker's answer is two strings, a latitude and a longitude.
		tap(second, R.id.tv_get_location);
		shadowOf(second).receiveResult(nextStarted(), Activity.RESULT_OK,
				new Intent().putExtra("settle_lat_result", "30.27").putExtra("settle_lng_result", "120.16"));
		tap(second, R.id.btn_settle_in);
		assertEquals(SettleInScheduleActivity.class.getName(), waitStarted().getComponent().getClassName());

		// The stored application is checked for the shop name, check_status, validate_type and
		// district.
		JSONObject apply = server.getState().find("merchant_applies", "mobile", PHONE);
		assertEquals("Erin's Fruit", apply.optString("seller_name"));
		assertEquals(1, apply.optInt("check_status"));
		assertEquals(1, apply.optInt("validate_type"));
		assertEquals(9, apply.optInt("district"));
	}

	/** Looks up the application of PHONE with its SMS code; answers the screen that lookup starts. */
	private Intent lookUpTheApplication() throws Exception {
		final SettleInSearchActivity search = start(SettleInSearchActivity.class, new Intent(app, SettleInSearchActivity.class));
		type(search, R.id.et_phone, PHONE);
		AppRunner.tap(search.getWindow().getDecorView(), app.getString(R.string.account_get_code));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return search.codeDialog != null && search.codeDialog.baseDialog.isShowing();
			}
		});
		search.codeDialog.positiveButton.performClick();
		type(search, R.id.et_code, smsCode(PHONE));
		tap(search, R.id.btn_settle_in_search);
		return waitStarted();
	}

	@Test
	public void aRejectedApplicationIsLookedUpAppliedAgainAndNotDoubled() throws Exception {
		// The seeded application has check_status 3 and a remark. The schedule screen is expected
		// to show both.
		JSONObject apply = new JSONObject("{\"id\":1,\"mobile\":\"" + PHONE + "\",\"responsible_person\":\"Erin\",\"email\":\"erin@example.com\",\"seller_name\":\"Erin's Fruit\","
				+ "\"seller_category\":1,\"validate_type\":1,\"province\":2,\"city\":3,\"district\":4,\"address\":\"2 Lake Road\","
				+ "\"location\":{\"latitude\":\"30.27\",\"longitude\":\"120.16\"},\"check_status\":3,\"remark\":\"Photo missing\"}");
		// The later asserts read this same object. The test therefore needs the server to update
		// the row it was given, not to replace it.
		server.getState().table("merchant_applies").add(apply);

		Intent toSchedule = lookUpTheApplication();
		// The schedule screen receives the stored status as its SETTLE_SCHEDULE_PROCESS extra.
		assertEquals(3, toSchedule.getIntExtra("SETTLE_SCHEDULE_PROCESS", 0));
		SettleInScheduleActivity schedule = start(SettleInScheduleActivity.class, toSchedule);
		assertEquals("Photo missing", ((TextView) schedule.findViewById(R.id.tv_settle_in_schedule_remark)).getText().toString());
		// Category id 1 must be shown by its name, Fruit.
		assertEquals("Fruit", ((TextView) schedule.findViewById(R.id.tv_settle_in_schedule_shopcategory)).getText().toString());

		// applying again after the rejection: the saved application comes back filled in
		tap(schedule, R.id.btn_settle_in_schedule_resignup);
		// The resignup screen is started from the intent the schedule screen launched.
		final SettleInResignupActivity resignup = start(SettleInResignupActivity.class, nextStarted());
		// The wait ends once the saved application has filled in the shop type.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "Fruit".equals(resignup.tvShopType.getText().toString());
			}
		});
		type(resignup, R.id.et_shop_name, "Erin's Fresh Fruit");
		tap(resignup, R.id.btn_settle_in);
		assertEquals(SettleInScheduleActivity.class.getName(), waitStarted().getComponent().getClassName());
		// Resubmitting must put check_status back to 1 and store the new shop name.
		assertEquals(1, apply.optInt("check_status"));
		assertEquals("Erin's Fresh Fruit", apply.optString("seller_name"));

		// a new application while this one is reviewed is turned away
		final SettleInActivity again = start(SettleInActivity.class, new Intent(app, SettleInActivity.class));
		type(again, R.id.et_phone, PHONE);
		// Asking for a code on this mobile while it is under review must bring up a dialog, with
		// settle_in_duplicate_to_check_status on its positive button.
		tap(again, R.id.messagecodecheck_time);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return again.dialog != null && again.dialog.baseDialog.isShowing();
			}
		});
		assertEquals(app.getString(R.string.settle_in_duplicate_to_check_status), again.dialog.positiveButton.getText().toString());
	}

	/**
	 * Applying again in another area: the saved application's map point belongs to the old area, so
	 * it is dropped and a point in the new area is asked for and sent.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void applyingAgainInAnotherAreaSendsThePointPickedThere() throws Exception {
		// the start screen loads the regions the area picker offers
		AppRunner.start(new Intent(app, StartActivity.class), 3000);
		AppRunner.nextStarted();
		// This seed's province and city ids differ from the other test's. The resignup screen is
		// expected to show them as Zhejiang Hangzhou Xihu.
		JSONObject apply = new JSONObject("{\"id\":1,\"mobile\":\"" + PHONE + "\",\"responsible_person\":\"Erin\",\"email\":\"erin@example.com\",\"seller_name\":\"Erin's Fruit\","
				+ "\"seller_category\":1,\"validate_type\":1,\"province\":1,\"city\":2,\"district\":4,\"address\":\"2 Lake Road\","
				+ "\"location\":{\"latitude\":\"30.27\",\"longitude\":\"120.16\"},\"check_status\":3,\"remark\":\"Photo missing\"}");
		server.getState().table("merchant_applies").add(apply);

		SettleInScheduleActivity schedule = start(SettleInScheduleActivity.class, lookUpTheApplication());
		tap(schedule, R.id.btn_settle_in_schedule_resignup);
		final SettleInResignupActivity resignup = start(SettleInResignupActivity.class, nextStarted());
		final TextView area = (TextView) resignup.findViewById(R.id.tv_settle_area);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "Zhejiang Hangzhou Xihu".equals(area.getText().toString());
			}
		});

		// the area picker's wheels: Ningbo brings Haishu
		tap(resignup, R.id.ll_shop_area);
		Intent toArea = nextStarted();
		SettleAddressScrollActivity picker = start(SettleAddressScrollActivity.class, toArea);
		((WheelTimeView) picker.findViewById(R.id.r2)).setCurrentItem(1);
		picker.findViewById(R.id.tv_finish).performClick();
		shadowOf(resignup).receiveResult(toArea, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("Zhejiang Ningbo Haishu", area.getText().toString());
		tap(resignup, R.id.btn_settle_in);
		// Submitting after the area change must stop with settle_in_get_location_empty until a new
		// point is picked.
		assertEquals(app.getString(R.string.settle_in_get_location_empty), lastToast());

		tap(resignup, R.id.tv_get_location);
		shadowOf(resignup).receiveResult(nextStarted(), Activity.RESULT_OK,
				new Intent().putExtra("settle_lat_result", "29.87").putExtra("settle_lng_result", "121.55"));
		tap(resignup, R.id.btn_settle_in);
		assertEquals(SettleInScheduleActivity.class.getName(), waitStarted().getComponent().getClassName());
		// The stored district and location must both take the values from the new area and point.
		assertEquals(9, apply.optInt("district"));
		assertEquals("29.87", apply.getJSONObject("location").optString("latitude"));
		assertEquals("121.55", apply.getJSONObject("location").optString("longitude"));
	}
}
