/*
 * Drives the shopkeeper order screens under Robolectric against the stub shop server's state,
 * tapping views as a user would and then checking both what the screens show and what the server
 * rows now hold. Before each test the rows of four order-related tables are deep-copied. After it,
 * pending work is settled and those tables are refilled from the copies, so a test that edits
 * orders, adds a return or adds a sub-order leaves nothing behind. Shared helpers open an order
 * list and wait for its rows, render single rows through the adapter, tap a row's popup actions,
 * and check that a started intent targets the expected screen before starting it. Results between
 * screens that were built separately are handed back by hand with receiveResult or
 * onActivityResult.
 */
package com.telnotix.module.shopkeeper.hamster.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.module.shopkeeper.ShopkeeperTestBase;
import com.telnotix.module.shopkeeper.consts.OrderType;
import com.telnotix.module.shopkeeper.hamster.activity.SK_AddressChooseActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_CustomerAddressEditActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_CustomerAddressListActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_DeliveryListActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_DispatchOrdersActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_MyOrdersActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_SearchActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_SendGoodsActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_ShipmentTicketActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_SubOrderActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_ShippingListActivity;
import com.telnotix.module.shopkeeper.hamster.order.actionlist.SK_ActionListActivity;
import com.telnotix.module.shopkeeper.hamster.order.changeprice.SK_ChangePriceActivity;
import com.telnotix.module.shopkeeper.hamster.order.close.SK_CloseOrderActivity;
import com.telnotix.module.shopkeeper.hamster.order.close.SK_CloseOrderReasonActivity;
import com.telnotix.module.shopkeeper.hamster.order.detail.SK_OrderDetailActivity;
import com.telnotix.module.shopkeeper.hamster.order.expressinfo.SK_ExpressInfoActivity;
import com.telnotix.module.shopkeeper.hamster.model.DELIVERY;
import com.telnotix.module.shopkeeper.hamster.order.surepay.SK_SurePayActivity;
import com.telnotix.module.shopkeeper.hamster.userinfo.SK_UserInfoActivity;
import com.telnotix.stubserver.ShopState;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shopkeeper orders as a user meets them, against the shop server replacement: the order lists by
 * status, the returns (agree, receive), the order search and sub-orders, the order detail with its
 * buyer, consignee change, change price, confirm payment, close, ship (shipping, delivery notes,
 * express info), dispatch to a store and back, and the action log. The seed's order 2 awaits payment,
 * order 1 is paid and awaits shipping; each test puts the orders back as it found them.
 */
public class ShopkeeperOrdersTest extends ShopkeeperTestBase {

    /**
     * The tables snapshotted and restored around each test; its order fixes which entry of saved
     * belongs to which table, so the two must stay index-aligned. Rows in tables not listed here
     * are not put back.
     */
    private static final String[] TABLES = {"orders", "returns", "deliveries", "express_orders"};
    /**
     * One list of row copies per table, in TABLES order. JUnit 4 builds a new test instance for
     * each test method, so this list starts empty every time instead of growing across tests.
     */
    private final List<List<JSONObject>> saved = new ArrayList<List<JSONObject>>();

    @Before
    public void saveOrders() throws Exception {
        for (String table : TABLES) {
            // A copy, not the live list: tests keep references to live rows (for example the
            // return polled in the returns test) and change them, which must not reach the
            // snapshot.
            saved.add(copies(server.getState().table(table)));
        }
    }

    @After
    public void restoreOrders() throws Exception {
        // what is still in flight changes the orders too
        settle();
        for (int i = 0; i < TABLES.length; i++) {
            // The live list is cleared and refilled in place rather than replaced. Tests add rows
            // to the list table() returns and the server sees them, so the server is holding this
            // very object.
            List<JSONObject> rows = server.getState().table(TABLES[i]);
            rows.clear();
            // Fresh copies again, so the snapshot objects themselves never become rows the server
            // can change.
            rows.addAll(copies(saved.get(i)));
        }
    }

