/*
 * Runs a keyword search screen whose behaviour is chosen by the "type" intent extra. onCreate
 * builds only the request objects that type needs, initViews binds a matching adapter to the
 * pull-to-refresh list, and onRefresh and onLoadMore call that same request again. Each request
 * reports back through onResponse, which tells the responses apart by URL. List responses update
 * the list, the empty view and paging; order and return action responses either reload or open
 * detail screens. Leaving through back or cancel hides the keyboard and sets result code 99 or 100
 * depending on the type.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.GoodsListRequest;
import com.telnotix.module.shopkeeper.component.request.OrderDetailRequest;
import com.telnotix.module.shopkeeper.component.request.OrderListRequest;
import com.telnotix.module.shopkeeper.component.request.PromotionRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.ReturnRequest;
import com.telnotix.module.shopkeeper.component.request.ShippingRequest;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.component.view.OrderListMorePopup;
import com.telnotix.module.shopkeeper.component.view.ReturnListMorePopup;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopkeeper.component.view.XListView.XListViewListener;
import com.telnotix.module.shopkeeper.consts.OrderType;
import com.telnotix.module.shopkeeper.hamster.adapter.NewOrdersListAdapter;
import com.telnotix.module.shopkeeper.hamster.adapter.PromotionListAdapter;
import com.telnotix.module.shopkeeper.hamster.adapter.ReturnListAdapter;
import com.telnotix.module.shopkeeper.hamster.adapter.SearchGoodsAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.ORDERS;
import com.telnotix.module.shopkeeper.hamster.model.OrderItem;
import com.telnotix.base.model.PageInfo;
import com.telnotix.module.shopkeeper.hamster.order.detail.SK_OrderDetailActivity;
import com.meltarix.android.fydj.R;

import org.json.JSONException;

import java.util.Timer;

/**
 * 搜索界面
 */
public class SK_SearchActivity extends BaseActivity implements View.OnClickListener, ResponseListener, XListViewListener {
	/**
	 * type selects every branch in this class; keywords is the initial search text from the
	 * KEYWORDS extra and is passed unchanged to each list request; goodsId is read only for type
	 * "pgoods".
	 */
	String type, keywords, goodsId;
	EditText searchInput;
	NewOrdersListAdapter ordersAdapter;
	/**
	 * Only the requests that match type are created in onCreate; the others stay null.
	 */
	ShippingRequest shippingRequest;
	ReturnListAdapter returnAdapter;
	OrderListRequest orderListRequest;
	ReturnRequest returnRequest;
	GoodsListRequest goodsRequest;
	PromotionRequest promotionRequest;
	OrderDetailRequest orderDetailRequest;
	/**
	 * Paging info of the latest successful non-empty list response; its getMore() decides whether
	 * pull-to-load is enabled.
	 */
	private PageInfo pageInfo;

	private LinearLayout searchBack;
	private TextView cancelText;
	private XListView listView;
	private FrameLayout goodsNullLayout, promotionNullLayout, orderNullLayout;
	private SearchGoodsAdapter searchGoodsAdapter;
	private View bgView;
	private PromotionListAdapter promotionAdapter;

	/**
	 * Static forwarder that lets code outside this class open the private order menu for a row.
	 */
	static void access$4000(SK_SearchActivity activity, View view, ORDERS order) {
		activity.showOrderMorePopup(view, order);
	}

	/**
	 * Static forwarder that lets code outside this class open the private return menu for a row.
	 */
	static void access$4100(SK_SearchActivity activity, View view, OrderItem order) {
		activity.showReturnMorePopup(view, order);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_search_new);
		
		//获取传递过来的参数
		keywords = getIntent().getStringExtra("KEYWORDS");
		// A list and adapter are built only for "order", "return", "goods", "pgoods" and
		// "promotion"; "brands" and "category" only change the input hint, and any other value
		// leaves the list without an adapter.
		type = getIntent().getStringExtra("type");

		//初始化数据
		if("order".equals(type)){
			orderListRequest = new OrderListRequest(this);
			orderListRequest.addListener(this);

			shippingRequest = new ShippingRequest(this);
			shippingRequest.addListener(this);
			
			orderDetailRequest = new OrderDetailRequest(this);
			orderDetailRequest.addListener(this);
		}else if("return".equals(type)){
			returnRequest = new ReturnRequest(this);
			returnRequest.addListener(this);
		}else if("goods".equals(type)){
			goodsRequest = new GoodsListRequest(this);
			goodsRequest.addListener(this);
		}else if("pgoods".equals(type)){
			// Only the "pgoods" search reads goods_id; otherwise it creates the same goods request
			// as "goods".
			goodsId = getIntent().getStringExtra("goods_id");
			goodsRequest = new GoodsListRequest(this);
			goodsRequest.addListener(this);
		}else if("promotion".equals(type)){
			promotionRequest = new PromotionRequest(this);
			promotionRequest.addListener(this);
		}

