/*
 * Robolectric tests of settings (cache clearing, language, the function grid), help articles,
 * feedback and the consult chat, all as signed-in account tests. Most steps click the real views
 * and then poll with waitUntil for asynchronous results, either in the server's tables or in the
 * screen's fields. The two function-grid tests reach the same saved order, one by calling
 * moveFunction and one by a long-press drag.
 */
package com.telnotix.module.other;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BrowseDbHelper;
import com.telnotix.base.model.BrowseItem;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.home.HomeMainActivity;
import com.telnotix.module.sign.AccountTestBase;
import com.telnotix.utils.SpUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Settings, language, the function grid; help, feedback and online service. */
public class SettingsHelpFeedbackTest extends AccountTestBase {

	/**
	 * Clearing the cache through its dialog empties the browse database and refills the size text;
	 * choosing English saves "en" and restarts the home screen.
	 */
	@Test
	public void clearingTheCacheEmptiesTheBrowseHistoryAndEnglishIsChosen() throws Exception {
		// A browse record is inserted so the clearing has something to remove.
		new BrowseDbHelper(app).insertRecord(BrowseItem.fromJson(new JSONObject("{\"id\":3}")));
		SettingActivity settings = start(SettingActivity.class, new Intent(app, SettingActivity.class));
		settings.findViewById(R.id.setting_clear_cache).performClick();
		final TextView size = settings.cacheSizeView;
		ShadowDialog.getLatestDialog().findViewById(R.id.mydialog_positive).performClick();
		// Both conditions are polled together because the clearing and the size recount finish
		// asynchronously.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return !new BrowseDbHelper(app).queryAll().moveToNext() && size.getText().length() > 0;
			}
		});

		settings.findViewById(R.id.setting_language).performClick();
		// The language screen is started from the intent the settings click produced.
		LanguageActivity language = start(LanguageActivity.class, nextStarted());
		AppRunner.tap(language.getWindow().getDecorView(), "English");
		AppRunner.tap(language.getWindow().getDecorView(), app.getString(R.string.save));
		assertEquals("en", SpUtils.getString(app, "setting", "language"));
		assertEquals(HomeMainActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	/**
	 * Four functions are visible at first; moving the one at position 5 to position 0 makes five
	 * visible, and the saved order must begin "feedback,qrcode".
	 */
	@Test
	public void aMovedFunctionKeepsItsPlace() {
		FunctionSettingActivity functions = start(FunctionSettingActivity.class, new Intent(app, FunctionSettingActivity.class));
		assertEquals(4, functions.visibleCount);
		functions.moveFunction(5, 0);
		assertEquals(5, functions.visibleCount);
		assertTrue(SpUtils.getString(app, "function", "order").startsWith("feedback,qrcode"));
	}

	@Test
	public void helpArticlesOpenTheirPage() throws Exception {
		// Adds one help category holding article 7, whose short title "Pay" is the text tapped in
		// the list.
		server.getState().table("help").add(new JSONObject("{\"name\":\"Shopping\",\"article\":[{\"id\":7,\"title\":\"How to pay\",\"short_title\":\"Pay\",\"content\":\"<p>Pay online</p>\"}]}"));
		final HelpListActivity help = start(HelpListActivity.class, new Intent(app, HelpListActivity.class));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return help.helpList.getAdapter() != null;
			}
		});
		// Tapping the short title opens the article page with the int extra id 7.
		AppRunner.tap(help.helpList, "Pay");
		Intent page = nextStarted();
		assertEquals(HelpWebActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(7, page.getIntExtra("id", 0));
		final HelpWebActivity web = start(HelpWebActivity.class, page);
		// The article HTML arrives asynchronously, so the test waits for its content.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return web.articleRequest.articleHtml.contains("Pay online");
			}
		});
	}

	@Test
	public void feedbackNeedsATextAndIsSentWithItsType() throws Exception {
		// Feedback needs a signed-in user.
		signInAlice();
		final FeedbackActivity feedback = start(FeedbackActivity.class, new Intent(app, FeedbackActivity.class));
		// Submitting with no text only shows the toast asserted next.
		feedback.findViewById(R.id.feedback_submit).performClick();
		assertEquals("请输入您的意见或建议", lastToast());
		// Choosing the complain type makes the server store the message under type "complain".
		feedback.findViewById(R.id.feedback_type_complain).performClick();
		((EditText) feedback.findViewById(R.id.feedback_message)).setText("Late delivery");
		feedback.findViewById(R.id.feedback_submit).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return !server.getState().where("feedbacks", "type", "complain").isEmpty();
			}
		});
		assertEquals("Late delivery", server.getState().where("feedbacks", "type", "complain").get(0).optString("content"));

		final ConsultActivity consult = start(ConsultActivity.class, new Intent(app, ConsultActivity.class));
		((EditText) consult.findViewById(R.id.consult_input)).setText("Is it fresh?");
		// Sending a consult message adds one row to the chat adapter and then empties the input.
		consult.onButtonClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return consult.adapter.getCount() == 1;
			}
		});
		assertEquals(0, ((EditText) consult.findViewById(R.id.consult_input)).length());
	}

	/**
	 * The same move as moveFunction(5, 0), made by touch: press the centre of cell 5, hold past
	 * the long-press timeout, drag through a midpoint to the centre of cell 0, and release.
	 */
	@Test
	public void aLongPressedFunctionIsDraggedToItsNewPlace() throws Exception {
		FunctionSettingActivity functions = start(FunctionSettingActivity.class, new Intent(app, FunctionSettingActivity.class));
		// Running the looper first lets the grid lay out, so its children have positions.
		run(100);
		View root = functions.getWindow().getDecorView();
		int[] from = new int[2];
		functions.gridView.getChildAt(5).getLocationInWindow(from);
		int[] to = new int[2];
		functions.gridView.getChildAt(0).getLocationInWindow(to);
		// Cell 0's size is used for both centres.
		View cell = functions.gridView.getChildAt(0);
		float fromX = from[0] + cell.getWidth() / 2f;
		float fromY = from[1] + cell.getHeight() / 2f;
		float toX = to[0] + cell.getWidth() / 2f;
		float toY = to[1] + cell.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		// Every event shares the down time now, so the views read them as one gesture.
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		// held until the press turns into a long press
		run(ViewConfiguration.getLongPressTimeout() + 100);
		long held = SystemClock.uptimeMillis();
		root.dispatchTouchEvent(MotionEvent.obtain(now, held, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(now, held + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(now, held + 100, MotionEvent.ACTION_UP, toX, toY, 0));
		// Idling after the release lets the drop finish before the saved order is read.
		run(200);
		assertEquals(5, functions.visibleCount);
		assertTrue(SpUtils.getString(app, "function", "order").startsWith("feedback,qrcode"));
	}
}