    /**
     * Deep-copies by turning each row into JSON text and parsing it back, so nested values such as
     * an order's logs array are new objects too; a shallow copy would share them. An empty list
     * gives an empty list. The throws clause covers the JSONObject constructor's checked
     * exception.
     */
    private static List<JSONObject> copies(List<JSONObject> rows) throws Exception {
        List<JSONObject> copy = new ArrayList<JSONObject>();
        for (JSONObject row : rows) {
            copy.add(new JSONObject(row.toString()));
        }
        return copy;
    }

    private static JSONObject order(int id) {
        // Returns the server's live row, not a copy: tests read fields from it after an action and
        // also write to it directly (is_grab in the cancel-dispatch test) to set up a case.
        return server.getState().find("orders", "order_id", id);
    }

    private static String text(Activity activity, int id) {
        // Casts to TextView, so it also works for EditText fields; any other view type fails with
        // a ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForText(final Activity activity, final int id) throws InterruptedException {
        // Non-empty text is taken as the sign that the screen's data came back from the server,
        // since the fields start blank.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(activity, id).length() > 0;
            }
        });
    }

    /** Opens the order lists of a kind, as the home grids do. */
    private static SK_MyOrdersActivity orders(OrderType type) {
        // setup() takes the activity through create, start and resume; the order_type extra
        // decides which list the screen opens on.
        return Robolectric.buildActivity(SK_MyOrdersActivity.class,
                new Intent().putExtra("order_type", type)).setup().get();
    }

    /** The list of the tab shown, once its rows have loaded. */
    private static ListView shownList(SK_MyOrdersActivity orders) throws InterruptedException {
        // Runs pending main-thread work, so a fragment switch from a just-tapped tab has committed
        // before the fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView shown = null;
        // Takes a fragment that is not hidden and has a view; if more than one matches, the last
        // one in the manager's order wins.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null) {
                shown = (ListView) f.getView().findViewById(R.id.listview);
            }
        }
        return loaded(shown);
    }

    /** The list once rows (not only its header and footer) have loaded. */
    private static ListView loaded(final ListView list) throws InterruptedException {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Rows count only beyond headers and footers: with one header and one footer, a
                // count of 2 means nothing loaded yet and 3 means one row.
                return list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount();
            }
        });
        return list;
    }

    private static View row(ListView list, int position) {
        // Adapter positions include the headers, so the visible row n sits at headerCount + n.
        // Passing a null convertView makes the adapter build a new, unattached view on every call,
        // so two calls give two distinct views.
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Taps the row's corner icon and then an action of the popup it opens; returns the screen asked for. */
    private static Intent popupAction(Activity host, ListView list, int position, int action) {
        // The corner icon opens a popup window; the newest popup is read from the application's
        // shadow, and the action is found by id inside its content.
        row(list, position).findViewById(R.id.iv_orderlist_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(action).performClick();
        // Actions that open a dialog instead of a screen start nothing, so this returns null for
        // them; the dispatch test asserts exactly that for cancel-dispatch.
        return nextStarted();
    }

    private static boolean inside(View view, View area) {
        // Walks up the parent chain and stops at the first parent that is not a View (the view
        // root or null). Only strict ancestors count, so a view passed as its own area gives
        // false.
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == area) {
                return true;
            }
        }
        return false;
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Checks the intent's target class first, so a tap that opened the wrong screen fails here
        // with both class names instead of later with a missing view.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    @Test
    public void listsShowTheOrdersOfEachStatus() throws Exception {
        // The unpaid list shows seed order 2; tapping the rl_2 tab switches to a list headed by
        // order 1.
        SK_MyOrdersActivity unpaid = orders(OrderType.AWAIT_PAY);
        ListView list = shownList(unpaid);
        assertEquals("2026121000002", rowText(list, 0, R.id.tv_orderlist_sn));
        unpaid.findViewById(R.id.rl_2).performClick();
        // shownList is called again because the tab switch shows a different fragment with its own
        // list.
        list = shownList(unpaid);
        assertEquals("2026120100001", rowText(list, 0, R.id.tv_orderlist_sn));

        list = shownList(orders(OrderType.AWAIT_SHIP));
        assertEquals("2026120100001", rowText(list, 0, R.id.tv_orderlist_sn));
    }

    @Test
    public void returnsAreListedThenAgreedAndReceivedFromTheSearch() throws Exception {
        // The seed's return is listed with its contact name.
        ListView list = shownList(orders(OrderType.RETURN));
        assertEquals("Alice", rowText(list, 0, R.id.tv_orderlist_contact));

        // An empty KEYWORDS extra opens the search with nothing entered; the type extra selects
        // the return search.
        SK_SearchActivity search = Robolectric.buildActivity(SK_SearchActivity.class,
                new Intent().putExtra("type", "return").putExtra("KEYWORDS", "")).setup().get();
        EditText input = (EditText) search.findViewById(R.id.et_search_input);
        input.setText("2026120100001");
        // Sends the keyboard's search action to the field, which is what runs the search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = loaded((ListView) search.findViewById(R.id.search_listview));
        popupAction(search, found, 0, R.id.ll_returnlist_more_agree);
        // The live return row; its status changes once the server has handled the agree action.
        final JSONObject r = server.getState().find("returns", "return_id", 1);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "checked".equals(r.optString("status"));
            }
        });
        // Receive is tapped only after agree has reached the server, since the two actions run in
        // that order.
        popupAction(search, found, 0, R.id.ll_returnlist_more_received);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "received".equals(r.optString("status"));
            }
        });
    }

    @Test
    public void orderDetailShowsTheOrderAndLeadsToItsBuyer() throws Exception {
        SK_MyOrdersActivity unpaid = orders(OrderType.AWAIT_PAY);
        // Tapping the row body opens the detail of that order.
        row(shownList(unpaid), 0).findViewById(R.id.ll_orderlist_item).performClick();
        SK_OrderDetailActivity detail = open(SK_OrderDetailActivity.class, nextStarted());
        waitForText(detail, R.id.order_number);
        assertEquals("2026121000002", text(detail, R.id.order_number));
        assertEquals("Bob", text(detail, R.id.tv_consignee_name));
        // The order sits in the scroll area below the title; scrolled down, the order number shows.
        ScrollView scroll = (ScrollView) detail.findViewById(R.id.orderdetail_sc);
        for (int id : new int[] {R.id.tv_consignee_name, R.id.order_goods_listview, R.id.order_number}) {
            assertTrue(inside(detail.findViewById(id), scroll));
        }
        // Scrolls by the content's full height; the ScrollView clamps this to its furthest
        // position, which brings the bottom fields into view.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        // getGlobalVisibleRect returns true only when some part of the view is on screen after the
        // scroll.
        assertTrue(detail.findViewById(R.id.order_number).getGlobalVisibleRect(new Rect()));

        // The title bar's right image opens a dialog of actions, one of which leads to the buyer.
        detail.findViewById(R.id.topview_right_image).performClick();
        View buyerAction = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_consignee_detail);
        assertEquals(detail.getString(R.string.sk_user_detail), ((TextView) buyerAction.findViewById(R.id.action_name)).getText().toString());
        buyerAction.performClick();
        SK_UserInfoActivity buyer = open(SK_UserInfoActivity.class, nextStarted());
        waitForText(buyer, R.id.user_name_1);
        // The buyer's name is read from the users table, so the test follows the seed data instead
        // of repeating it.
        assertEquals(server.getState().find("users", "id", 2).optString("name"), text(buyer, R.id.user_name_1));
        assertEquals(buyer.getString(R.string.sk_user_consult), text(buyer, R.id.consult));
    }

    @Test
    public void changePriceSetsTheNewAmountsAndRefusesAnEmptyOne() throws Exception {
        SK_MyOrdersActivity unpaid = orders(OrderType.AWAIT_PAY);
        SK_ChangePriceActivity change = open(SK_ChangePriceActivity.class,
                popupAction(unpaid, shownList(unpaid), 0, R.id.ll_orderlist_more_changeprice));
        // an unpaid order is not offered for shipping
        assertEquals(View.GONE, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_orderlist_more_send).getVisibility());
        waitForText(change, R.id.new_goods_price);
        // The field starts filled with the order's current goods price in two-decimal form.
        assertEquals("14.00", text(change, R.id.new_goods_price));

        ((EditText) change.findViewById(R.id.new_goods_price)).setText("");
        // An empty price is refused: after the click and the idle, the screen is still open.
        change.findViewById(R.id.sure_change).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(change.isFinishing());

        ((EditText) change.findViewById(R.id.new_goods_price)).setText("10");
        ((EditText) change.findViewById(R.id.new_shipping_price)).setText("2");
        // The total follows the two fields as they are typed, with no click: 10 + 2 gives "12.00".
        assertEquals("12.00", text(change, R.id.new_total_price));
        change.findViewById(R.id.sure_change).performClick();
        // Waits for the screen to close, which happens once the change went through.
        waitFinished(change);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals(12.0, ShopState.toDouble(order(2).opt("order_amount")), 0.001);
    }

    @Test
    public void confirmPaymentNeedsARemarkThenMarksTheOrderPaid() throws Exception {
        SK_MyOrdersActivity unpaid = orders(OrderType.AWAIT_PAY);
        SK_SurePayActivity pay = open(SK_SurePayActivity.class,
                popupAction(unpaid, shownList(unpaid), 0, R.id.ll_orderlist_more_pay));
        waitForText(pay, R.id.order_sn);

        // Confirming without a remark is refused, so the screen stays open.
        pay.findViewById(R.id.sure_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pay.isFinishing());

        ((EditText) pay.findViewById(R.id.edit_remind)).setText("Paid in cash");
        pay.findViewById(R.id.sure_pay).performClick();
        waitFinished(pay);
        // The result hands back the PAYED kind, and the server now has pay_status 2 for order 2.
        assertEquals(OrderType.PAYED, shadowOf(pay).getResultIntent().getSerializableExtra("order_type"));
        assertEquals(2, order(2).optInt("pay_status"));
    }

    @Test
    public void closingAnOrderNeedsAReasonThenClosesIt() throws Exception {
        SK_MyOrdersActivity unpaid = orders(OrderType.AWAIT_PAY);
        SK_CloseOrderActivity close = open(SK_CloseOrderActivity.class,
                popupAction(unpaid, shownList(unpaid), 0, R.id.ll_orderlist_more_close));
        waitForText(close, R.id.order_sn);

        // Closing without a chosen reason is refused.
        close.findViewById(R.id.sure_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(close.isFinishing());

        close.findViewById(R.id.ll_reason).performClick();
        Intent toReasons = nextStarted();
        SK_CloseOrderReasonActivity reasons = open(SK_CloseOrderReasonActivity.class, toReasons);
        ListView reasonList = (ListView) reasons.findViewById(R.id.reason_listview);
        // Taps the reason at adapter position 7; its text becomes the message of the order's
        // newest log entry checked below.
        reasonList.getAdapter().getView(7, null, reasonList).performClick();
        // The reasons screen was started on its own, so its result is delivered to the close
        // screen by hand against the intent that opened it.
        shadowOf(close).receiveResult(toReasons, shadowOf(reasons).getResultCode(), shadowOf(reasons).getResultIntent());
        close.findViewById(R.id.sure_close).performClick();
        waitFinished(close);
        assertEquals("canceled", order(2).optString("status"));
        // The newest log entry is the last element of the logs array, at index length - 1.
        assertEquals("已经缺货无法交易", order(2).optJSONArray("logs").getJSONObject(order(2).optJSONArray("logs").length() - 1).optString("message"));
    }

    @Test
    public void shippingSendsTheGoodsWithTheChosenShippingAndShowsTheExpress() throws Exception {
        SK_MyOrdersActivity toShip = orders(OrderType.AWAIT_SHIP);
        SK_SendGoodsActivity send = open(SK_SendGoodsActivity.class,
                popupAction(toShip, shownList(toShip), 0, R.id.ll_orderlist_more_send));
        waitForText(send, R.id.order_number);

        send.findViewById(R.id.ll_choose_shippment).performClick();
        Intent toShippings = nextStarted();
        final SK_ShippingListActivity shippings = open(SK_ShippingListActivity.class, toShippings);
        final ListView shippingList = (ListView) shippings.findViewById(R.id.lv_shipping_list);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The seed offers two shippings; the test waits until both are in the adapter.
                return shippingList.getAdapter().getCount() == 2;
            }
        });
        // Picks the second shipping (position 1), which the server then records as shipping_id 2.
        shippingList.getAdapter().getView(1, null, shippingList).findViewById(R.id.ll_shipping_list_item).performClick();
        waitFinished(shippings);
        // Passes the pick result straight to the send screen's onActivityResult with request code
        // 102.
        send.onActivityResult(102, shadowOf(shippings).getResultCode(), shadowOf(shippings).getResultIntent());
        assertEquals("Pick up in store", text(send, R.id.tv_choose_shippment));

        ((EditText) send.findViewById(R.id.et_shippment_num)).setText("SF100");
        // The button label is checked before it is tapped.
        assertEquals(send.getString(R.string.sk_send_sure), text(send, R.id.tv_send_sure));
        send.findViewById(R.id.tv_send_sure).performClick();
        waitFinished(send);
        assertEquals(OrderType.SHIPPED, shadowOf(send).getResultIntent().getSerializableExtra("order_type"));
        // After sending, order 1 has shipping_status 1 and the chosen shipping id.
        assertEquals(1, order(1).optInt("shipping_status"));
        assertEquals(2, order(1).optInt("shipping_id"));

        SK_ExpressInfoActivity express = Robolectric.buildActivity(SK_ExpressInfoActivity.class,
                new Intent().putExtra("order_id", "1")).setup().get();
        waitForText(express, R.id.express_number);
        assertEquals("SF100", text(express, R.id.express_number));

        final SK_OrderDetailActivity detail = Robolectric.buildActivity(SK_OrderDetailActivity.class,
                new Intent().putExtra("order_id", "1").putExtra("order_type", OrderType.SHIPPED)).setup().get();
        // The delivery icon is shown only once the detail has loaded a shipped order, so the test
        // waits for it before tapping.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return detail.findViewById(R.id.iv_order_delivery).getVisibility() == View.VISIBLE;
            }
        });
        detail.findViewById(R.id.iv_order_delivery).performClick();
        SK_DeliveryListActivity notes = open(SK_DeliveryListActivity.class, nextStarted());
        ListView noteList = (ListView) notes.findViewById(R.id.listView);
        // One send makes exactly one delivery note.
        assertEquals(1, noteList.getAdapter().getCount());
        View note = noteList.getAdapter().getView(0, null, noteList);
        note.findViewById(R.id.ll_delivery_item).performClick();
        SK_ShipmentTicketActivity ticket = open(SK_ShipmentTicketActivity.class, nextStarted());
        shadowOf(Looper.getMainLooper()).idle();
        // The pickup ticket number starts with "D" followed by order 1's number.
        assertTrue(text(ticket, R.id.tv_ticket_sn).startsWith("D2026120100001"));
    }

    /** The first store comes ticked; ticking the second too hands the order to both ("1,2"). */
    @Test
    public void dispatchHandsTheOrderToTheCheckedStores() throws Exception {
        SK_MyOrdersActivity toShip = orders(OrderType.AWAIT_SHIP);
        final SK_DispatchOrdersActivity dispatch = open(SK_DispatchOrdersActivity.class,
                popupAction(toShip, shownList(toShip), 0, R.id.ll_orderlist_more_dispatch));
        final ListView stores = (ListView) dispatch.findViewById(R.id.lv_dispatch_orders);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return stores.getAdapter().getCount() == 2;
            }
        });
        // The first store is already ticked; this ticks the second one.
        stores.getAdapter().getView(1, null, stores).findViewById(R.id.ll_dispatch_orders_list_item).performClick();
        assertEquals(dispatch.getString(R.string.sk_dispatch_sure), text(dispatch, R.id.tv_dispatch_sure));
        dispatch.findViewById(R.id.tv_dispatch_sure).performClick();
        waitFinished(dispatch);
        // The server marks the order as handed out (is_grab 1) and lists both store ids,
        // comma-separated.
        assertEquals(1, order(1).optInt("is_grab"));
        assertEquals("1,2", order(1).optString("store_id"));

        SK_MyOrdersActivity again = orders(OrderType.AWAIT_SHIP);
        // Cancel-dispatch asks in a dialog instead of starting a screen, so no intent is started
        // and popupAction returns null.
        assertEquals(null, popupAction(again, shownList(again), 0, R.id.ll_orderlist_more_canceldispatch));
        // ll_yes is the dialog's confirm button; the test then waits until is_grab is back to 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_yes).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return order(1).optInt("is_grab") == 0;
            }
        });
    }

    /** The cancel-dispatch confirm asks its question; OK takes the order back from the stores. */
    @Test
    public void cancelDispatchAsksThenTakesTheOrderBack() throws Exception {
        // Marks order 1 as dispatched straight on the live row, so the list offers cancel-dispatch
        // without running a dispatch first; the @After restore puts the flag back.
        order(1).put("is_grab", 1);
        SK_MyOrdersActivity toShip = orders(OrderType.AWAIT_SHIP);
        ListView list = shownList(toShip);
        run(100);
        // Uses the row the ListView has really attached (getChildAt after the headers), not an
        // adapter copy, since the popup here is reached by press and tap.
        press(list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.iv_orderlist_more));
        // The popup action is found by its visible label rather than by id.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                toShip.getString(R.string.widgets_order_cancel_dispatch));
        View question = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog must show the cancel-dispatch question before its ensure button is tapped.
        assertTrue(visibleTexts(question).contains(toShip.getString(R.string.sk_orderlist_more_cancel_dispatch_tips)));
        tap(question, toShip.getString(R.string.dialog_ensure));
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return order(1).optInt("is_grab") == 0;
            }
        });
    }

    @Test
    public void orderSearchOpensASplitOrderThroughItsSubOrders() throws Exception {
        // Adds a copy of order 2 as sub-order 91 with parent_id 2, so the search result has one
        // part to open; the @After restore of the orders table removes it again.
        JSONObject part = new JSONObject(order(2).toString());
        part.put("order_id", 91).put("order_sn", "2026121000091").put("parent_id", 2);
        server.getState().table("orders").add(part);
        final SK_SearchActivity search = Robolectric.buildActivity(SK_SearchActivity.class,
                new Intent().putExtra("type", "order").putExtra("KEYWORDS", "")).setup().get();
        EditText input = (EditText) search.findViewById(R.id.et_search_input);
        input.setText("2026121000002");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = loaded((ListView) search.findViewById(R.id.search_listview));
        row(found, 0).findViewById(R.id.ll_orderlist_item).performClick();
        SK_SubOrderActivity parts = open(SK_SubOrderActivity.class, waitStarted());
        ListView partList = (ListView) parts.findViewById(R.id.lv_suborders);
        // Exactly one sub-order, the row added above.
        assertEquals(1, partList.getAdapter().getCount());
        partList.getAdapter().getView(0, null, partList).findViewById(R.id.ll_order_state).performClick();
        Intent toDetail = nextStarted();
        assertEquals(SK_OrderDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        // The order id travels as a string extra, "91" for the added part.
        assertEquals("91", toDetail.getStringExtra("order_id"));
    }

    @Test
    public void changingTheConsigneeChecksTheMobileThenSavesIt() throws Exception {
        SK_OrderDetailActivity detail = Robolectric.buildActivity(SK_OrderDetailActivity.class,
                new Intent().putExtra("order_id", "2").putExtra("order_type", OrderType.AWAIT_PAY)).setup().get();
        waitForText(detail, R.id.order_number);
        detail.findViewById(R.id.topview_right_image).performClick();
        // The detail's action dialog leads to the buyer's address list.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_change_address).performClick();
        final SK_CustomerAddressListActivity addresses = open(SK_CustomerAddressListActivity.class,
                nextStarted());
        final ListView list = (ListView) addresses.findViewById(R.id.lv_address_list);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The seed holds one address for this buyer; the test waits until it is loaded.
                return list.getAdapter().getCount() == 1;
            }
        });
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll_edit_address).performClick();
        SK_CustomerAddressEditActivity edit = open(SK_CustomerAddressEditActivity.class,
                nextStarted());
        // The edit screen starts with the order's current consignee.
        assertEquals("Bob", text(edit, R.id.et_consignee));

        edit.findViewById(R.id.ll_address_area).performClick();
        Intent toRegions = nextStarted();
        final SK_AddressChooseActivity regions = open(SK_AddressChooseActivity.class, toRegions);
        final ListView regionList = (ListView) regions.findViewById(R.id.address_list);
        // Walks the region levels in order; for each name it waits until the list is enabled and
        // filled, then clicks the matching row. A name that matches no row gets no click.
        for (final String name : new String[] {"Zhejiang", "Hangzhou", "Xihu"}) {
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return regionList.isEnabled() && regionList.getAdapter() != null && regionList.getAdapter().getCount() > 0;
                }
            });
            for (int i = 0; i < regionList.getAdapter().getCount(); i++) {
                View item = regionList.getAdapter().getView(i, null, regionList);
                if (name.equals(((TextView) item.findViewById(R.id.city_item_name)).getText().toString())) {
                    // performItemClick takes the position as both position and id, as the
                    // adapter's rows are indexed that way here.
                    regionList.performItemClick(item, i, i);
                    break;
                }
            }
        }
        waitFinished(regions);
        shadowOf(edit).receiveResult(toRegions, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
        // The chosen names are shown joined by single spaces.
        assertTrue(text(edit, R.id.tv_address_area).contains("Zhejiang Hangzhou Xihu"));

        ((EditText) edit.findViewById(R.id.et_mobile)).setText("1380000");
        assertEquals(edit.getString(R.string.sk_save), text(edit, R.id.tv_edit_submit));
        edit.findViewById(R.id.tv_edit_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(edit.isFinishing());

        ((EditText) edit.findViewById(R.id.et_consignee)).setText("Bobby");
        ((EditText) edit.findViewById(R.id.et_mobile)).setText("13800000009");
        edit.findViewById(R.id.tv_edit_submit).performClick();
        waitFinished(edit);
        // Both the new name and the new mobile reach order 2 on the server.
        assertEquals("Bobby", order(2).optString("consignee"));
        assertEquals("13800000009", order(2).optString("mobile"));
    }

    @Test
    public void actionLogListsWhatHappenedToTheOrder() throws Exception {
        // The PAYED list starts with order 1, whose log is opened.
        SK_MyOrdersActivity unpaid = orders(OrderType.PAYED);
        final SK_ActionListActivity log = open(SK_ActionListActivity.class,
                popupAction(unpaid, shownList(unpaid), 0, R.id.ll_orderlist_more_log));
        final ListView actions = (ListView) log.findViewById(R.id.listView);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return actions.getAdapter() != null && actions.getAdapter().getCount() > 0;
            }
        });
        // One row per entry of the order's logs array.
        assertEquals(order(1).optJSONArray("logs").length(), actions.getAdapter().getCount());
    }

    @Test
    public void changePriceRefusesAnAmountThatIsNotANumber() throws Exception {
        SK_MyOrdersActivity unpaid = orders(OrderType.AWAIT_PAY);
        SK_ChangePriceActivity change = open(SK_ChangePriceActivity.class,
                popupAction(unpaid, shownList(unpaid), 0, R.id.ll_orderlist_more_changeprice));
        waitForText(change, R.id.new_goods_price);
        double amount = ShopState.toDouble(order(2).opt("order_amount"));

        ((EditText) change.findViewById(R.id.new_goods_price)).setText(".");
        change.findViewById(R.id.sure_change).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(change.isFinishing());
        assertEquals(amount, ShopState.toDouble(order(2).opt("order_amount")), 0.001);
    }

    /** The delivery notes D1, D2, ... of an order sent in parts, as the order detail opens them. */
    private static SK_DeliveryListActivity deliveryNotes(int count) throws Exception {
        // Builds DELIVERY notes with ids 901, 902, ..., numbers and pickup codes D1, D2, ..., the
        // current time and no goods, and passes them under the "data" extra as a serializable
        // ArrayList.
        ArrayList<DELIVERY> deliveries = new ArrayList<DELIVERY>();
        for (int n = 1; n <= count; n++) {
            deliveries.add(DELIVERY.fromJson(new JSONObject().put("delivery_id", 900 + n)
                    .put("delivery_sn", "D" + n).put("pickup_qrcode_sn", "D" + n)
                    .put("send_time", ShopState.now()).put("goods_items", new JSONArray())));
        }
        return start(SK_DeliveryListActivity.class, new Intent().putExtra("data", deliveries));
    }

    /** An order sent in two parts shows both pickup tickets. */
    @Test
    public void twoDeliveriesShowTwoPickupTickets() throws Exception {
        // Two notes give two rows and a ticket pager with two pages.
        SK_DeliveryListActivity notes = deliveryNotes(2);
        ListView noteList = (ListView) notes.findViewById(R.id.listView);
        assertEquals(2, noteList.getAdapter().getCount());
        noteList.getAdapter().getView(0, null, noteList).findViewById(R.id.ll_delivery_item).performClick();
        SK_ShipmentTicketActivity ticket = open(SK_ShipmentTicketActivity.class, nextStarted());
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) ticket.findViewById(R.id.vp_tickets);
        // Switches to the second page without animation, so one idle is enough to settle it.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup dots = (ViewGroup) ticket.findViewById(R.id.ll_ticket_dots);
        // The enabled dot marks the page shown: after moving to page 1, dot 1 is enabled and dot 0
        // is not.
        assertFalse(dots.getChildAt(0).isEnabled());
        assertTrue(dots.getChildAt(1).isEnabled());
    }

    /** Back on the delivery notes, a second note opens its ticket first and every note once. */
    @Test
    public void aSecondDeliveryNoteOpensItsTicketFirst() throws Exception {
        SK_DeliveryListActivity notes = deliveryNotes(3);
        ListView noteList = (ListView) notes.findViewById(R.id.listView);
        // Both row views are built before any click, so each click acts on its own view.
        View third = noteList.getAdapter().getView(2, null, noteList);
        View second = noteList.getAdapter().getView(1, null, noteList);
        third.findViewById(R.id.ll_delivery_item).performClick();
        // This first click's intent is taken off the queue, so the next nextStarted reads the
        // second click's intent.
        assertEquals(SK_ShipmentTicketActivity.class.getName(), nextStarted().getComponent().getClassName());
        second.findViewById(R.id.ll_delivery_item).performClick();
        @SuppressWarnings("unchecked")
        ArrayList<DELIVERY> tickets = (ArrayList<DELIVERY>) nextStarted().getSerializableExtra("deliveries");
        List<String> numbers = new ArrayList<String>();
        for (DELIVERY d : tickets) {
            numbers.add(d.getDelivery_sn());
        }
        // The list starts at the clicked note and wraps round: clicking D2 of three gives D2, D3,
        // then D1, each note once.
        assertEquals("[D2, D3, D1]", numbers.toString());
    }

    /** A return whose order has no goods line is listed without the count and amount. */
    @Test
    public void aReturnWithoutGoodsIsListedWithoutTheAmount() throws Exception {
        // A second return, with no goods line behind it; the @After restore of the returns table
        // drops it again.
        server.getState().table("returns").add(new JSONObject().put("return_id", 2).put("seller_id", 1)
                .put("order_id", 99).put("order_sn", "2026120100099").put("return_type", "return")
                .put("status", "wait_check").put("contact", "Bob").put("order_time", "2026-12-02 10:00:00"));
        ListView list = shownList(orders(OrderType.RETURN));
        // Rows exclude headers and footers: the seed's return plus the added one make 2.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        for (int i = 0; i < 2; i++) {
            if (rowText(list, i, R.id.tv_orderlist_contact).equals("Bob")) {
                // The added return, found by its contact, shows an empty count-and-amount field
                // while the seed's return shows text.
                assertEquals("", rowText(list, i, R.id.tv_orderlist_num_cost));
            } else {
                assertTrue(rowText(list, i, R.id.tv_orderlist_num_cost).length() > 0);
            }
        }
    }
}
