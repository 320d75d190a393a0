/*
 * Adapts a list of member orders to list rows. getView fills each recycled row from its GOODORDER:
 * seller, total, and a status label colored by status code. It also sets an action text chosen by
 * order_status and shows confirm-receipt and comment buttons only for shipped and finished orders.
 * The goods area is either a single-goods block or a horizontal goods RecyclerView. Fresh click
 * listeners carrying the row position or order are attached on every bind. openOrderDetail turns
 * an order's status code into statusFlag and starts the detail screen for a result.
 */
package com.telnotix.module.orders.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.GOODORDER;
import com.telnotix.module.orders.OrderDetailActivity;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 会员订单列表
 *
 */
public class TradeAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	private Resources resources;
	public ArrayList<GOODORDER> orders;
	/**
	 * Holds only the adapter built for the most recently bound multi-goods row; each row's
	 * RecyclerView keeps its own adapter.
	 */
	private TradeGoodsAdapter goodsAdapter;
	/**
	 * Last flag set by setFlagFromStatus; it is 0 when the status is none of the four known
	 * codes, so it is reset per order.
	 */
	public int statusFlag;
//订单状态
	private final String finishedStatus="finished";
	/**
	 * These codes are compared with getOrder_status_code() by both getView and setFlagFromStatus.
	 */
	private final String shippedStatus="shipped";
	private final String awaitShipStatus="await_ship";
	private final String awaitPayStatus="await_pay";

	/**
	 * The context must be an Activity, since openOrderDetail casts it; the order list is kept by
	 * reference.
	 */
	public TradeAdapter(Context context, ArrayList<GOODORDER> tradeorders) {
		this.context = context;
		this.orders = tradeorders;
		this.inflater = LayoutInflater.from(context);
		resources = this.context.getResources();
	}
	@Override
	public int getCount() {
		return orders.size();
	}
	public GOODORDER getOrder(int i) {
		return orders.get(i);
	}
	@Override
	public Object getItem(int arg0) {
		return getOrder(arg0);
	}
	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		GOODORDER order = orders.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.trade_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		//store info
		holder.tvTradeSellerName.setText(order.getSeller_name());

		//cost
		holder.tvTradeCost.setText(order.getFormated_total_fee());

		//订单状态颜色
		holder.tvTradeType.setText(order.getLabel_order_status());
		// The status code must be non-null because equals is called on it. await_pay, await_ship,
		// shipped and any unknown code share the theme color, finished is black and canceled is
		// dark.
		if(order.getOrder_status_code().equals(awaitPayStatus)){
			holder.tvTradeType.setTextColor(context.getResources().getColor(R.color.public_theme_color_normal));
		}else if(order.getOrder_status_code().equals(awaitShipStatus)){
			holder.tvTradeType.setTextColor(context.getResources().getColor(R.color.public_theme_color_normal));
		}
		else if(order.getOrder_status_code().equals(shippedStatus)){
			holder.tvTradeType.setTextColor(context.getResources().getColor(R.color.public_theme_color_normal));
		}
		else if(order.getOrder_status_code().equals(finishedStatus)){
			holder.tvTradeType.setTextColor(context.getResources().getColor(R.color.my_black));
		}
		else if(order.getOrder_status_code().equals("canceled")){
			holder.tvTradeType.setTextColor(context.getResources().getColor(R.color.my_dark));
		}else{
			holder.tvTradeType.setTextColor(context.getResources().getColor(R.color.public_theme_color_normal));
		}

		//立即付款/再次购买
		if(order.getOrder_status().equals("0")){
			// Only an order_status of exactly "0" gets the pay-now text; every other value gets
			// the buy-again text.
			holder.tvTradeAction.setText(resources.getString(R.string.order_paynow));
		}else{
			holder.tvTradeAction.setText(resources.getString(R.string.trade_buy_again));
		}
		//是否显示确认收货
		if(order.getOrder_status_code().equals(shippedStatus)){
			// Both branches set visibility because rows are reused: without the GONE case, a row
			// that showed a shipped order would keep its receipt button when rebound to another
			// order. The comment button below follows the same rule for finished orders.
			holder.tvTradeReceive.setVisibility(View.VISIBLE);
		}else{
			holder.tvTradeReceive.setVisibility(View.GONE);
		}
		//是否显示评价
		if(order.getOrder_status_code().equals(finishedStatus)){
			holder.tvTradeComment.setVisibility(View.VISIBLE);
		}else{
			holder.tvTradeComment.setVisibility(View.GONE);
		}

		// One goods item fills the single block, more than one fills the horizontal list, and an
		// empty list hides both areas.
		if (order.getGoods_list().size()==1) {
			holder.llSingleTradeGoods.setVisibility(View.VISIBLE);
			holder.llMultipleTradeGoods.setVisibility(View.GONE);

			holder.tvSingleTradeGoods.setText(order.getGoods_list().get(0).getName());

			// Null or empty attributes hide the spec line rather than leaving the previous row's
			// text in place.
			if (!TextUtils.isEmpty(order.getGoods_list().get(0).getAttr())) {
				holder.tvSingleTradeGoodsSpec.setVisibility(View.VISIBLE);
				holder.tvSingleTradeGoodsSpec.setText(order.getGoods_list().get(0).getAttr());
			}else {
				holder.tvSingleTradeGoodsSpec.setVisibility(View.GONE);
			}

			ImageLoader2.getInstance(context).displayImage(holder.ivSingleTradeGoods,order.getGoods_list().get(0).getImg().getThumb());

		}
		else if (order.getGoods_list().size()>1) {
			holder.llSingleTradeGoods.setVisibility(View.GONE);
			holder.llMultipleTradeGoods.setVisibility(View.VISIBLE);

			// A new layout manager and goods adapter are created on every bind, replacing whatever
			// a reused row's RecyclerView held before.
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
			linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			holder.rlvTradeGoods.setLayoutManager(linearLayoutManager);

			goodsAdapter = new TradeGoodsAdapter(this.context,order.getGoods_list());

			holder.rlvTradeGoods.setAdapter(goodsAdapter);

			// Goods clicks are routed with this row's position.
			goodsAdapter.setOnItemClickListener(new TradeGoodsItemListener(this,position));


		}else {
			holder.llSingleTradeGoods.setVisibility(View.GONE);
			holder.llMultipleTradeGoods.setVisibility(View.GONE);
		}

		//store enter
		holder.llTradeSellerEnter.setOnClickListener(new SellerEnterClickListener(this,order));
		//open order detail page
		holder.llTradeItem.setOnClickListener(new TradeItemClickListener(this,position));
		//feature button
		holder.tvTradeAction.setOnClickListener(new TradeActionClickListener(this,position));
		// Like the listeners above, these are recreated on each bind so they act on this row's
		// position, not the one the view was first built for.
		holder.tvTradeComment.setOnClickListener(new TradeCommentClickListener(this,position));
		holder.tvTradeReceive.setOnClickListener(new TradeReceiveClickListener(this,position));

		return convertView;
	}

	/**
	 * Example: a "shipped" order sets statusFlag to 3. The method then passes order_id, the pay
	 * code from getOrder_info() and that flag to OrderDetailActivity. The activity is started for
	 * a result with request code 1, so the hosting Activity can react when it closes.
	 */
	final void openOrderDetail(int position){
		String status = orders.get(position).getOrder_status_code();
		// statusFlag is set just before it is read into the intent, so it always reflects this
		// order.
		setFlagFromStatus(status);

		Intent intent = new Intent(context,OrderDetailActivity.class);
		intent.putExtra("order_id", orders.get(position).getOrder_id());
		intent.putExtra("pay_code", orders.get(position).getOrder_info().getPay_code());
		intent.putExtra("flag", statusFlag);
		DebugLog.info("===flag===" + statusFlag);
		DebugLog.info("===position===" + position);
		((Activity)context).startActivityForResult(intent, 1);
	}
	OnItemClickListener listener=null;
	public interface OnItemClickListener{
		void onItemClick(View view, int position);
	}
	public void setListener(OnItemClickListener listene){
		listener=listene;
	}


	/**
	 * 根据订单状态设置标识
	 * 待付款订单 标识1
	 * 待发货订单 标识2
	 * 待收货订单 标识3
	 * 已完成订单 标识4
	 */
	private void setFlagFromStatus(String status){

		// Any code outside the four, such as "canceled", yields 0; a null status throws, since
		// equals is called on it.
		if(status.equals(awaitPayStatus)){
			statusFlag = 1;
		}else if(status.equals(awaitShipStatus)){
			statusFlag = 2;
		}else if(status.equals(shippedStatus)){
			statusFlag = 3;
		}else if(status.equals(finishedStatus)){
			statusFlag = 4;
		}else{
			statusFlag = 0;
		}
	}

	static class ViewHolder{
		@BindView(R.id.tv_trade_cost)
		TextView tvTradeCost;
		@BindView(R.id.rlv_trade_goods)
		RecyclerView rlvTradeGoods;
		@BindView(R.id.tv_single_trade_goods_spec)
		TextView tvSingleTradeGoodsSpec;
		@BindView(R.id.ll_multiple_trade_goods)
		LinearLayout llMultipleTradeGoods;
		@BindView(R.id.ll_single_trade_goods)
		LinearLayout llSingleTradeGoods;
		@BindView(R.id.tv_trade_seller_name)
		TextView tvTradeSellerName;
		@BindView(R.id.iv_single_trade_goods)
		ImageView ivSingleTradeGoods;
		@BindView(R.id.tv_trade_receive)
		TextView tvTradeReceive;
		@BindView(R.id.ll_trade_item)
		LinearLayout llTradeItem;
		@BindView(R.id.tv_trade_type)
		TextView tvTradeType;
		@BindView(R.id.tv_trade_comment)
		TextView tvTradeComment;
		@BindView(R.id.tv_trade_action)
		TextView tvTradeAction;
		@BindView(R.id.tv_single_trade_goods)
		TextView tvSingleTradeGoods;
		@BindView(R.id.ll_trade_seller_enter)
		LinearLayout llTradeSellerEnter;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
