/*
 * Shows one order fetched by id. onCreate reads the intent, builds the views and asks
 * FlowRequester for the detail; each server reply comes back through onResult keyed by method
 * name, and "order/detail" fills the screen via showOrderDetail. The status flag from the intent
 * picks which action buttons show. Tapped buttons become further requests (remind, confirm
 * receipt, cart adds) or child screens (payment, comments) whose results trigger a reload.
 * EventBus events can change the flag and mark the detail stale so onResume reloads it, and "buy
 * again" adds the items to the cart one request at a time, chained through onResult.
 */
package com.telnotix.module.orders;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.FlowRequester;
import com.telnotix.base.request.CartManager;
import com.telnotix.base.model.ORDER_GOODS_LIST;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.expand.common.ActionSheetDialog;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.orders.adapter.OrderDetailStatusAdapter;
import com.telnotix.module.orders.adapter.OrderGoodsAdapter;
import com.telnotix.module.shopping.ChoosePayActivity;
import com.telnotix.module.shopping.ShoppingCartActivity;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.PriceUtils;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener ,AddressResultListener{

	/** 订单id */
	int orderId; 
	/** 订单管理类 */
	FlowRequester orderManager;
	/** 订单商品的适配器 */
	private OrderGoodsAdapter goodsAdapter;

	private ListView goodsListView;
	/** 底部布局 */
	private FrameLayout bottomLayout;
	/** 支付布局 */
	private LinearLayout payItemLayout;
	/** 是否需要重新加载订单详情 */
	public boolean needsRefresh = false;

	/**
	 * Action buttons at the bottom of the page; initViews decides which are visible from
	 * orderStatusFlag.
	 */
	private TextView removeOrderText, payText, checkShipInfoText, commentText, sureGetText, consultText, remindText , buyAgainText;

	private String payCode;

	/** 1.待付款 2.待发货 3.已发货 4.历史订单 */
	public  int orderStatusFlag;
	private ImageView topBackView;
	private TextView titleText;
	private TextView orderSnoText;

	private TextView payStatusText;
	private TextView createTimeText;
	private TextView goodsAmountText;
	private TextView payWayText;
	private TextView shippingTimeText;
	private TextView invoiceText;
	private TextView courierText;
	private TextView totalCostText;
	private TextView trafficCostText;
	private TextView userNameText;
	private TextView userPhoneText;
	private TextView userAddressText;

	private TextView jifenText;
	private TextView hongbaoText;
	private TextView youhuiText;
	
	private ScrollView contentScrollView;
	
	private TextView topStatusTab;
	private TextView topDetailTab;
	private View topStatusLine;
	private View topDetailLine;

	private ListView statusListView;
	
	private int pendingTabState = 0;
	/**
	 * True while the status tab is active; onClick checks it so tapping the tab that is already
	 * active changes nothing.
	 */
	private boolean statusTabSelected = true;
	private OrderDetailStatusAdapter statusAdapter;
	
	private TextView orderPayTypeText;
	
	/**
	 * Amount shown as the total: total fee minus integral money minus bonus, floored at zero in
	 * showOrderDetail.
	 */
	private float   discountAmount = 0;
	ActionSheetDialog actionSheetDialog;
	 private CartManager cartManager;
	 /**
	  * Number of goods in buyAgainGoods still waiting to be sent as a cart add; the next item to
	  * send is at index size minus this count.
	  */
	 private int buyAgainRemaining;
	 /**
	  * Snapshot of the order's goods taken when "buy again" is tapped, so the chained adds walk a
	  * fixed list while the chain runs.
	  */
	 private ArrayList<ORDER_GOODS_LIST> buyAgainGoods;

	private TextView postscriptText;
	private TextView receiveTimeText;
	TextView servicePhoneText;
	MyDialog phoneDialog;//拨号窗口
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_order_detail);
		// Registered here and unregistered in onDestroy, so onEvent only receives events while
		// this screen exists.
		EventBus.getDefault().register(this);
		orderManager = new FlowRequester(this);
		// Both requesters report to onResult, which tells their replies apart by method name.
		orderManager.addResponseListener(this);
		cartManager = new CartManager(this);
		cartManager.addResponseListener(this);
		
		// Must run before initViews, which reads orderStatusFlag to choose the visible buttons,
		// and before the request, which needs orderId.
		readIntentExtras();
		initViews();
		// The reply arrives in onResult as "order/detail"; until then the views show their layout
		// defaults.
		orderManager.getOrderDetail(orderId);
	}
	
	private void initViews() {
		titleText = (TextView) findViewById(R.id.top_view_text);
		titleText.setText(AppResources.getString(R.string.order_detail));
		topBackView = (ImageView) findViewById(R.id.top_view_back);
		topBackView.setOnClickListener(new OrderDetailFinishListener(this));
		
		contentScrollView = (ScrollView)findViewById(R.id.context_item);
		
		topStatusTab = (TextView)findViewById(R.id.tv_top_oredr_status);
		topDetailTab = (TextView)findViewById(R.id.tv_top_oredr_detail);
		topStatusLine = findViewById(R.id.line_top_oredr_status);
		topDetailLine = findViewById(R.id.line_top_oredr_detail);
		
		statusListView = (ListView)findViewById(R.id.lv_order_status);
		// The adapter is given the requester's status list itself, so showOrderDetail only has to
		// call notifyDataSetChanged after a load.
		statusAdapter = new OrderDetailStatusAdapter(this,orderManager.orderStatusList);
		statusListView.setAdapter(statusAdapter);
		
		statusAdapter.setItemClickListener(new OrderDetailContactListener(this));
		orderPayTypeText = (TextView)findViewById(R.id.order_paytype);
		payStatusText = (TextView)findViewById(R.id.order_paystatus);
		
		goodsListView = (ListView) findViewById(R.id.order_goods);
		consultText = (TextView)findViewById(R.id.order_consultation);
		
		buyAgainText=(TextView) findViewById(R.id.order_buy_again);
		userNameText = (TextView) findViewById(R.id.order_username);
		userPhoneText = (TextView) findViewById(R.id.order_user_phone);
		
		userAddressText = (TextView) findViewById(R.id.order_user_address);
		postscriptText = (TextView) findViewById(R.id.tv_postscript);
		receiveTimeText = (TextView) findViewById(R.id.tv_receive_time);
		courierText = (TextView) findViewById(R.id.tv_detail_courier);
		servicePhoneText = (TextView) findViewById(R.id.tv_service_phone);
		
		orderSnoText = (TextView) findViewById(R.id.order_item_sno);
		createTimeText = (TextView) findViewById(R.id.order_createtime);
		shippingTimeText = (TextView) findViewById(R.id.tv_shippingtime);
		goodsAmountText = (TextView) findViewById(R.id.order_goods_amount);
		payWayText = (TextView) findViewById(R.id.order_goods_payway);
		trafficCostText = (TextView) findViewById(R.id.order_traffic_cost);
		 jifenText = (TextView)findViewById(R.id.tv_jifen);
		hongbaoText = (TextView)findViewById(R.id.tv_hongbao);
		youhuiText = (TextView)findViewById(R.id.tv_youhui);
		invoiceText=(TextView)findViewById(R.id.tv_fapiao);
		totalCostText = (TextView) findViewById(R.id.order_goods_totalcost);
		bottomLayout = (FrameLayout) findViewById(R.id.buttom_item);

		payItemLayout = (LinearLayout)findViewById(R.id.order_payitem);
		
		removeOrderText = (TextView) findViewById(R.id.order_remove);
		payText = (TextView) findViewById(R.id.order_pay);
		
		checkShipInfoText = (TextView)findViewById(R.id.order_checkshipinfo);
		commentText = (TextView) findViewById(R.id.order_createcomment);
		sureGetText = (TextView)findViewById(R.id.order_sure_get);
		remindText = (TextView)findViewById(R.id.order_remind);
		
		topStatusTab.setOnClickListener(this);
		topDetailTab.setOnClickListener(this);
		
		removeOrderText.setOnClickListener(this);
		payText.setOnClickListener(this);
		
		checkShipInfoText.setOnClickListener(this);
		commentText.setOnClickListener(this);
		sureGetText.setOnClickListener(this);
	
		consultText.setOnClickListener(this);
		remindText.setOnClickListener(this);
		
		buyAgainText.setOnClickListener(this);
		
		// Flag 1 shows delete and pay; flags 2, 3 and 4 show buy again, and 3 also shows confirm
		// receipt. Any other value, including the default 0, leaves every button as the layout
		// declares it. The comment button is hidden in each case and can only be shown later by
		// showOrderDetail.
		if (orderStatusFlag == 1) {
			payStatusText.setText(AppResources.getString(R.string.order_await_pay));
			removeOrderText.setVisibility(View.VISIBLE);

			commentText.setVisibility(View.GONE);
			sureGetText.setVisibility(View.GONE);
			 buyAgainText.setVisibility(View.GONE);
			payText.setVisibility(View.VISIBLE);
			payItemLayout.setVisibility(View.VISIBLE);
		} else if (orderStatusFlag == 2) {
			payStatusText.setText(AppResources.getString(R.string.order_await_ship));
			removeOrderText.setVisibility(View.GONE);

			commentText.setVisibility(View.GONE);
			sureGetText.setVisibility(View.GONE);
			payText.setVisibility(View.GONE);
			buyAgainText.setVisibility(View.VISIBLE);
			payItemLayout.setVisibility(View.VISIBLE);
		} else if (orderStatusFlag == 3) {
			payStatusText.setText(AppResources.getString(R.string.order_shipped));
			removeOrderText.setVisibility(View.GONE);
			commentText.setVisibility(View.GONE);
			sureGetText.setVisibility(View.VISIBLE);
			payText.setVisibility(View.GONE);
			buyAgainText.setVisibility(View.VISIBLE);
			payItemLayout.setVisibility(View.VISIBLE);
		} else if (orderStatusFlag == 4) {
			payStatusText.setText(AppResources.getString(R.string.order_history));
			removeOrderText.setVisibility(View.GONE);
			commentText.setVisibility(View.GONE);
			sureGetText.setVisibility(View.GONE);

			buyAgainText.setVisibility(View.VISIBLE);
			payText.setVisibility(View.GONE);
			
			payItemLayout.setVisibility(View.VISIBLE);
		}
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		// Defaults to 0 when the extra is missing.
		orderStatusFlag = intent.getIntExtra("flag", 0);
		payCode = intent.getStringExtra("pay_code");
		// The id arrives as a string; a missing or non-numeric value makes Integer.valueOf throw,
		// so callers must pass a decimal integer string.
		orderId = Integer.valueOf(intent.getStringExtra("order_id"));
	}
	

	/** 订单详情加载完成后刷新界面 */
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void showOrderDetail() {
		// Fills every field from orderManager.orderDetail after a successful "order/detail" reply,
		// and runs again on each reload. Only history orders (flag 4) can show the comment button.
		// It appears when the order is uncommented, or when it is commented but showOrder is 0.
		// With any other flag the button keeps the state initViews gave it.
		if (orderStatusFlag != 3) {
			if (orderStatusFlag == 4) {
				if (orderManager.orderDetail.getCommented()==0 || (orderManager.orderDetail.getCommented()==1 && orderManager.orderDetail.getShowOrder()==0)) {
					commentText.setVisibility(View.VISIBLE);
				}else{
					commentText.setVisibility(View.GONE);
				}
			}
		}
		
		titleText.setText(orderManager.orderDetail.getSellerName());
		hongbaoText.setText("-"+orderManager.orderDetail.getBonus());
		jifenText.setText("-"+orderManager.orderDetail.getFormattedIntegralMoney());
		youhuiText.setText("-"+orderManager.orderDetail.getFormattedDiscount());
		invoiceText.setText(orderManager.orderDetail.getFormattedTax());
		payWayText.setText(orderManager.orderDetail.getPayName());
		// Each optional field falls back to the "none" string when blank after trimming; trim() is
		// called on the getter's result, so these getters must not return null.
		if (TextUtils.isEmpty(orderManager.orderDetail.getConsignee().trim())) {
			userNameText.setText(R.string.none);
		} else {
			userNameText.setText(orderManager.orderDetail.getConsignee());
		}
		if (TextUtils.isEmpty(orderManager.orderDetail.getMobile().trim())) {
			userPhoneText.setText(R.string.none);
		} else {
			userPhoneText.setText(orderManager.orderDetail.getMobile());
		}
		
		if (TextUtils.isEmpty(orderManager.orderDetail.getShippingTime().trim())) {
			shippingTimeText.setText(R.string.none);
		} else {
			shippingTimeText.setText(orderManager.orderDetail.getShippingTime() );
		}
		
		if (TextUtils.isEmpty(orderManager.orderDetail.getPostscript().trim())) {
			postscriptText.setText(R.string.none);
		} else {
			postscriptText.setText(orderManager.orderDetail.getPostscript());
		}
		if (TextUtils.isEmpty(orderManager.orderDetail.getServicePhone().trim())) {
			servicePhoneText.setText(R.string.none);
		} else {
			servicePhoneText.setText(orderManager.orderDetail.getServicePhone());
		}
		if (TextUtils.isEmpty(orderManager.orderDetail.getExpectShippingTime().trim())) {
			receiveTimeText.setText(R.string.none);
		} else {
			receiveTimeText.setText(orderManager.orderDetail.getExpectShippingTime());
		}
		// The courier name also counts as empty when it is the literal text "null".
		if (TextUtils.isEmpty(orderManager.orderDetail.getExpressUser().trim()) || "null".equals(orderManager.orderDetail.getExpressUser())) {
			courierText.setText(R.string.none);
		} else {
			courierText.setText(orderManager.orderDetail.getExpressUser()+" "+orderManager.orderDetail.getExpressMobile());
		}
		orderSnoText.setText(orderManager.orderDetail.getOrderSn());
		createTimeText.setText(orderManager.orderDetail.getFormattedAddTime());
		
		statusAdapter.notifyDataSetChanged();

		goodsAmountText.setText(orderManager.orderDetail.getFormattedGoodsAmount());
		
		trafficCostText.setText(orderManager.orderDetail.getFormattedShippingFee());
		totalCostText.setText(orderManager.orderDetail.getTotalFee());

		// Name and phone go on the first line, then province, city and address on a second, joined
		// without any blank checks.
		userAddressText.setText(orderManager.orderDetail.getConsignee() + "  " + orderManager.orderDetail.getMobile() + "\n" + orderManager.orderDetail.getProvince() + "  "
				+ orderManager.orderDetail.getCity() + "  "
				+ orderManager.orderDetail.getAddress());
		
		orderPayTypeText.setText("("+orderManager.orderDetail.getPayName()+")");

		// Example: total 100.00, integral money 10.00 and bonus 5.00 give 85.00; a total of 10.00
		// with 8.00 and 5.00 would give -3.00, which the check below raises to 0.
		discountAmount = PriceUtils.parsePrice(orderManager.orderDetail.getTotalFee())
				- PriceUtils.parsePrice(orderManager.orderDetail.getIntegralMoney()) - PriceUtils.parsePrice(orderManager.orderDetail.getBonus());
		if (discountAmount < 0){
			discountAmount = 0;
		}
		
		// Replaces the raw total fee written earlier in this method; this text is also what the
		// pay button sends as the payment amount.
		totalCostText.setText(PriceUtils.getPriceString(PriceUtils.formatPrice(discountAmount)));
		
		// A fresh adapter is built on every load so it picks up the current status flag.
		goodsAdapter = new OrderGoodsAdapter(this, orderManager.orderGoodsList, orderStatusFlag);
		goodsListView.setAdapter(goodsAdapter);
		// Runs after the adapter is set, since the height is measured from the adapter's rows.
		setListViewHeight(goodsListView);
	}

	@Override
	public void onClick(View paramView) {
		Resources r = this.getBaseContext().getResources();
		final String alertTitle = r.getString(R.string.order_cancel);
		final String alertMessageSure = r.getString(R.string.order_cancel_sure);
		switch (paramView.getId()) {
		
		// The two tabs toggle the status list: the selected tab gets the theme colour and its
		// underline, and the status list is hidden while the detail tab is active.
		case R.id.tv_top_oredr_status:
			if(!statusTabSelected){
				statusTabSelected = true;
				topStatusTab.setTextColor(AppResources.getColor(R.color.public_theme_color_normal));
				topDetailTab.setTextColor(AppResources.getColor(R.color.filter_text_color));
				topStatusLine.setVisibility(View.VISIBLE);
				topDetailLine.setVisibility(View.INVISIBLE);
				statusListView.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.tv_top_oredr_detail:
			if(statusTabSelected){
				statusTabSelected = false;
				topStatusTab.setTextColor(AppResources.getColor(R.color.filter_text_color));
				topDetailTab.setTextColor(AppResources.getColor(R.color.public_theme_color_normal));
				topStatusLine.setVisibility(View.INVISIBLE);
				topDetailLine.setVisibility(View.VISIBLE);
				statusListView.setVisibility(View.GONE);
			}
			break;
		
		case R.id.order_consultation:
			// A dial prompt opens only when the service phone text is neither empty nor the "none"
			// placeholder written by showOrderDetail; before the detail loads, or with no phone, a
			// toast says there is no contact.
			if (!TextUtils.isEmpty(servicePhoneText.getText().toString()) && !servicePhoneText.getText().toString().equals(AppResources.getString(R.string.none))) {
				phoneDialog = new MyDialog(this,AppResources.getString(R.string.setting_call_or_not),servicePhoneText.getText().toString());
				phoneDialog.setStyle(2);
				phoneDialog.setPositiveListener(new OrderDetailCallListener(this));
				phoneDialog.setNegativeListener(new OrderDetailCallCancelListener(this));
				phoneDialog.show();
			}else{
				MessageToast messageToast = new MessageToast(this, AppResources.getString(R.string.orderdetail_contact_empty));
				messageToast.setGravity(Gravity.CENTER, 0, 0);
				messageToast.show();
			}

			break;
		case R.id.order_remove:
			// Confirmation sheet with a single red confirm item handled by
			// OrderDetailActionSheetListener; a cancel reply is handled in onResult as
			// "order/cancel".
			actionSheetDialog=new ActionSheetDialog(this);
			actionSheetDialog.builder().setTitle(alertMessageSure).setCancelable(false).setCanceledOnTouchOutside(true).
			addSheetItem(r.getString(R.string.dialog_ensure), ActionSheetDialog.SheetItemColor.Red,new OrderDetailActionSheetListener(this)).show();
			break;
		case R.id.order_remind:
		 // The reply comes back as "order/reminder" and is shown as a success or failure toast.
		 orderManager.remindOrder(orderId, "");
			break;
		case R.id.order_sure_get:
			// On success onResult posts refresh events and closes this screen.
			orderManager.affirmReceived(orderId);
			break;
		case R.id.order_pay:
			// There is nothing to pay for without goods; the check also keeps buildPayBody from
			// reading index 0 of an empty list.
			if (orderManager.orderGoodsList.size() == 0) {
				break;
			}

			Intent intent2 = new Intent(this, ChoosePayActivity.class);
			intent2.putExtra("pay_type", "order_id");
			intent2.putExtra("pay_id", orderManager.orderDetail.getPayId());
			intent2.putExtra("order_id", orderId + "");
			intent2.putExtra("pay_is_create", false);
			// Sends the displayed amount, which is the floored figure computed in showOrderDetail,
			// as text.
			intent2.putExtra("pay_amount", totalCostText.getText().toString());
			intent2.putExtra("pay_body", buildPayBody());
			// Request code 3 is matched in onActivityResult, which reloads the detail when payment
			// returns RESULT_OK.
			startActivityForResult(intent2, 3);
			break;
		case R.id.order_buy_again:
			// Only the first item is sent here; each "cart/create" reply in onResult sends the
			// next one until the count reaches zero, then opens the cart.
			buyAgainGoods = new ArrayList<ORDER_GOODS_LIST>();
			buyAgainGoods.addAll(orderManager.orderGoodsList);
            buyAgainRemaining = buyAgainGoods.size();
            if (buyAgainRemaining > 0 ) {
            	ArrayList<String> attrArray=new ArrayList<String>();
            	// A comma-separated attribute id string becomes one list entry per id; an empty
            	// string sends an empty list.
            	if (!TextUtils.isEmpty(buyAgainGoods.get(0).getGoods_attr_id())) {
				   String [] 	 goodsAttId=buyAgainGoods.get(0).getGoods_attr_id().split(",");
					 for (int i = 0; i < goodsAttId.length; i++) {
						 attrArray.add(goodsAttId[i]);
					}
                  }
            	cartManager.addToCart(buyAgainGoods.get(0).getGoods_id(), attrArray,
            			buyAgainGoods.get(0).getGoods_number(), "", "");
			}
			
			break;
		case R.id.order_createcomment:
			Intent intent = new Intent(OrderDetailActivity.this, OrderDetailCommentListActivity.class);
			intent.putExtra("order_id", orderManager.orderDetail.getOrderId());
			// Request code 1: a RESULT_OK return reloads the detail and passes RESULT_OK on to
			// this screen's caller.
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}

	/** 构建提交支付服务器的参数 */
	private String buildPayBody() {

		// Builds the payment description from the first item's name and the item count, placed
		// between localized strings; callers must make sure the goods list is not empty.
		String payBody = AppResources.getString(R.string.balance_order_incloud) + orderManager.orderGoodsList.get(0).getName() + AppResources.getString(R.string.balance_deng)
				+ orderManager.orderGoodsList.size() + AppResources.getString(R.string.balance_zhong_goods);
		return payBody;
	}

	/** 设置listView高度 */
	private void setListViewHeight(ListView goodslistview) {
		// Sets the list's height to the sum of its rows plus the dividers between them, so all
		// rows are laid out at once; without an adapter nothing changes.
		ListAdapter goodschildAdapter = goodslistview.getAdapter();
		if (goodschildAdapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < goodschildAdapter.getCount(); i++) {
			View listViewItem = goodschildAdapter.getView(i, null, goodslistview);
			// measure(0, 0) passes unspecified specs in both directions, so each row reports its
			// natural height.
			listViewItem.measure(0, 0);
			totalHeight += listViewItem.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = goodslistview.getLayoutParams();
		// Dividers sit only between rows: three rows of 100 px with a 2 px divider give 300 + 2 ×
		// 2 = 304 px, and Math.max keeps an empty list at 0.
		params.height = totalHeight + (goodslistview.getDividerHeight() * Math.max(0, goodschildAdapter.getCount() - 1));
		goodslistview.setLayoutParams(params);
	}

	@Override
	protected void onResume() {
		DebugLog.info("   onResume    ");
		super.onResume();
		
		// needsRefresh is set by onEvent; clearing it after the request means one reload per
		// event.
		if (needsRefresh ) {
			orderManager.getOrderDetail(orderId);
			
			needsRefresh = false;
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate so the bus stops delivering to a destroyed
		// activity.
		EventBus.getDefault().unregister(this);
		 
		super.onDestroy();
	}

	@Subscribe
	public void onEvent(ModelItem event) {
			DebugLog.info("运行========");
			
			// The new flag is used by the next showOrderDetail run and the rebuilt goods adapter;
			// the button visibility set in initViews is not recomputed.
			orderStatusFlag = event.getType();
			// Marks the detail stale; the reload happens in the next onResume.
			needsRefresh = event.isSelected();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent arg2) {
		super.onActivityResult(requestCode, resultCode, arg2);
		DebugLog.info(" onActivityResult ");
		// Both child screens trigger the same reload and pass RESULT_OK back to whoever started
		// this screen.
		if (requestCode == 1 ) {// 提交评价返回
			if (resultCode == RESULT_OK) {
				orderManager.getOrderDetail(orderId);
				setResult(RESULT_OK);
			}
		} else if (requestCode == 3) {// 支付返回的
			if (resultCode == RESULT_OK) {
				orderManager.getOrderDetail(orderId);
				setResult(RESULT_OK);
			}
		}
	}

	@Override
	public void onResult(String methodName, String flag, ResultStatus result) {
			// Replies are told apart by the method name the requester passes.
			if (methodName == "order/detail") {
				if (result.getSucceed()==1) {
					showOrderDetail();
				}
			} else if (methodName == "order/affirmReceived") {
				if (result.getSucceed()==1) {
					MessageToast messageToast = new MessageToast(OrderDetailActivity.this, R.string.tradeitem_receive);
					messageToast.setDuration(3000);
					messageToast.show();
					EventBus.getDefault().post(new ModelItem("refresh_shipped"));
					EventBus.getDefault().post(new ModelItem("userinfo_refresh"));
					setResult(RESULT_OK);
					finish();
				} else {
					MessageToast messageToast = new MessageToast(OrderDetailActivity.this, result.getErrorDesc());
					messageToast.setGravity(Gravity.CENTER, 0, 0);
					messageToast.show();
				}
			} else if (methodName == "order/cancel") {// 取消订单成功
				if (result.getSucceed()==1) {
					EventBus.getDefault().post(new ModelItem("userinfo_refresh"));
					String message = AppResources.getString(R.string.order_canceled);
					Intent intent = new Intent(this, OrderListActivity.class);
					intent.putExtra("flag", "await_pay");
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					MessageToast messageToast = new MessageToast(OrderDetailActivity.this, message);
					messageToast.setGravity(Gravity.CENTER, 0, 0);
					messageToast.show();
					setResult(RESULT_OK);
					finish();
				}
			} 
			else if (methodName == "cart/create") {
				// Every reply counts toward the chain, whether or not the add succeeded. Example
				// with three goods: the click sends index 0, and the replies leave 2, 1 and 0
				// remaining, sending index 3-2=1, then 3-1=2, then opening the cart.
				buyAgainRemaining -= 1;
				if (buyAgainRemaining > 0) {
					ArrayList<String> attrArray=new ArrayList<String>();
					if (!TextUtils.isEmpty(buyAgainGoods.get(buyAgainGoods.size()-buyAgainRemaining).getGoods_attr_id())) {
						String [] 	 goodsAttId=buyAgainGoods.get(buyAgainGoods.size()-buyAgainRemaining).getGoods_attr_id().split(",");
						 for (int i = 0; i < goodsAttId.length; i++) {
							 attrArray.add(goodsAttId[i]);
						}
					}
					cartManager.addToCart(buyAgainGoods.get(buyAgainGoods.size()-buyAgainRemaining).getGoods_id(), attrArray,
			        buyAgainGoods.get(buyAgainGoods.size()-buyAgainRemaining).getGoods_number(), "", "");
				}else {
					// Reached once the reply for the last item arrives.
					startActivity(new Intent(OrderDetailActivity.this,ShoppingCartActivity.class));
				}
				
			}else if(methodName.equals("order/reminder")) {
				if (result.getSucceed()==1) {
					MessageToast messageToast = new MessageToast(this,AppResources.getString(R.string.orderdetail_remind_success));
					messageToast.setGravity(Gravity.CENTER, 0, 0);
					messageToast.show();
				}else {
					MessageToast messageToast = new MessageToast(this,AppResources.getString(R.string.orderdetail_remind_failed));
					messageToast.setGravity(Gravity.CENTER, 0, 0);
					messageToast.show();
				}
			}
	}

}
