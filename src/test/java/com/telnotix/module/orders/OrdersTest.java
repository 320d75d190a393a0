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
import com.telnotix.module.shopping.CustomerTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Alice's orders: the seed's order 1 (Green Grocer, paid, waiting for shipping) and order 3 (Tea
 * House, finished, two goods not commented yet).
 */
public class OrdersTest extends CustomerTestBase {

	@Test
	public void theOrderListShowsEachTabsOrders() throws Exception {
		Intent intent = new Intent(app, OrderListActivity.class);
		intent.putExtra("order_type", "await_ship");
		final OrderListActivity list = start(OrderListActivity.class, intent);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.tradeAdapter.getCount() == 1;
			}
		});
		assertEquals("1", list.tradeAdapter.getOrder(0).getOrder_id());

		list.findViewById(R.id.order_tab_await_pay).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.tradeAdapter.getCount() == 0;
			}
		});
		assertEquals(View.VISIBLE, list.findViewById(R.id.order_list_empty).getVisibility());
	}

	@Test
	public void anUnpaidOrderRowActionPaysAndAPaidOneBuysAgain() throws Exception {
		OrderListActivity list = start(OrderListActivity.class, new Intent(app, OrderListActivity.class));
		list.updateStatus("await_pay");
		assertEquals(1, list.mode);
		list.updateStatus("await_ship");
		assertEquals(0, list.mode);
		list.showType("await_ship");
		final OrderListActivity l = list;
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return l.tradeAdapter.getCount() == 1;
			}
		});
		// the buy-again chain puts the order's goods back into the cart and then opens it
		View action = new View(app);
		action.setId(R.id.tv_trade_action);
		new OrderListTradeActionListener(list).onItemClick(action, 0);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				Intent next = shadowOf(l).peekNextStartedActivity();
				return next != null && next.getComponent().getClassName().endsWith("ShoppingCartActivity");
			}
		});
	}

	@Test
	public void anOrderOfTwoGoodsShowsItsOwnGoodsInTheRowThatShowedAnotherOrder() throws Exception {
		// Red apple joins the cart's Orange, and the checkout orders both
		final CartManager cart = new CartManager(app);
		final String[] added = {null};
		cart.addResponseListener(new AddressResultListener() {
			@Override
			public void onResult(String url, String raw, ResultStatus status) {
				added[0] = url + status.getSucceed();
			}
		});
		cart.addToCart("1", "1", new ArrayList<String>(), 1, "", "");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "cart/create1".equals(added[0]);
			}
		});
		Intent checkout = new Intent(app, BalanceActivity.class);
		checkout.putExtra("address_id", "1");
		checkout.putStringArrayListExtra("rec_ids", cart.getRecIds("1"));
		final BalanceActivity balance = start(BalanceActivity.class, checkout);
		final TextView total = (TextView) balance.findViewById(R.id.balance_total);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return total.getText().length() > 0;
			}
		});
		balance.findViewById(R.id.balance_submit).performClick();
		waitFinished(balance);

		Intent intent = new Intent(app, OrderListActivity.class);
		intent.putExtra("order_type", "await_ship");
		final OrderListActivity list = start(OrderListActivity.class, intent);
		final View rows = list.findViewById(R.id.order_list);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return AppRunner.visibleTexts(rows).contains("Red apple");
			}
		});
		list.findViewById(R.id.order_tab_await_pay).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.tradeAdapter.getCount() == 1 && list.tradeAdapter.getOrder(0).getGoods_list().size() == 2;
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(rows.findViewById(R.id.rlv_trade_goods).isShown());
		assertFalse("a single-goods name in a row of two goods", rows.findViewById(R.id.tv_single_trade_goods).isShown());
	}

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

	@Test
	public void aFinishedOrdersGoodsEachLeadToTheCommentForm() throws Exception {
		Intent intent = new Intent(app, OrderListActivity.class);
		intent.putExtra("order_type", "finished");
		final OrderListActivity list = start(OrderListActivity.class, intent);
		waitUntil(() -> list.tradeAdapter.getCount() == 1);
		list.tradeAdapter.getView(0, null, null).findViewById(R.id.tv_trade_comment).performClick();
		Intent toComments = nextStarted();
		assertEquals(OrderDetailCommentListActivity.class.getName(), toComments.getComponent().getClassName());

		final OrderDetailCommentListActivity comments = start(OrderDetailCommentListActivity.class, toComments);
		final ListView goods = (ListView) comments.findViewById(R.id.orderdetail_comment_list);
		waitUntil(() -> ((BaseAdapter) adapter(goods)).getCount() == 2);
		View row = ((BaseAdapter) adapter(goods)).getView(1, null, goods);
		assertEquals("Oolong", ((TextView) row.findViewById(R.id.comment_list_name)).getText().toString());
		row.findViewById(R.id.comment_list_action).performClick();
		Intent toForm = nextStarted();
		assertEquals(OrderCommentCreateActivity.class.getName(), toForm.getComponent().getClassName());
		assertEquals("3", toForm.getStringExtra("order_id"));
	}

	@Test
	public void aCommentNeedsBothSellerScoresAndIsSentPerRatedGoods() throws Exception {
		Intent intent = new Intent(app, OrderCommentCreateActivity.class);
		intent.putExtra("order_id", "1");
		intent.putExtra("seller_name", "Green Grocer");
		final OrderCommentCreateActivity create = start(OrderCommentCreateActivity.class, intent);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return create.lvCommentGoods.getAdapter() != null && create.lvCommentGoods.getAdapter().getCount() > 1;
			}
		});
		OrderCommentAdapter goods = adapter(create.lvCommentGoods);
		goods.commentItems.get(0).setCommentRank(5);
		AppRunner.tap(create.getWindow().getDecorView(), app.getString(R.string.buying_label_submit));
		assertTrue(!create.isFinishing());

		View header = create.lvCommentGoods.getAdapter().getView(0, null, create.lvCommentGoods);
		((RatingBar) header.findViewById(R.id.ratingbar_send_speed)).setRating(4);
		((RatingBar) header.findViewById(R.id.ratingbar_send_service)).setRating(5);
		AppRunner.tap(create.getWindow().getDecorView(), app.getString(R.string.buying_label_submit));
		waitFinished(create);
	}
}
