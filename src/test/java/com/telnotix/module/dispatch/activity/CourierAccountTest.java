/*
 * Drives the courier's account screens with the courier signed in to the stub shop server by
 * CourierTestBase. Each test starts a screen with start, then clicks its views or calls its
 * listeners directly, and uses waitUntil to idle the main looper until the server's answer
 * appears. nextStarted returns the intent a click asked to start, and the test then starts that
 * screen by hand. The expected values come from the seed data, such as the name Chen and one
 * finished delivery.
 */
package com.telnotix.module.dispatch.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.meltarix.android.fydj.PushActivityForDispatch;
import com.meltarix.android.fydj.R;
import com.telnotix.module.dispatch.adapter.PushAdapterForDispatch;
import com.telnotix.module.dispatch.express2.NotificationTask;
import com.telnotix.base.model.StringTriple;
import com.telnotix.module.other.adapter.ScanHistory;
import com.telnotix.utils.SpUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan records, the courier's page and history, the account page and its changes, messages. */
public class CourierAccountTest extends CourierTestBase {

	@Test
	public void scanRecordsShowInPagesOfEightAndClearingEmptiesTheStore() throws Exception {
		// the store is one for the whole run (a static instance): other tests' scans may still be in it
		ScanHistory store = ScanHistory.getInstance(app);
		// Emptying the store first makes the ten records below the only ones, so the counts hold.
		store.deleteAll();
		for (int i = 0; i < 10; i++) {
			StringTriple record = new StringTriple();
			record.setFirst("链接");
			// Each record gets its own second value, so all ten are distinct.
			record.setSecond("https://www.shop.example/" + i);
			store.add(record);
		}
		final DispatchSweepRecordActivity records = start(DispatchSweepRecordActivity.class, new Intent(app, DispatchSweepRecordActivity.class));
		// The first page shows 8 of the 10 records, while recordList holds all of them.
		assertEquals(8, records.displayedList.size());

		assertEquals(10, records.recordList.size());
		// Asking for page 1 adds the rest. The condition moves the looper clock on by a second at
		// each check, so work posted with a delay also runs.
		records.onLoadMore(1);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
				return records.displayedList.size() == records.recordList.size();
			}
		});

		// Clearing asks for confirmation first; only the dialog's confirm button empties the list
		// and the store.
		records.clearTextView.performClick();
		records.clearDialog.confirmButton.performClick();
		assertEquals(0, records.displayedList.size());
		// A new cursor's moveToNext is false only when the query returned no rows.
		assertFalse(ScanHistory.getInstance(app).queryAll().moveToNext());
	}

	@Test
	public void myPageShowsTheTotalsAndOpensTheFinishedDeliveries() throws Exception {
		final MeActivity me = start(MeActivity.class, new Intent(app, MeActivity.class));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Waits until the name shows and the waiting count is filled, so the totals below
				// are read after they have loaded.
				return "Chen".equals(me.userName.getText().toString()) && me.meWaitGetNum.getText().length() > 0;
			}
		});
		assertEquals("1", me.meWaitGetNum.getText().toString());
		assertEquals("1", me.meOrderNumber.getText().toString());
		// the delivery money shows beside the count
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		// The 100 ms idle before this lets layout run, so the fee view has a width as well as its
		// text.
		assertEquals("¥5.00", me.meOrderFee.getText().toString());
		assertTrue(me.meOrderFee.getWidth() > 0);

		me.meDispatchInfo.performClick();
		Intent info = nextStarted();
		// The count from the page travels with the intent under "number".
		assertEquals(1, info.getIntExtra("number", 0));
		final DispatchInfoActivity totals = start(DispatchInfoActivity.class, info);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The totals screen lists the one finished delivery.
				return totals.dataModel.listItems.size() == 1;
			}
		});

		// Runs whatever is still queued before the next click.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		me.meDispatchHistory.performClick();
		Intent history = nextStarted();
		final DispatchHistoryActivity list = start(DispatchHistoryActivity.class, history);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.dataModel.listItems.size() == 1;
			}
		});
		// The history row is the seed's delivery, with order number "3".
		assertEquals("3", list.dataModel.listItems.get(0).getOrderSn());
	}

	@Test
	public void aNewNameIsCheckedThenSavedAndReturned() throws Exception {
		final UserCenterActivity center = start(UserCenterActivity.class, new Intent(app, UserCenterActivity.class));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "Chen".equals(center.userCenterName.getText().toString());
			}
		});
		center.userCenterNameLayout.performClick();
		Intent rename = nextStarted();
		assertEquals("Chen", rename.getStringExtra("username"));

		final DispatchChangeNameActivity change = start(DispatchChangeNameActivity.class, rename);
		change.etUsername.setText("abc");
		new ChangeNameSubmitClickListener(change).onClick(null);
		change.etUsername.setText("Chen");
		new ChangeNameSubmitClickListener(change).onClick(null);
		// The screen must still be open straight after "abc" and then the unchanged name "Chen"
		// are submitted.
		assertFalse(change.isFinishing());

		change.etUsername.setText("Chen_2");
		new ChangeNameSubmitClickListener(change).onClick(null);
		// A new valid name finishes the screen with RESULT_OK and returns the name in the result
		// intent.
		waitFinished(change);
		assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
		assertEquals("Chen_2", shadowOf(change).getResultIntent().getStringExtra("username"));
	}

	@Test
	public void theNewPhoneNeedsElevenDigitsAndASixDigitCode() throws Exception {
		DispatchChangePhoneActivity phone = start(DispatchChangePhoneActivity.class, new Intent(app, DispatchChangePhoneActivity.class));
		phone.dispatchChangePhoneCode.setText("123456");
		phone.dispatchChangePhonePhone.setText("1390000000");
		// With the six-digit code already set, ten phone digits leave the confirm button disabled
		// and eleven enable it.
		assertFalse(phone.dispatchChangePhoneSure.isEnabled());
		phone.dispatchChangePhonePhone.setText("13900000009");
		assertTrue(phone.dispatchChangePhoneSure.isEnabled());
	}

	@Test
	public void aChangedPasswordEndsTheSession() throws Exception {
		final DispatchChangePasswordActivity change = start(DispatchChangePasswordActivity.class, new Intent(app, DispatchChangePasswordActivity.class));
		change.oldPasswordEdit.setText("courier123");
		((EditText) change.findViewById(R.id.change_password_new)).setText("courier123");
		((EditText) change.findViewById(R.id.change_password_new2)).setText("courier123");
		// A new password equal to the old one leaves the screen open after submitting.
		change.onClick(null);
		assertFalse(change.isFinishing());

		((EditText) change.findViewById(R.id.change_password_new)).setText("courier456");
		((EditText) change.findViewById(R.id.change_password_new2)).setText("courier456");
		// A different new password ends the session: the screen finishes and the stored sid is
		// cleared.
		change.onClick(null);
		waitFinished(change);
		assertEquals("", SpUtils.getString(app, "sk_userInfo", "sid"));
	}

	@Test
	public void aMessageOpensItsOrderAndSigningOutLeavesTheCourierMode() throws Exception {
		PushActivityForDispatch messages = start(PushActivityForDispatch.class, new Intent(app, PushActivityForDispatch.class));
		final ListView list = (ListView) messages.findViewById(R.id.dispatch_push_listview);
		// The adapter under the list's header and footer, whose count reflects the loaded
		// messages.
		final PushAdapterForDispatch rows = adapter(list);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return rows.getCount() == 1;
			}
		});
		// Tapping a row's read area asks to open the waiting-pickup order screen.
		rows.getView(0, null, list).findViewById(R.id.ll_to_read).performClick();
		assertEquals(DispatchWaitPickupActivity.class.getName(), nextStarted().getComponent().getClassName());

		final UserCenterActivity center = start(UserCenterActivity.class, new Intent(app, UserCenterActivity.class));
		center.userCenterLogout.performClick();
		// Signing out needs the dialog's confirmation; afterwards the app's module id is
		// module_o2o and the courier's sid is gone.
		center.logoutDialog.positiveButton.performClick();
		waitFinished(center);
		assertEquals("module_o2o", SpUtils.getString(app, "all_app", "module_id"));
		assertEquals("", SpUtils.getString(app, "sk_userInfo", "sid"));
	}

	@Test
	public void theNameScreenOpenedBeforeTheNameLoadedStartsEmptyAndSaves() throws Exception {
		// what the user centre sends while its name row is still empty
		DispatchChangeNameActivity change = start(DispatchChangeNameActivity.class,
				new Intent(app, DispatchChangeNameActivity.class).putExtra("username", ""));
		// An empty username extra gives an empty field, and a name typed there is still saved and
		// returned.
		assertEquals("", change.etUsername.getText().toString());

		change.etUsername.setText("Chen_3");
		new ChangeNameSubmitClickListener(change).onClick(null);
		waitFinished(change);
		assertEquals("Chen_3", shadowOf(change).getResultIntent().getStringExtra("username"));
	}

	@Test
	public void aMessageWithoutDataIsListed() throws Exception {
		NotificationTask task = new NotificationTask(app);
		// The message has no data field and must still be listed.
		JSONObject message = new JSONObject().put("id", 9).put("type", "system").put("title", "Notice")
				.put("description", "Closed on Sunday").put("read_status", 0);
		// onResponse gets the url and the raw reply directly, so no request is sent.
		task.onResponse("admin/merchant/notification", new JSONObject().put("status", new JSONObject().put("succeed", 1))
				.put("data", new JSONArray().put(message))
				.put("paginated", new JSONObject().put("total", 1).put("count", 1).put("more", 0)).toString());
		assertEquals(1, task.notifications.size());
		// The message title is expected in the listed item's shop-logo field.
		assertEquals("Notice", task.notifications.get(0).getShopLogo());
	}
}
