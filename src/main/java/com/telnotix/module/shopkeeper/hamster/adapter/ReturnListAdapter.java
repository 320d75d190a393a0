/*
 * Fills a ListView of return orders, one row per OrderItem, from a list the caller owns. getView
 * reuses recycled rows through a ViewHolder stored in the view tag. It then resets each row from
 * the order: divider, status-dependent more icon, contact, status, time, order number, a coloured
 * quantity and amount line, and the single-goods block. Clicks on the more icon or the row go to
 * one optional listener with the row position.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.module.shopkeeper.hamster.model.OrderItem;
import com.telnotix.module.shopkeeper.util.ImageHelper;
import com.meltarix.android.fydj.R;

import java.util.List;

public class ReturnListAdapter extends BaseAdapter
{
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Held by reference, so changes the caller makes to this list show up once the adapter is told
	 * the data changed; getCount does not guard against a null list.
	 */
	public List<OrderItem> orders;
	/**
	 * Resolved once in the constructor and reused for every row instead of being looked up on each
	 * getView call.
	 */
	private final String prefixText;
	private final String suffixText;
	OnReturnItemClickListener itemClickListener = null;

	
	/**
	 * Delegates to getOrder, so an index outside the list fails the same way as List.get.
	 */
	public Object getItem(int arg0) {
		return getOrder(arg0);
	};
	
	public ReturnListAdapter(Context context, List<OrderItem> orders) {

		this.context = context;
		inflater = LayoutInflater.from(context);
		this.orders = orders;
		prefixText = this.context.getResources().getString(R.string.sk_orderlist_str1);
		suffixText = this.context.getResources().getString(R.string.sk_orderlist_str2);
	}

	public int getCount() {
		return orders.size();
	}

	public OrderItem getOrder(int pos) {
		return orders.get(pos);
	}

	/**
	 * The row id is just the position, so ids do not stay with an order when the list is
	 * reordered.
	 */
	public long getItemId(int index) {
		return index;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means no recycled row exists: the row is inflated and its holder is
		// stored in the tag, and a recycled row gets its holder back from that tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.sk_item_orderlist, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		OrderItem order = orders.get(position);

		// The top divider is hidden on the first row only; both branches set visibility because a
		// recycled row may keep the state of its previous position.
		if(position == 0){
			viewHolder.firstView.setVisibility(View.GONE);
		}else {
			viewHolder.firstView.setVisibility(View.VISIBLE);
		}

		//不显示有退款按钮(交易完成 or 已退款)
		if(order.getStatus().equals("refunded") || order.getStatus().equals("finished")){
			// Orders with status "refunded" or "finished" hide the more icon; any other status
			// shows it, which resets recycled rows.
			viewHolder.ivOrderlistMore.setVisibility(View.GONE);
		}else{
			viewHolder.ivOrderlistMore.setVisibility(View.VISIBLE);
		}


		viewHolder.tvOrderlistContact.setText(order.getContact());
		viewHolder.tvOrderlistStatus.setText(order.getStatusLabel());
		viewHolder.tvOrderlistTime.setText(order.getOrderTime());
		viewHolder.tvOrderlistSn.setText(order.getOrderSn());
		// getAmount must be non-null when getGoods is, as it is dereferenced below.
		if (order.getGoods() != null) {
		String text = prefixText + order.getGoods().getGoodsNumber() + suffixText + order.getGoods().getAmount();
		// The coloured part starts where the amount starts. For example, a 2-char prefix, goods
		// number 3 and a 4-char suffix give "PP3SSSS12.50", so startIndex = 2 + 4 + 1 = 7 and
		// endIndex = 7 + 5 = 12, the end of the text.
		int startIndex = prefixText.length() + suffixText.length()+("" + order.getGoods().getGoodsNumber()).length();
		int endIndex = startIndex+order.getGoods().getAmount().length();
		SpannableString spannableString = new SpannableString(text);
		// SPAN_EXCLUSIVE_EXCLUSIVE colours only the amount characters and does not stretch to text
		// inserted at either edge.
		spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.new_textColor)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		viewHolder.tvOrderlistNumCost.setText(spannableString);
		} else {
			// Clears the line for orders without goods, so a recycled row does not keep the
			// previous order's quantity and amount.
			viewHolder.tvOrderlistNumCost.setText("");
		}
		
		if (order.getGoods() !=null)
		{
			//只有一个商品
			viewHolder.llSingleOrderlistGoods.setVisibility(View.VISIBLE);
			viewHolder.llMultipleOrderlistGoods.setVisibility(View.GONE);
			viewHolder.tvTradeOrderlistName.setText(order.getGoods().getGoodsName());
			// The thumbnail is loaded into the single-goods image; getImg() is dereferenced, so
			// goods with a null image would fail here.
			ImageHelper.getInstance().displayImage2(viewHolder.ivSingleOrderlistGoods, order.getGoods().getImg().getThumb());
		}else
		{
			//没有商品或者多种商品
			viewHolder.llSingleOrderlistGoods.setVisibility(View.GONE);
			// With no goods, both goods blocks are hidden.
			viewHolder.llMultipleOrderlistGoods.setVisibility(View.GONE);
		}
		
		// A new listener is set on every bind so that the position it reports belongs to the row
		// now shown, not to the row this recycled view showed before.
		viewHolder.ivOrderlistMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(itemClickListener != null){
					itemClickListener.onItemClick(v,position);
				}
			}
		});
		
		viewHolder.llOrderlistItem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(itemClickListener != null){
					itemClickListener.onItemClick(v,position);
				}
			}
		});
		
		return convertView;
	}

	/**
	 * A null listener is allowed; both click handlers check for null before calling it.
	 */
	public void setOnItemClickListener(OnReturnItemClickListener listener)
	{
		this.itemClickListener = listener;
	}
	
	public interface OnReturnItemClickListener
	{
		public void onItemClick(View view,int position);
	}
	
	static class ViewHolder {
		@BindView(R.id.first_view)
        View firstView;
		@BindView(R.id.tv_orderlist_contact)
		TextView tvOrderlistContact;
		@BindView(R.id.iv_orderlist_deal)
		ImageView ivOrderlistDeal;
		@BindView(R.id.tv_orderlist_status)
		TextView tvOrderlistStatus;
		@BindView(R.id.tv_orderlist_time)
		TextView tvOrderlistTime;
		@BindView(R.id.tv_orderlist_sn)
		TextView tvOrderlistSn;
		@BindView(R.id.iv_single_orderlist_goods)
		ImageView ivSingleOrderlistGoods;
		@BindView(R.id.tv_trade_orderlist_name)
		TextView tvTradeOrderlistName;
		@BindView(R.id.ll_single_orderlist_goods)
		LinearLayout llSingleOrderlistGoods;
		@BindView(R.id.rlv_orderlist_goods)
		RecyclerView rlvOrderlistGoods;
		@BindView(R.id.ll_multiple_orderlist_goods)
		LinearLayout llMultipleOrderlistGoods;
		@BindView(R.id.tv_orderlist_num_cost)
		TextView tvOrderlistNumCost;
		@BindView(R.id.iv_orderlist_more)
		ImageView ivOrderlistMore;
		@BindView(R.id.ll_orderlist_item)
		LinearLayout llOrderlistItem;

		ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
	}
}
