/*
 * Robolectric tests that drive the user-center screens against the test server held in `server`,
 * then check both the views and the server's tables. Each test starts an activity with `start`,
 * acts through taps, clicks or delivered activity results, and polls with `waitUntil`, because
 * server answers arrive after the action returns. Started intents are read back through `shadowOf`
 * or `nextStarted` and launched by hand.
 */
package com.telnotix.module.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.shopping.CustomerTestBase;
import com.telnotix.utils.AvatarCache;

import org.json.JSONObject;
import org.junit.Test;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Alice's user center, nickname, wallet and red packets (seed: balance 120.00, mobile 13800000001).
 */
public class UserCenterTest extends CustomerTestBase {

	@Test
	public void theUserCenterShowsAliceAndOpensHerBoundPhone() throws Exception {
		CustomerCenterActivity center = start(CustomerCenterActivity.class, new Intent(app, CustomerCenterActivity.class));
		assertEquals("alice", ((TextView) center.findViewById(R.id.customercenter_username)).getText().toString());
		// Taps the view showing the `home_mine_phone` text. The next recorded start must be
		// `ShowPhoneActivity`, and the test launches it itself from that intent.
		AppRunner.tap(center.getWindow().getDecorView(), app.getString(R.string.home_mine_phone));
		Intent show = nextStarted();
		assertEquals(ShowPhoneActivity.class.getName(), show.getComponent().getClassName());
		ShowPhoneActivity phone = start(ShowPhoneActivity.class, show);
		assertEquals("13800000001", phone.phoneText.getText().toString());
	}

	/** Back from the phone screen with a changed phone, the user center shows the new phone. */
	@Test
	public void theUserCenterShowsTheNewPhoneAfterItWasChanged() throws Exception {
		CustomerCenterActivity center = start(CustomerCenterActivity.class, new Intent(app, CustomerCenterActivity.class));
		AppRunner.tap(center.getWindow().getDecorView(), app.getString(R.string.home_mine_phone));
		// This is the intent of the for-result start, so the result below is delivered to that
		// same request.
		Intent show = shadowOf(center).getNextStartedActivityForResult().intent;
		// the phone screen changed alice's phone
		server.getState().find("users", "name", "alice").put("mobile_phone", "13800000009");
		// `RESULT_OK` is expected to make the center fetch the user again. The label is polled
		// because that fetch answers later.
		shadowOf(center).receiveResult(show, Activity.RESULT_OK, new Intent());
		final TextView phone = (TextView) center.findViewById(R.id.customercenter_phone);
		waitUntil(() -> "13800000009".equals(phone.getText().toString()));
	}

	/** The picture app "writes" a width x height JPEG where it was told to. */
	private static void writePhoto(Uri where, int width, int height) throws Exception {
		// Writes to the file path of the `Uri`, so the caller must pass a file `Uri` that has a
		// path.
		FileOutputStream out = new FileOutputStream(where.getPath());
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
	}

