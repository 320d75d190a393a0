/*
 * Keeps an OrderListRequest, a FlowRequester and a CartManager, all reporting to onResult, which
 * branches on the path. order/list updates the list, the empty view and load more;
 * order/affirmReceived shows a toast and reloads on success; cart/create drives buy again. The
 * current tab is held in orderType. showType selects the matching tab and loads the first page,
 * and pull refresh and an OK result for request 1 also reload that type. Row actions go to a
 * helper listener that is given this activity.
 */
package com.telnotix.module.orders;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.GOODORDER;
import com.telnotix.base.model.ORDER_GOODS_LIST;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.CartManager;
import com.telnotix.base.request.FlowRequester;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.orders.adapter.TradeAdapter;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopping.ShoppingCartActivity;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * The user's orders in four tabs: to pay, to ship, shipped and finished, paged. Each row offers
 * pay now (unpaid) or buy again, confirm receipt (shipped) and comment (finished); a tap opens the
 * order detail.
 */
public class OrderListActivity extends BaseActivity implements AddressResultListener, XListView.XListViewListener, View.OnClickListener {
	/**
	 * Kept parallel to TAB_IDS: index i of one array matches index i of the other.
	 */
	static final String[] ORDER_TYPES = {"await_pay", "await_ship", "shipped", "finished"};
	static final int[] TAB_IDS = {R.id.order_tab_await_pay, R.id.order_tab_await_ship, R.id.order_tab_shipped, R.id.order_tab_finished};

	TradeAdapter tradeAdapter;
	OrderListRequest listRequest;
	FlowRequester orderManager;
	CartManager cartManager;
	/** 1 when the tapped order waits for payment, 0 otherwise. */
	int mode;
	Intent intent;
	ArrayList<ORDER_GOODS_LIST> goodsList = new ArrayList<ORDER_GOODS_LIST>();
	/** Goods still to put back into the cart for buy again. */
	int goodsCount;
	String orderType;
	private XListView listView;
	private View emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_order_list);
		findViewById(R.id.order_list_back).setOnClickListener(new OrderListFinishListener(this));
		emptyView = findViewById(R.id.order_list_empty);
		listView = (XListView) findViewById(R.id.order_list);
		listView.setPullRefreshEnable(true);
		// Load more stays off until an order/list answer reports more pages.
		listView.setPullLoadEnable(false);
		listView.setXListViewListener(this, 0);
		for (int id : TAB_IDS) {
			findViewById(id).setOnClickListener(this);
		}

		listRequest = new OrderListRequest(this);
		listRequest.addResponseListener(this);
		orderManager = new FlowRequester(this);
		orderManager.addResponseListener(this);
		cartManager = new CartManager(this);
		cartManager.addResponseListener(this);

		tradeAdapter = new TradeAdapter(this, listRequest.orders);
		tradeAdapter.setListener(new OrderListTradeActionListener(this));
		listView.setAdapter(tradeAdapter);
		// Shows the tab named by the launching intent, or await_pay when it names none.
		showType(typeOf(getIntent()));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the latest intent when this activity is reused.
		setIntent(intent);
		showType(typeOf(intent));
	}

	private String typeOf(Intent intent) {
		// order_type takes priority; flag is read only when order_type is missing or empty.
		String type = intent.getStringExtra("order_type");
		if (TextUtils.isEmpty(type)) {
			type = intent.getStringExtra("flag");
		}
		return TextUtils.isEmpty(type) ? ORDER_TYPES[0] : type;
	}

	void showType(String type) {
		orderType = type;
		for (int i = 0; i < ORDER_TYPES.length; i++) {
			TextView tab = (TextView) findViewById(TAB_IDS[i]);
			// A type outside ORDER_TYPES leaves every tab unselected but is still loaded.
			tab.setSelected(ORDER_TYPES[i].equals(type));
		}
		listRequest.loadOrders(orderType);
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < TAB_IDS.length; i++) {
			if (v.getId() == TAB_IDS[i]) {
				showType(ORDER_TYPES[i]);
			}
		}
	}

	/**
	 * Notes which action the row button stands for: pay for an unpaid order, else buy again.
	 */
	void updateStatus(String statusCode) {
		// Any other status, including null, gives 0.
		mode = "await_pay".equals(statusCode) ? 1 : 0;
	}

	/**
	 * The pay description: the first goods name and the number of goods.
	 */
	String buildPayBody(GOODORDER order) {
		// An order with no goods gives an empty name and a count of 0.
		String name = order.getGoods_list().size() > 0 ? order.getGoods_list().get(0).getName() : "";
		return AppResources.getString(R.string.balance_order_incloud) + name + AppResources.getString(R.string.balance_deng)
				+ order.getGoods_list().size() + AppResources.getString(R.string.balance_zhong_goods);
	}

	@Override
	public void onRefresh(int id) {
		listRequest.loadOrders(orderType);
	}

	@Override
	public void onLoadMore(int id) {
		listRequest.loadMoreOrders(orderType);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			listRequest.loadOrders(orderType);
		}
	}

	@Override
	public void onResult(String url, String rawResult, ResultStatus status) {
		if (url.equals("order/list")) {
			// Both loading states stop on every order/list answer, so a failed load does not leave
			// the list spinning.
			listView.stopRefresh();
			listView.stopLoadMore();
			if (status.getSucceed() == 1) {
				// A missing pagination turns load more off.
				listView.setPullLoadEnable(listRequest.pagination != null && listRequest.pagination.getMore() == 1);
				// The empty view follows the list size only after a successful answer; a failure
				// leaves it as it was.
				emptyView.setVisibility(listRequest.orders.size() == 0 ? View.VISIBLE : View.GONE);
				tradeAdapter.notifyDataSetChanged();
			}
		} else if (url.equals("order/affirmReceived")) {
			MessageToast toast;
			if (status.getSucceed() == 1) {
				toast = new MessageToast(this, R.string.tradeitem_receive);
				listRequest.loadOrders(orderType);
			} else {
				// A failed confirmation shows the server's error text and keeps the list as it is.
				toast = new MessageToast(this, status.getErrorDesc());
			}
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		} else if (url.equals("cart/create")) {
			// Buy again puts the goods back one at a time, then opens the cart.
			goodsCount -= 1;
			if (goodsCount > 0) {
				// The index walks forward as the count drops. Example with 3 goods: the first
				// answer drops goodsCount from 3 to 2 and adds goodsList.get(1), the next adds
				// get(2), and the last reaches 0 and opens the cart. So item 0 must already be
				// added when buying again starts, with goodsCount equal to goodsList.size().
				ORDER_GOODS_LIST goods = goodsList.get(goodsList.size() - goodsCount);
				ArrayList<String> specs = new ArrayList<String>();
				if (!TextUtils.isEmpty(goods.getGoods_attr_id())) {
					// The comma-separated attribute ids become the spec list; an empty value sends
					// no specs.
					for (String spec : goods.getGoods_attr_id().split(",")) {
						specs.add(spec);
					}
				}
				cartManager.addToCart(goods.getGoods_id(), specs, goods.getGoods_number(), "", "");
			} else {
				startActivity(new Intent(this, ShoppingCartActivity.class));
			}
		}
	}
}
