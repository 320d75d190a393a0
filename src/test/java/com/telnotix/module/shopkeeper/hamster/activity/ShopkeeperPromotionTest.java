/*
 * Robolectric tests that drive the shop's selling screens against the in-memory shop server that
 * the base class holds in server. Each test builds an activity with setup(), taps its views and
 * polls with waitUntil until the list or server row settles. It then asserts on both the screen
 * and the server state. When one screen starts another, the test takes the started intent, builds
 * the next activity from it and hands that activity's result back with receiveResult. Server rows
 * a test changes are put back in a finally block, so later tests see the starting data.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.module.shopkeeper.ShopkeeperTestBase;
import com.telnotix.module.shopkeeper.hamster.fragment.TabsFragment;
import com.telnotix.module.shopkeeper.hamster.model.FeedBackMessage;
import com.telnotix.utils.SpUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's selling side as a user meets it, against the shop server replacement: promotions,
 * discounts, stats, the shop's own info and the customers' feedback.
 */
public class ShopkeeperPromotionTest extends ShopkeeperTestBase {

    /**
     * Polls until the list has an adapter holding exactly count data rows. A ListView with headers
     * or footers wraps its adapter so that getCount includes them, so they are subtracted: one
     * header, one footer and three items give 5 - 1 - 1 = 3.
     */
    private static void waitForCount(final ListView list, final int count) throws InterruptedException {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                ListAdapter adapter = list.getAdapter();
                return adapter != null && adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == count;
            }
        });
    }

    /**
     * The goods row with this id in the server state; the tests read promote_price from it and
     * write it back in their finally blocks.
     */
    private static JSONObject goods(int id) {
        return server.getState().find("goods", "id", id);
    }

    @Test
    public void promotionListShowsTheGoingPromotions() throws Exception {
        SK_PromotionListActivity list = Robolectric.buildActivity(SK_PromotionListActivity.class).setup().get();
        waitForCount((ListView) list.findViewById(R.id.xlv_promotion), 1);
        assertEquals("Orange", list.dataManager.goods.get(0).getName());
        // Tapping rl_3 loads a list that the server data leaves empty, so the empty-state view
        // must show.
        list.findViewById(R.id.rl_3).performClick();
        waitForCount((ListView) list.findViewById(R.id.xlv_promotion), 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_promotion_null).getVisibility());
        // Runs any tasks still posted to the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void promotionIsAddedEditedAndDeleted() throws Exception {
        SK_PromotionListActivity list = Robolectric.buildActivity(SK_PromotionListActivity.class).setup().get();
        list.findViewById(R.id.top_right_tv).performClick();
        // The add screen is started for a result; toAdd is kept so the result can be delivered
        // back to the list at the end of the add.
        Intent toAdd = shadowOf(list).getNextStartedActivityForResult().intent;
        SK_AddPromotionActivity add = Robolectric.buildActivity(SK_AddPromotionActivity.class, toAdd).setup().get();
        try {
            // The goods comes from the goods search the name row opens; the row and the date rows say what they are.
            assertEquals(add.getString(R.string.sk_promotion_choose_goods),
                    ((TextView) add.findViewById(R.id.tv_promotion_name_hint)).getText().toString());
            assertEquals(add.getString(R.string.sk_price_start_hint), ((TextView) add.findViewById(R.id.tv_start_time)).getHint().toString());
            add.findViewById(R.id.tv_promotion_name_hint).performClick();
            // Advances the main looper clock by one second so delayed work posted by the tap runs
            // before the started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Intent toSearch = shadowOf(add).getNextStartedActivityForResult().intent;
            final SK_SearchActivity search = Robolectric.buildActivity(SK_SearchActivity.class, toSearch).setup().get();
            search.searchInput.setText("apple");
            search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            final ListView found = (ListView) search.findViewById(R.id.search_listview);
            waitForCount(found, 1);
            // Position 1 skips one header row; the search screen then finishes with the chosen
            // goods as its result.
            found.performItemClick(null, 1, 0);
            assertTrue(search.isFinishing());
            // Delivers the search screen's result code and data to the add screen, as the
            // framework would on return.
            shadowOf(add).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
            assertEquals("Red apple", ((TextView) add.findViewById(R.id.tv_promotion_name)).getText().toString());

            add.findViewById(R.id.tv_start_time).performClick();
            pickDate();
            add.findViewById(R.id.tv_end_time).performClick();
            pickDate();
            EditText price = (EditText) add.findViewById(R.id.et_promotion_price);
            // A price of 6.00 is refused: after the request has had time and the looper is idle,
            // the add screen is still open. The price 4.20 below is accepted.
            price.setText("6.00");
            add.findViewById(R.id.btn_promotion_save).performClick();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(add.isFinishing());
            price.setText("4.20");
            add.findViewById(R.id.btn_promotion_save).performClick();
            waitFinished(add);
            // Goods 1 is the Red apple chosen in the search, so the saved promotion shows on its
            // row.
            assertEquals(4.2, goods(1).optDouble("promote_price"), 0.001);

            // A null result intent is enough for the list to reload; it then holds two promotions,
            // the one already there and the new one.
            shadowOf(list).receiveResult(toAdd, shadowOf(add).getResultCode(), null);
            waitForCount((ListView) list.findViewById(R.id.xlv_promotion), 2);

            ListView rows = (ListView) list.findViewById(R.id.xlv_promotion);
            // The order of the two rows is not fixed, so the apple's data index is looked up
            // before the click.
            int apple = "Red apple".equals(list.dataManager.goods.get(0).getName()) ? 0 : 1;
            // The item position counts header rows, so the data index is offset by them.
            rows.performItemClick(null, apple + rows.getHeaderViewsCount(), 0);
            Intent toEdit = shadowOf(list).getNextStartedActivityForResult().intent;
            final SK_AddPromotionActivity edit = Robolectric.buildActivity(SK_AddPromotionActivity.class, toEdit).setup().get();
            final EditText editPrice = (EditText) edit.findViewById(R.id.et_promotion_price);
            // The edit screen loads the promotion asynchronously; the saved price comes back
            // formatted as 4.20.
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return editPrice.getText().toString().equals("4.20");
                }
            });
            editPrice.setText("3.90");
            edit.findViewById(R.id.btn_promotion_save).performClick();
            waitFinished(edit);
            assertEquals(3.9, goods(1).optDouble("promote_price"), 0.001);

            // The delete runs on a fresh screen built from the same edit intent.
            final SK_AddPromotionActivity delete = Robolectric.buildActivity(SK_AddPromotionActivity.class, toEdit).setup().get();
            delete.findViewById(R.id.btn_promotion_del).performClick();
            delete.confirmDialog.confirmButton.performClick();
            waitFinished(delete);
            // optDouble gives NaN for an empty string and the default 0 for a missing key. NaN > 0
            // is false, so a cleared price and a removed price both pass.
            assertFalse(goods(1).optDouble("promote_price", 0) > 0);
        } finally {
            goods(1).put("promote_price", "");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void discountListShowsTheShopsGoingDiscounts() throws Exception {
        SK_DiscountListActivity list = Robolectric.buildActivity(SK_DiscountListActivity.class).setup().get();
        // The server data holds two running discounts, with Fruit week first.
        waitForCount((ListView) list.findViewById(R.id.xlv_discount), 2);
        assertEquals("Fruit week", list.dataManager.favourables.get(0).getAct_name());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statsShowTheWeekAndTheMonth() throws Exception {
        final SK_StatsActivity stats = Robolectric.buildActivity(SK_StatsActivity.class).setup().get();
        // The figures arrive asynchronously; the test waits until all three labels have text.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) stats.findViewById(R.id.tv_stats_sales)).getText().length() > 0
                        && ((TextView) stats.findViewById(R.id.tv_stats_orders)).getText().length() > 0
                        && ((TextView) stats.findViewById(R.id.tv_stats_visitors)).getText().length() > 0;
            }
        });
        String week = stats.startDate;
        stats.findViewById(R.id.tv_stats_month).performClick();
        // compareTo on the strings only works as a date order if the dates are written most
        // significant part first; the month range must start before the week range.
        assertTrue(stats.startDate.compareTo(week) < 0);
        // The range label reads start, then " ~ ", then end.
        assertEquals(stats.startDate + " ~ " + stats.endDate,
                ((TextView) stats.findViewById(R.id.tv_stats_range)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shopNoticeIsEditedFromTheShopTab() throws Exception {
        final SK_TelnoTixMainActivity activity = Robolectric.buildActivity(SK_TelnoTixMainActivity.class, main).setup().get();
        // Switches the main screen to its fourth tab, the shop info, then waits for the shop name
        // to load.
        TabsFragment.getInstance().selectTab("tab_four");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                TextView name = (TextView) activity.findViewById(R.id.tv_name);
                return name != null && name.getText().length() > 0;
            }
        });
        activity.findViewById(R.id.edit_notice).performClick();
        // nextStarted, from the base class, gives the intent the tap started.
        Intent toEdit = nextStarted();
        assertEquals("Fresh fruit every morning", toEdit.getStringExtra("content"));
        SK_ShopEditActivity edit = Robolectric.buildActivity(SK_ShopEditActivity.class, toEdit).setup().get();
        // The shop row in the server state, read after the save and restored in finally.
        JSONObject shop = server.getState().find("sellers", "id", 1);
        try {
            assertEquals(View.VISIBLE, edit.findViewById(R.id.top_right_tv).getVisibility());
            edit.contentEdit.setText("Closed on Mondays");
            edit.findViewById(R.id.top_right_tv).performClick();
            waitFinished(edit);
            assertEquals("Closed on Mondays", shop.getString("seller_notice"));
            // the fields the notice screen sends empty stay as they were
            assertEquals("8 Lake Street, Hangzhou", shop.getString("seller_address"));
            activity.findViewById(R.id.edit_address).performClick();
            Intent toAddress = nextStarted();
            // The address editor is opened with type 2 and the current address, so the main screen
            // still holds the address after the notice save.
            assertEquals(2, toAddress.getIntExtra("type", 0));
            assertEquals("8 Lake Street, Hangzhou", toAddress.getStringExtra("content"));
        } finally {
            shop.put("seller_notice", "Fresh fruit every morning");
        }
    }

    @Test
    public void feedbackIsAnsweredFromTheServiceTab() throws Exception {
        // A customer question is inserted straight into the server's feedbacks table, with the
        // next free id, so the service tab has one thread.
        JSONObject question = new JSONObject();
        question.put("id", server.getState().nextId("feedbacks", "id"));
        question.put("user_id", 2);
        question.put("type", "goods");
        question.put("content", "Are the oranges sweet?");
        question.put("time", "2026-12-01 10:00:00");
        question.put("is_myself", 1);
        server.getState().table("feedbacks").add(question);
        try {
            final SK_TelnoTixMainActivity activity = Robolectric.buildActivity(SK_TelnoTixMainActivity.class, main).setup().get();
            TabsFragment.getInstance().selectTab("tab_three");
            shadowOf(Looper.getMainLooper()).idle();
            ListView threads = (ListView) activity.findViewById(R.id.service_listview);
            waitForCount(threads, 1);
            // Builds the view of the first data row and clicks its inner service_item view, which
            // carries the tap handler.
            threads.getAdapter().getView(threads.getHeaderViewsCount(), null, threads)
                    .findViewById(R.id.service_item).performClick();
            Intent toDetail = nextStarted();
            SK_FeedBackDetailActivity detail = Robolectric.buildActivity(SK_FeedBackDetailActivity.class, toDetail).setup().get();
            final ListView messages = (ListView) detail.findViewById(R.id.lv_feedback_messages);
            // The thread opens with the one question, then shows two messages once the reply is
            // sent.
            waitForCount(messages, 1);
            ((EditText) detail.findViewById(R.id.et_feedback_reply)).setText("Very sweet");
            detail.findViewById(R.id.btn_feedback_send).performClick();
            waitForCount(messages, 2);
            shadowOf(Looper.getMainLooper()).idle();
            // After the send, the thread list's first entry carries the reply as its content.
            assertEquals("Very sweet", ((FeedBackMessage) threads.getAdapter().getItem(threads.getHeaderViewsCount())).getContent());
            // The reply is the last row appended to the feedbacks table.
            assertEquals("Very sweet", server.getState().table("feedbacks").get(
                    server.getState().table("feedbacks").size() - 1).getString("content"));
        } finally {
            // Empties the whole feedbacks table, so tests run after this one see no feedback.
            server.getState().table("feedbacks").clear();
        }
    }

    @Test
    public void shopNoticeScreenOpenedBeforeTheShopLoadedStartsEmpty() throws Exception {
        // what the shop tab sends while the shop info is still loading
        Intent toEdit = new Intent(RuntimeEnvironment.getApplication(), SK_ShopEditActivity.class)
                .putExtra("type", 4).putExtra("content", (String) null).putExtra("privilege", 1);
        // A null content extra with type 4 must give an empty field, and the screen stays open
        // rather than finishing.
        SK_ShopEditActivity edit = Robolectric.buildActivity(SK_ShopEditActivity.class, toEdit).setup().get();
        assertEquals("", edit.contentEdit.getText().toString());
        assertFalse(edit.isFinishing());
    }
}
