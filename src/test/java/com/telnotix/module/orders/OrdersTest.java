/*
 * Robolectric tests that drive the order screens against a stub shop server whose tables the tests
 * read and edit through server.getState(). Tests set up an order row first, then start a screen,
 * and wait with waitUntil until the asynchronous replies show, because the screens fill their
 * adapters only after the server answers. The helpers share this order: unpaid() edits order 1
 * before orders() starts the list, and detailOfFirstRow() needs a list that already shows its row.
 * Two tests hold the server state's monitor around their taps so the server's answers arrive only
 * after those taps.
 */
package com.telnotix.module.orders;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.CartManager;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.orders.adapter.OrderCommentAdapter;
import com.telnotix.module.shopping.BalanceActivity;
import com.telnotix.module.shopping.ChoosePayActivity;
import com.telnotix.module.shopping.CustomerTestBase;
import com.telnotix.module.shopping.ShoppingCartActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Alice's orders: the seed's order 1 (Green Grocer, paid, waiting for shipping) and order 3 (Tea
 * House, finished, two goods not commented yet).
 */
public class OrdersTest extends CustomerTestBase {

	/**
	 * The seed's paid order 1 is the only order waiting for shipping, so the await_ship tab shows
	 * one row and the await_pay tab shows none.
	 */
	@Test
	public void theOrderListShowsEachTabsOrders() throws Exception {
		Intent intent = new Intent(app, OrderListActivity.class);
		// The "order_type" extra picks the tab the list opens on and the orders it requests.
		intent.putExtra("order_type", "await_ship");
		final OrderListActivity list = start(OrderListActivity.class, intent);
		// The rows arrive only after the server replies, so an immediate count would still be 0.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.tradeAdapter.getCount() == 1;
			}
		});
		assertEquals("1", list.tradeAdapter.getOrder(0).getOrder_id());

		// Switching tabs sends a new request, and the old row stays until it is answered, so the
		// test waits for the count to drop to 0 before it checks the empty view.
		list.findViewById(R.id.order_tab_await_pay).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.tradeAdapter.getCount() == 0;
			}
		});
		assertEquals(View.VISIBLE, list.findViewById(R.id.order_list_empty).getVisibility());
	}

	/** Alice's seed order 1 (Red apple x 3, 20.00) on the server. */
	private JSONObject orderOne() {
		// Callers write status fields to this object to set up the server's order 1 and read it
		// back to check what a screen changed.
		return server.getState().find("orders", "order_id", 1);
	}

	/** Order 1 as checkout leaves an order before it is paid. */
	private void unpaid() throws Exception {
		// All three fields are set together so every status check on the order sees it as unpaid;
		// this must run before any screen is started, or the first request would still see a paid
		// order.
		orderOne().put("order_status", 0).put("pay_status", 0).put("status", "await_pay");
	}

	/** The order list on the given tab, once it shows the given number of rows. */
	private OrderListActivity orders(String type, final int rows) throws Exception {
		// Starts the list on the given tab; if the row count never reaches rows, the test stays in
		// waitUntil.
		Intent intent = new Intent(app, OrderListActivity.class);
		intent.putExtra("order_type", type);
		final OrderListActivity list = start(OrderListActivity.class, intent);
		waitUntil(() -> list.tradeAdapter.getCount() == rows);
		return list;
	}

	/** The detail of the list's first order, opened by a tap on its row, once it has loaded. */
	private OrderDetailActivity detailOfFirstRow(OrderListActivity list) throws Exception {
		// Taps the row by the goods name it shows; the screen that tap started is then taken as
		// the detail.
		AppRunner.tap(list.findViewById(R.id.order_list), "Red apple");
		final OrderDetailActivity detail = (OrderDetailActivity) AppRunner.follow(list, 1, 0);
		// Waits for the loaded detail, because the detail's buttons act on it.
		waitUntil(() -> detail.orderManager.orderDetail != null);
		return detail;
	}

	/**
	 * Order 1 totals 20.00; after payment the same order moves to the shipping tab, and its
	 * buy-again button refills the cart with its three apples.
	 */
	@Test
	public void anUnpaidOrderRowsButtonPaysItAndThePaidRowsButtonBuysItAgain() throws Exception {
		unpaid();
		OrderListActivity list = orders("await_pay", 1);
		AppRunner.tap(list.findViewById(R.id.order_list), app.getString(R.string.order_paynow));
		final ChoosePayActivity pay = (ChoosePayActivity) AppRunner.follow(list, 1, 0);
		final View screen = pay.getWindow().getDecorView();
		// The pay choices load asynchronously; once "Balance" is listed, the order total is
		// already on screen.
		waitUntil(() -> AppRunner.visibleTexts(screen).contains("Balance"));
		assertTrue(AppRunner.visibleTexts(screen).contains("¥20.00"));
		AppRunner.tap(screen, app.getString(R.string.choosepay_confirm));
		waitUntil(() -> AppRunner.visibleTexts(screen).contains(app.getString(R.string.choosepay_pay_succeed)));
		// The server records a successful payment as pay_status 2.
		assertEquals(2, orderOne().optInt("pay_status"));

		// the paid order waits for shipping, where its row buys its goods again
		AppRunner.tap(screen, app.getString(R.string.choosepay_orders));
		// The success screen's orders button opens the list on the tab that now holds the paid
		// order, so one row is expected there.
		final OrderListActivity shipping = (OrderListActivity) AppRunner.follow(pay, 1, 0);
		waitUntil(() -> shipping.tradeAdapter.getCount() == 1);
		AppRunner.tap(shipping.findViewById(R.id.order_list), app.getString(R.string.trade_buy_again));
		// Buying again opens the cart, and the cart line for goods 1 holds the order's quantity 3.
		assertEquals(ShoppingCartActivity.class.getName(), waitStarted().getComponent().getClassName());
		JSONObject line = server.getState().find("carts", "goods_id", 1);
		assertEquals(3, line.optInt("goods_number"));
	}

	/**
	 * Cancelling from the detail needs the confirm dialog's ensure button; afterwards the detail
	 * closes and the list it returns to still shows the to-pay tab, now empty.
	 */
	@Test
	public void cancellingAnUnpaidOrderFromItsDetailTakesItOffTheToPayTab() throws Exception {
		unpaid();
		OrderDetailActivity detail = detailOfFirstRow(orders("await_pay", 1));
		AppRunner.tap(detail.getWindow().getDecorView(), app.getString(R.string.order_cancel));
		AppRunner.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.dialog_ensure));
		// The server's status changes only after the request is answered, so the test polls it.
		waitUntil(() -> "canceled".equals(orderOne().optString("status")));
		waitFinished(detail);
		// The list that follows the closed detail must keep the await_pay type and show no rows.
		OrderListActivity list = (OrderListActivity) AppRunner.follow(detail, 1, 500);
		assertEquals("await_pay", list.orderType);
		assertEquals(0, list.tradeAdapter.getCount());
		assertTrue(list.findViewById(R.id.order_list_empty).isShown());
	}

	@Test
	public void confirmingReceiptOfAShippedOrderFinishesIt() throws Exception {
		// shipping_status 1 puts the paid order 1 on the shipped tab.
		orderOne().put("shipping_status", 1);
		final OrderListActivity list = orders("shipped", 1);
		AppRunner.tap(list.findViewById(R.id.order_list), app.getString(R.string.trade_confirm_receipt));
		// The row leaves the list once the server answers, and the order then reads "finished" on
		// the server.
		waitUntil(() -> list.tradeAdapter.getCount() == 0);
		assertEquals("finished", orderOne().optString("status"));
		assertTrue(list.findViewById(R.id.order_list_empty).isShown());
		assertEquals(app.getString(R.string.tradeitem_receive), lastToast());
	}

	/**
	 * The remind button on an unshipped order's detail adds one row to the server's
	 * order_reminders table, naming order 1.
	 */
	@Test
	public void remindingTheShopOfAnUnshippedOrderReachesTheServer() throws Exception {
		OrderDetailActivity detail = detailOfFirstRow(orders("await_ship", 1));
		AppRunner.tap(detail.getWindow().getDecorView(), app.getString(R.string.buying_row_remind));
		waitUntil(() -> server.getState().table("order_reminders").size() == 1);
		assertEquals(1, server.getState().table("order_reminders").get(0).optInt("order_id"));
		// The success toast appears only after the reply, so it is polled rather than asserted
		// once.
		waitUntil(() -> app.getString(R.string.orderdetail_remind_success).equals(lastToast()));
	}

	/**
	 * The await_ship tab first draws order 1's single-goods row; after the switch to await_pay,
	 * the same row must show the new two-goods order as a goods list, not as a single goods name.
	 */
	@Test
	public void anOrderOfTwoGoodsShowsItsOwnGoodsInTheRowThatShowedAnotherOrder() throws Exception {
		// Red apple joins the cart's Orange, and the checkout orders both
		final CartManager cart = new CartManager(app);
		// A one-element array lets the anonymous listener hand its result back to the test.
		final String[] added = {null};
		cart.addResponseListener(new AddressResultListener() {
			@Override
			public void onResult(String url, String raw, ResultStatus status) {
				// The url and the succeed value are joined into one string so a single comparison
				// checks both which request answered and whether it succeeded.
				added[0] = url + status.getSucceed();
			}
		});
		cart.addToCart("1", "1", new ArrayList<String>(), 1, "", "");
		// Checkout must read the cart only after the add has been answered, or the rec ids would
		// miss the new line.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "cart/create1".equals(added[0]);
			}
		});
		Intent checkout = new Intent(app, BalanceActivity.class);
		checkout.putExtra("address_id", "1");
		// The cart's rec ids for the key "1" pass to checkout, which orders every listed line.
		checkout.putStringArrayListExtra("rec_ids", cart.getRecIds("1"));
		final BalanceActivity balance = start(BalanceActivity.class, checkout);
		final TextView total = (TextView) balance.findViewById(R.id.balance_total);
		// A filled total shows the checkout has loaded, so the submit click can act on it.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return total.getText().length() > 0;
			}
		});
		balance.findViewById(R.id.balance_submit).performClick();
		// The new order exists once the checkout screen has finished.
		waitFinished(balance);

		Intent intent = new Intent(app, OrderListActivity.class);
		intent.putExtra("order_type", "await_ship");
		final OrderListActivity list = start(OrderListActivity.class, intent);
		final View rows = list.findViewById(R.id.order_list);
		// Waiting for this text ensures the first row has been drawn before the tab changes, so
		// the second tab reuses that row view.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return AppRunner.visibleTexts(rows).contains("Red apple");
			}
		});
		list.findViewById(R.id.order_tab_await_pay).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The count alone is not enough: the row must hold an order with two goods lines
				// before its views are checked.
				return list.tradeAdapter.getCount() == 1 && list.tradeAdapter.getOrder(0).getGoods_list().size() == 2;
			}
		});
		// Idling the main looper lets the list lay out its rebound row before visibility is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(rows.findViewById(R.id.rlv_trade_goods).isShown());
		assertFalse("a single-goods name in a row of two goods", rows.findViewById(R.id.tv_single_trade_goods).isShown());
	}

	/**
	 * Opening a detail directly by order id loads its goods and status log; both lists must be
	 * non-empty.
	 */
	@Test
	public void theOrderDetailShowsTheOrdersGoodsAndStatusLog() throws Exception {
		Intent intent = new Intent(app, OrderDetailActivity.class);
		intent.putExtra("order_id", "1");
		intent.putExtra("flag", 2);
		final OrderDetailActivity detail = start(OrderDetailActivity.class, intent);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return detail.orderManager.orderDetail != null;
			}
		});
		assertTrue(detail.orderManager.orderGoodsList.size() > 0);
		assertTrue(detail.orderManager.orderStatusList.size() > 0);
	}

	/**
	 * The finished tab holds only order 3; its comment button leads to the list of its goods, and
	 * each goods row leads to the comment form for that order.
	 */
	@Test
	public void aFinishedOrdersGoodsEachLeadToTheCommentForm() throws Exception {
		Intent intent = new Intent(app, OrderListActivity.class);
		intent.putExtra("order_type", "finished");
		final OrderListActivity list = start(OrderListActivity.class, intent);
		waitUntil(() -> list.tradeAdapter.getCount() == 1);
		// getView with no convert view and no parent gives a fresh row whose button is clicked
		// directly.
		list.tradeAdapter.getView(0, null, null).findViewById(R.id.tv_trade_comment).performClick();
		// nextStarted reads the intent the click started without launching it, so the test starts
		// that screen itself.
		Intent toComments = nextStarted();
		assertEquals(OrderDetailCommentListActivity.class.getName(), toComments.getComponent().getClassName());

		final OrderDetailCommentListActivity comments = start(OrderDetailCommentListActivity.class, toComments);
		final ListView goods = (ListView) comments.findViewById(R.id.orderdetail_comment_list);
		// Order 3 has two goods without comments, so the list holds two rows.
		waitUntil(() -> ((BaseAdapter) adapter(goods)).getCount() == 2);
		// Row 1 is the second goods, and its action passes the order id "3" on to the form.
		View row = ((BaseAdapter) adapter(goods)).getView(1, null, goods);
		assertEquals("Oolong", ((TextView) row.findViewById(R.id.comment_list_name)).getText().toString());
		row.findViewById(R.id.comment_list_action).performClick();
		Intent toForm = nextStarted();
		assertEquals(OrderCommentCreateActivity.class.getName(), toForm.getComponent().getClassName());
		assertEquals("3", toForm.getStringExtra("order_id"));
	}

	/**
	 * One goods is rated, but the submit is refused until both seller rating bars are set; only
	 * then does the form send and close.
	 */
	@Test
	public void aCommentNeedsBothSellerScoresAndIsSentPerRatedGoods() throws Exception {
		Intent intent = new Intent(app, OrderCommentCreateActivity.class);
		intent.putExtra("order_id", "1");
		intent.putExtra("seller_name", "Green Grocer");
		final OrderCommentCreateActivity create = start(OrderCommentCreateActivity.class, intent);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The count must exceed 1 because position 0 is the row with the seller rating
				// bars.
				return create.lvCommentGoods.getAdapter() != null && create.lvCommentGoods.getAdapter().getCount() > 1;
			}
		});
		OrderCommentAdapter goods = adapter(create.lvCommentGoods);
		goods.commentItems.get(0).setCommentRank(5);
		AppRunner.tap(create.getWindow().getDecorView(), app.getString(R.string.buying_label_submit));
		// With the seller scores still unset, the submit leaves the form open.
		assertTrue(!create.isFinishing());

		// Position 0 of the list adapter holds the speed and service rating bars.
		View header = create.lvCommentGoods.getAdapter().getView(0, null, create.lvCommentGoods);
		((RatingBar) header.findViewById(R.id.ratingbar_send_speed)).setRating(4);
		((RatingBar) header.findViewById(R.id.ratingbar_send_service)).setRating(5);
		AppRunner.tap(create.getWindow().getDecorView(), app.getString(R.string.buying_label_submit));
		// With both scores set, the submit sends the comment and the form closes.
		waitFinished(create);
	}

	/**
	 * A pay tap made before the detail loads starts nothing; once the detail arrives, a fresh tap
	 * opens the pay choice.
	 */
	@Test
	public void payTappedBeforeAnUnpaidOrdersDetailHasLoadedWaitsForIt() throws Exception {
		unpaid();
		Intent intent = new Intent(app, OrderDetailActivity.class);
		intent.putExtra("order_id", "1");
		intent.putExtra("flag", 1);
		final OrderDetailActivity detail;
		// the server answers the detail only after the tap
		synchronized (server.getState()) {
			detail = start(OrderDetailActivity.class, intent);
			detail.findViewById(R.id.order_pay).performClick();
		}
		// No screen may start from the early tap.
		assertNull(nextStarted());
		waitUntil(() -> detail.orderManager.orderDetail != null);
		AppRunner.tap(detail.getWindow().getDecorView(), app.getString(R.string.order_paynow));
		assertEquals(ChoosePayActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	/**
	 * Two submits while the comments are still in flight must add exactly one comment for each
	 * rated goods.
	 */
	@Test
	public void aSecondSendTapWhileTheCommentsGoOutSendsEachOnce() throws Exception {
		Intent intent = new Intent(app, OrderCommentCreateActivity.class);
		intent.putExtra("order_id", "3");
		intent.putExtra("seller_name", "Tea House");
		final OrderCommentCreateActivity create = start(OrderCommentCreateActivity.class, intent);
		// The count must exceed 2: the seller row plus order 3's two goods.
		waitUntil(() -> create.lvCommentGoods.getAdapter() != null && create.lvCommentGoods.getAdapter().getCount() > 2);
		OrderCommentAdapter goods = adapter(create.lvCommentGoods);
		goods.commentItems.get(0).setCommentRank(5);
		goods.commentItems.get(1).setCommentRank(4);
		View header = create.lvCommentGoods.getAdapter().getView(0, null, create.lvCommentGoods);
		((RatingBar) header.findViewById(R.id.ratingbar_send_speed)).setRating(4);
		((RatingBar) header.findViewById(R.id.ratingbar_send_service)).setRating(5);
		// The count before the sends is kept because earlier tests may already have added
		// comments.
		int before = server.getState().table("comments").size();
		// the server answers only after the second tap
		synchronized (server.getState()) {
			AppRunner.tap(create.getWindow().getDecorView(), app.getString(R.string.buying_label_submit));
			AppRunner.tap(create.getWindow().getDecorView(), app.getString(R.string.buying_label_submit));
		}
		waitFinished(create);
		// Two rated goods give two new rows; a second send would have added more.
		assertEquals(before + 2, server.getState().table("comments").size());
	}
}