	@Test
	public void aCroppedCameraPhotoIsUploadedAndKeptAsTheAvatar() throws Exception {
		final CustomerCenterActivity center = start(CustomerCenterActivity.class, new Intent(app, CustomerCenterActivity.class));
		// The avatar row opens `photoDialog`, and its take-photo entry starts the camera for a
		// result.
		center.findViewById(R.id.customercenter_layout_img).performClick();
		center.photoDialog.takePhotoText.performClick();
		Intent camera = shadowOf(center).getNextStartedActivityForResult().intent;
		// The camera is told to save at `EXTRA_OUTPUT`. The test writes an 800x600 JPEG there, as
		// the camera app would, before answering.
		Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		writePhoto(photo, 800, 600);
		// Null result data is enough, since the photo is read from the `EXTRA_OUTPUT` file and not
		// from the result intent.
		shadowOf(center).receiveResult(camera, Activity.RESULT_OK, null);

		Intent crop = shadowOf(center).getNextStartedActivityForResult().intent;
		assertEquals(photo, crop.getData());
		// The crop writes 300x300. The final width check then tells the cropped picture apart from
		// the 800x600 camera one.
		writePhoto((Uri) crop.getParcelableExtra("output"), 300, 300);
		shadowOf(center).receiveResult(crop, Activity.RESULT_OK, new Intent());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// `userUpdate` in `CustomerPaths` sets `avatar_size` to the uploaded byte count,
				// so a positive value means the upload arrived.
				return server.getState().find("users", "name", "alice").optInt("avatar_size") > 0;
			}
		});
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return AvatarCache.getInstance().hasAvatar(center.userId);
			}
		});
		// The width is read after `clear()`, so the avatar is expected to be found again after the
		// cache is cleared.
		AvatarCache.getInstance().clear();
		assertEquals(300, AvatarCache.getInstance().getAvatar(center.userId).getWidth());
	}

	@Test
	public void aNicknameOfFewerThanFourLettersIsRefusedAndAValidOneIsSaved() throws Exception {
		final ChangeUsernameActivity change = start(ChangeUsernameActivity.class, new Intent(app, ChangeUsernameActivity.class));
		// Two letters is under the four-letter minimum, so the screen must stay open. The
		// six-letter name that follows lets it finish once saved.
		change.etUsername.setText("al");
		change.findViewById(R.id.change_username_submit).performClick();
		assertFalse(change.isFinishing());
		change.etUsername.setText("alice2");
		change.findViewById(R.id.change_username_submit).performClick();
		waitFinished(change);
	}

	/**
	 * Recharges 50 with Alipay (the seed's third payment method, pay_id 3; the first, Balance, starts
	 * chosen). The Alipay client answers "not paid": waits until the screen says so.
	 */
	private DepositActivity rechargeFiftyWithAlipay() throws Exception {
		final DepositActivity deposit = start(DepositActivity.class, new Intent(app, DepositActivity.class));
		final ListView methods = (ListView) deposit.findViewById(R.id.yue_listview);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return methods.getAdapter() != null;
			}
		});
		// Brings the third row into view before it is tapped by its text.
		methods.setSelection(2);
		AppRunner.tap(methods, "Alipay");
		((EditText) deposit.findViewById(R.id.yue_money)).setText("50");
		AppRunner.press(deposit.findViewById(R.id.rechange_ok));
		waitUntil(() -> app.getString(R.string.payment_payfail).equals(lastToast()));
		return deposit;
	}

	@Test
	public void aRechargeWithAlipayTappedGoesOutAsAlipayAndIsNotTakenAsPaid() throws Exception {
		final DepositActivity deposit = rechargeFiftyWithAlipay();
		// the recharge stays unpaid
		JSONObject recharge = server.getState().find("account_logs", "type", "deposit");
		// Shows the recharge was recorded with Alipay's pay_id 3, still unpaid, and that the
		// seeded 120.00 balance is unchanged.
		assertEquals("the deposit's payment", 3, recharge.optInt("payment_id"));
		assertEquals(0, recharge.optInt("is_paid"));
		assertEquals("120.00", server.getState().find("users", "name", "alice").optString("user_money"));
		Intent opened = nextStarted();
		// `nextStarted` may give null when nothing was started; either way the success screen must
		// not open.
		assertTrue(opened == null || !opened.getComponent().getClassName().equals(DepositSuccessActivity.class.getName()));
		assertFalse(deposit.isFinishing());
	}

	@Test
	public void aWithdrawalAboveTheBalanceIsRefusedAndOneWithinItIsApplied() throws Exception {
		final WithdrawalActivity withdrawal = start(WithdrawalActivity.class, new Intent(app, WithdrawalActivity.class));
		withdrawal.amountInput.setText("500");
		withdrawal.submitButton.performClick();
		// Checked right after the click without waiting: 500 exceeds the 120.00 balance, so no
		// confirmation dialog appears.
		assertNull(withdrawal.dialog);
		withdrawal.amountInput.setText("20");
		withdrawal.submitButton.performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return withdrawal.dialog != null;
			}
		});
		// the records' withdrawals tab lists it
		final RechargeHistoryActivity records = start(RechargeHistoryActivity.class, new Intent(app, RechargeHistoryActivity.class));
		AppRunner.tap(records.getWindow().getDecorView(), app.getString(R.string.recharge_history_raply));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The withdrawals tab must list exactly one record, the 20 withdrawal, because the
				// refused 500 one was never created.
				return "raply".equals(records.recordType) && records.historyRequest.records.size() == 1;
			}
		});
	}

	@Test
	public void theUsableRedPacketsAreListed() throws Exception {
		Intent intent = new Intent(app, RedpapperListActivity.class);
		// `allow_use` selects the red packets whose `bonus_status` is 0 in the server's
		// `userBonus`.
		intent.putExtra("redpaper_type", "allow_use");
		final RedpapperListActivity list = start(RedpapperListActivity.class, intent);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.adapter != null && list.adapter.getCount() > 0;
			}
		});
	}

	@Test
	public void aRechargeTheServerRefusesIsReportedAndNotPaidAsTheLastOne() throws Exception {
		final DepositActivity deposit = rechargeFiftyWithAlipay();
		final ListView methods = (ListView) deposit.findViewById(R.id.yue_listview);
		// a recharge through the balance itself is refused by the server
		methods.setSelection(0);
		AppRunner.tap(methods, "Balance");
		AppRunner.press(deposit.findViewById(R.id.rechange_ok));
		waitUntil(() -> app.getString(R.string.choosepay_network_problem).equals(lastToast()));
		// `depositPayment` refuses `pay_balance` before any row is added, so `account_logs` still
		// holds only the earlier Alipay recharge.
		assertEquals(1, server.getState().table("account_logs").size());
	}
}