		//初始化视图
		initViews();
	}

	/**
	 * Must run after onCreate has created the requests, because the adapters are built from the
	 * requests' lists (orders, returns, goodsList, goods).
	 */
	private void initViews() {
		searchInput = (EditText) findViewById(R.id.et_search_input);
		listView = (XListView) findViewById(R.id.search_listview);
		bgView = findViewById(R.id.bg_w_color);
		
		goodsNullLayout = (FrameLayout) findViewById(R.id.fl_goods_null);
		promotionNullLayout = (FrameLayout) findViewById(R.id.fl_promotion_null);
		orderNullLayout = (FrameLayout) findViewById(R.id.fl_order_null);
		
		if("order".equals(type)){ // 初始化orderAdapter
			searchInput.setHint(resources.getString(R.string.sk_search_input_orders));
			// The adapter gets the request's orders list, and onResponse calls
			// notifyDataSetChanged on it after each order-list response.
			ordersAdapter = new NewOrdersListAdapter(this, orderListRequest.orders, OrderType.AWAIT_PAY);
			listView.setAdapter(ordersAdapter);
			ordersAdapter.setOnItemClickListener(new SearchOrderItemListener(this));
		}else if("return".equals(type)){ // 初始化ReturnAdapter
            searchInput.setHint(resources.getString(R.string.sk_search_input_orders));
            returnAdapter = new ReturnListAdapter(this, returnRequest.returns);
			listView.setAdapter(returnAdapter);
			returnAdapter.setOnItemClickListener(new SearchReturnItemListener(this));
		}else if("goods".equals(type) || "pgoods".equals(type)){ // 初始化searchGoodsAdapter
			searchGoodsAdapter = new SearchGoodsAdapter(this, goodsRequest.goodsList);
			listView.setAdapter(searchGoodsAdapter);
		}else if("promotion".equals(type)){ // 初始化promotionAdapter
			promotionAdapter = new PromotionListAdapter(this, promotionRequest.goods, 0);
			listView.setAdapter(promotionAdapter);
		}else if("brands".equals(type)){ 
			searchInput.setHint(resources.getString(R.string.sk_search_input_brands));
		}else if("category".equals(type)){
			searchInput.setHint(resources.getString(R.string.sk_search_input_category));
		}
		
		//返回以及取消
		searchBack = (LinearLayout) findViewById(R.id.ll_search_back);
		searchBack.setOnClickListener(this);

		cancelText = (TextView) findViewById(R.id.tv_search_cancel);
		cancelText.setOnClickListener(this);
		
		if (!TextUtils.isEmpty(keywords)) { //往搜索框中添加关键字
			searchInput.setText(keywords);
		}
		searchInput.setOnClickListener(this);
		
		//上啦下啦控件
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this, 0);
		listView.setRefreshTime(); // 设置刷新时间
		listView.setOnItemClickListener(new SearchListItemClickListener(this));
		
		searchInput.setFocusable(true);
		searchInput.setFocusableInTouchMode(true);
		searchInput.requestFocus();
		// The keyboard is requested right away, and a second request follows after 300 ms from a
		// Timer task.
		InputMethodManager inputManager = (InputMethodManager) searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(searchInput, 0);
		
		// 延迟再次弹出软键盘
		Timer timer = new Timer();  
        // java.util.Timer runs the task on its own background thread, not on the UI thread.
        timer.schedule(new SearchShowKeyboardTask(this), 300L); 
		
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
	}
	
	/**
	 * 显示角标菜单
	 * @param v
	 * @param order
	 */
	private void showReturnMorePopup(View v, OrderItem order){
		// The popup's available actions depend on the item's return type and status code.
		ReturnListMorePopup popup = new ReturnListMorePopup(this, OrderType.getOrderTypeByType(order.getReturnType()), order.getStatusCode());
		popup.toggle(v);
		// Agree and received get handlers that carry the item and the popup; refund, send and
		// finished all get a no-op listener.
		popup.agreeLayout.setOnClickListener(new SearchPopupFirstOptionListener(this, order, popup)); // 同意
		popup.receivedLayout.setOnClickListener(new SearchPopupSecondOptionListener(this, order, popup)); // 收货
		popup.logLayout.setOnClickListener(new SearchPopupOpenActionListListener(this, order, popup)); // 日志
		popup.refundLayout.setOnClickListener(new SearchNoopClickListener(this)); // 退款
		popup.sendLayout.setOnClickListener(new SearchNoopClickListener(this)); // 发货
		popup.finishedLayout.setOnClickListener(new SearchNoopClickListener(this)); // 完成
	}
	
	/**
	 * 显示角标菜单
	 * @param v
	 * @param order
	 */
	private void showOrderMorePopup(View v, ORDERS order){
		// The menu content depends on the order's status code mapped to an OrderType and on its
		// grab flag.
		OrderListMorePopup popup = new OrderListMorePopup(this, OrderType.getOrderTypeByType(order.getOrder_status_code()), order.getIs_grab());
		popup.toggle(v);
		popup.sendLayout.setOnClickListener(new SearchOrderSendClickListener(this, order, popup)); // 发货
		popup.changePriceLayout.setOnClickListener(new SearchOrderChangePriceClickListener(this, order, popup)); // 改价
		popup.payLayout.setOnClickListener(new SearchOrderPayClickListener(this, order, popup)); // 收款
		popup.logLayout.setOnClickListener(new SearchOrderLogClickListener(this, order, popup)); // 日志
		popup.closeLayout.setOnClickListener(new SearchOrderCloseClickListener(this, order, popup)); // 取消
		popup.logisticLayout.setOnClickListener(new SearchOrderLogisticClickListener(this, order, popup)); // 物流
		popup.dispatchLayout.setOnClickListener(new SearchOrderDispatchClickListener(this, order, popup)); // 调度
		popup.cancelDispatchLayout.setOnClickListener(new SearchOrderCancelDispatchClickListener(this, order, popup)); // 取消调度
	}
	
	@Override
	public void finish() {
		super.finish();
		// Sets animation_4 for the screen that comes back into view and no animation for this one;
		// it has to follow super.finish() to apply to this close.
		overridePendingTransition(R.anim.animation_4, 0);
	}
	
	@Override
	public void onClick(View v) {
		// The result intent stays empty except when cancel is used from gifts, brands or category.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.ll_search_back:
			// Back from gifts, brands or category returns 99; every other type returns 100.
			if ("gifts".equals(type) || "brands".equals(type) || "category".equals(type)) {
				setResult(99, intent);
			} else {
				setResult(100, intent);
			}
			// The keyboard is hidden before finish, while searchInput still has its window token.
			hideKeyboard();
			finish();
			break;
		case R.id.tv_search_cancel:
			// Cancel always returns 100; for gifts, brands and category it also returns an empty
			// KEYWORDS extra.
			if ("gifts".equals(type) || "brands".equals(type) || "category".equals(type)) {
				intent.putExtra("KEYWORDS", "");
			}
			setResult(100, intent);
			hideKeyboard();
			finish();
			break;
		default:
			break;
		}
	}

	/** Page事件 */
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * @功能描述：@作用： 隐藏键盘
	 */
	public void hideKeyboard() {
		// Focus is cleared first, then the keyboard is hidden through the input's window token.
		searchInput.clearFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only back is consumed; other keys get the default handling.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// Same result codes as the back control in onClick, but with no result intent.
			if ("gifts".equals(type) || "brands".equals(type) || "category".equals(type)) {
				setResult(99);
			} else {
				setResult(100);
			}
			hideKeyboard();
			finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes 101 to 105 reload the order list and 201 to 203 reload the return list
		// with the current keywords, each only when the launched screen returned RESULT_OK; other
		// codes and results are ignored.
		switch (requestCode){
		// 订单
		case 101:
			if(resultCode == RESULT_OK){
				orderListRequest.loadList(session, "", keywords, shopApi, true);
			}
			break;
		case 102:
			if(resultCode == RESULT_OK){
				orderListRequest.loadList(session, "", keywords, shopApi, true);
			}
			break;
		case 103:
			if(resultCode == RESULT_OK){
				orderListRequest.loadList(session, "", keywords, shopApi, true);
			}
			break;
		case 104:
			if(resultCode == RESULT_OK){
				orderListRequest.loadList(session, "", keywords, shopApi, true);
			}
			break;
		case 105:
			if(resultCode == RESULT_OK){
				orderListRequest.loadList(session, "", keywords, shopApi, true);
			}
			break;
		// 退款
		case 201:
			if(resultCode == RESULT_OK){
				returnRequest.loadList("", keywords, true);
			}
			break;
		case 202:
			if(resultCode == RESULT_OK){
				returnRequest.loadList("", keywords, true);
			}
			break;
		case 203:
			if(resultCode == RESULT_OK){
				returnRequest.loadList("", keywords, true);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh(int id) {
		// Refresh reruns the current type's load with the false flag, while reloads after actions
		// pass true; "brands", "category" and other types do nothing here.
		if("order".equals(type)){
			orderListRequest.loadList(session, "", keywords, shopApi, false);
		}else if("return".equals(type)){
			returnRequest.loadList("", keywords, false);
		}else if("goods".equals(type) || "pgoods".equals(type)){
			// goods and pgoods use the same request with the same arguments and the "click_desc"
			// sort key.
			goodsRequest.requestGoodsList(session, "", "", "click_desc", keywords, 0, shopApi, false ,false);
		}else if("promotion".equals(type)){
			promotionRequest.loadList("", keywords, shopApi, false);
		}
	}

	@Override
	public void onLoadMore(int id) {
		// Mirrors onRefresh per type; pull-load is enabled by onResponse only when getMore() is
		// non-zero.
		if("order".equals(type)){
			orderListRequest.loadMore(session, "", keywords, shopApi);
		}else if("return".equals(type)){
			returnRequest.loadMoreReturns("", keywords);
		}else if("goods".equals(type) || "pgoods".equals(type)){
			goodsRequest.loadMoreGoods(session, "", "", "click_desc", keywords, 0, shopApi, false);
		}else if("promotion".equals(type)){
			promotionRequest.loadMore("", keywords, shopApi);
		}
	}

	@Override
	public void onResponse(String url, String rawResult, ApiResult result) {
		// Each list URL first stops the refresh and load-more indicators, shows bgView and hides
		// the back control, then chooses between the list and its empty layout.
		if(url.equals("admin/goods/list")){
			bgView.setVisibility(View.VISIBLE);
			searchBack.setVisibility(View.GONE);
			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime();
			// Example: a successful goods response with 3 items and getMore() 0 shows the list and
			// disables load-more, and one with 0 items shows goodsNullLayout instead. A failed
			// response leaves visibility as it was and does not notify the adapter.
			if(result.getSucceed() == 1){
				if(goodsRequest.goodsList.size()>0){
					listView.setVisibility(View.VISIBLE);
					goodsNullLayout.setVisibility(View.GONE);
					// pageInfo is updated only for non-empty results, so an empty result keeps the
					// previous paging and load-more setting.
					pageInfo = goodsRequest.paginatedResult;
					if (pageInfo.getMore() == 0) {
						listView.setPullLoadEnable(false);
					} else {
						listView.setPullLoadEnable(true);
					}
				}else{
					listView.setVisibility(View.GONE);
					goodsNullLayout.setVisibility(View.VISIBLE);
				}
				searchGoodsAdapter.notifyDataSetChanged();
			}
		}else if(url.equals("admin/promotion/list")){
			bgView.setVisibility(View.VISIBLE);
			searchBack.setVisibility(View.GONE);
			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime();
			if(result.getSucceed() == 1){
				if(promotionRequest.goods.size()>0){
					listView.setVisibility(View.VISIBLE);
					promotionNullLayout.setVisibility(View.GONE);
					pageInfo = promotionRequest.paginated;
					if (pageInfo.getMore() == 0) {
						listView.setPullLoadEnable(false);
					} else {
						listView.setPullLoadEnable(true);
					}
				}else{
					listView.setVisibility(View.GONE);
					promotionNullLayout.setVisibility(View.VISIBLE);
				}
				promotionAdapter.notifyDataSetChanged();
			}
		}else if(url.equals("admin/order/return/list")){ // 退款列表
			bgView.setVisibility(View.VISIBLE);
			searchBack.setVisibility(View.GONE);
			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime();
			if(result.getSucceed() == 1){
				if(returnRequest.returns.size()>0){
					listView.setVisibility(View.VISIBLE);
					// Returns use orderNullLayout as their empty view, the same one orders use.
					orderNullLayout.setVisibility(View.GONE);
					pageInfo = returnRequest.paginated;
					if (pageInfo.getMore() == 0) {
						listView.setPullLoadEnable(false);
					} else {
						listView.setPullLoadEnable(true);
					}
				}else{
					listView.setVisibility(View.GONE);
					orderNullLayout.setVisibility(View.VISIBLE);
				}
			}
			// Unlike goods and promotions, the return adapter is notified even when the response
			// failed.
			returnAdapter.notifyDataSetChanged();
		}else if(url.equals("admin/orders/list")){ // 订单列表
			bgView.setVisibility(View.VISIBLE);
			searchBack.setVisibility(View.GONE);
			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime();
			if(result.getSucceed() == 1){
				if(orderListRequest.orders.size()>0){
					listView.setVisibility(View.VISIBLE);
					orderNullLayout.setVisibility(View.GONE);
					pageInfo = orderListRequest.paginated;
					if (pageInfo.getMore() == 0) {
						listView.setPullLoadEnable(false);
					} else {
						listView.setPullLoadEnable(true);
					}
				}else{
					listView.setVisibility(View.GONE);
					orderNullLayout.setVisibility(View.VISIBLE);
				}
			}
			// The order adapter is likewise notified whether or not the response succeeded.
			ordersAdapter.notifyDataSetChanged();
		}else if(url.equals("admin/orders/detail")){ // 订单详情
			// Only failure codes 13 and 101 show a message; any other failure code shows nothing.
			String error13 = resources.getString(R.string.sk_error_13);
			String error101 = resources.getString(R.string.sk_error_101);
			if(result.getSucceed() == 1){
				// An order with sub-orders opens SK_SubOrderActivity with the whole detail as
				// JSON; if toJson throws, that screen still opens without the data extra.
				// Otherwise SK_OrderDetailActivity opens with only the order id; both receive
				// type.
				if(orderDetailRequest.getOrderDetail().getSuborderses().size()>0){ // 子订单
					Intent intent = new Intent(SK_SearchActivity.this, SK_SubOrderActivity.class);
					try {
						intent.putExtra("data", orderDetailRequest.getOrderDetail().toJson().toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					intent.putExtra("type", type);
					intent.putExtra("id", orderDetailRequest.getOrderDetail().getOrder_id());
					startActivity(intent);
				}else{ // 订单详情
					Intent intent = new Intent(SK_SearchActivity.this, SK_OrderDetailActivity.class);
					intent.putExtra("order_id", orderDetailRequest.getOrderDetail().getOrder_id());
					intent.putExtra("type", type);
					startActivity(intent);
				}
			}else{
				if(result.getSucceed() == 13){
					MessageToast messageDialog = new MessageToast(this, error13);
					messageDialog.setGravity(Gravity.CENTER, 0, 0);
					messageDialog.show();
				}else if(result.getSucceed() == 101){
					MessageToast messageDialog = new MessageToast(this, error101);
					messageDialog.setGravity(Gravity.CENTER, 0, 0);
					messageDialog.show();
				}
			}
		}else if(url.equals("admin/order/operate/cancelgrab")){ // 取消调度完成
			if(result.getSucceed() == 1){
				// After a grab is cancelled the order list is reloaded from the first page.
				orderListRequest.loadList(session, "", keywords, shopApi, true);
				MessageToast dialog = new MessageToast(SK_SearchActivity.this, resources.getString(R.string.sk_orderlist_more_cancel_dispatch_succeed));
				dialog.show();
			}else{
				// On failure the server's error description is shown as it is.
				MessageToast messageDialog = new MessageToast(this, result.getErrorDesc());
				messageDialog.show();
			}
		}else if(url.equals("admin/order/return/operate/agree")){ // 退款同意
			// On success, agree and receive reload the return list with the current keywords, the
			// same way cancel-grab reloads the order list.
			if(result.getSucceed() == 1){
				returnRequest.loadList("", keywords, true);
				MessageToast dialog = new MessageToast(SK_SearchActivity.this, resources.getString(R.string.sk_returnlist_agree_succeed));
				dialog.show();
			}else{
				MessageToast messageDialog = new MessageToast(this, result.getErrorDesc());
				messageDialog.show();
			}
		}else if(url.equals("admin/order/return/operate/receive")){ // 退款收货
			if(result.getSucceed() == 1){
				returnRequest.loadList("", keywords, true);
				MessageToast dialog = new MessageToast(SK_SearchActivity.this, resources.getString(R.string.sk_returnlist_received_succeed));
				dialog.show();
			}else{
				MessageToast messageDialog = new MessageToast(this, result.getErrorDesc());
				messageDialog.show();
			}
		}
	}

}
