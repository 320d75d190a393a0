/*
 * Builds the rows of the dispatch history list from a shared list of OrderInfo, one row per entry.
 * getView inflates a row once and keeps its ViewHolder in the view tag for reuse. It then sets the
 * dividers by position and makes the whole row clickable through a HistoryClickListener that knows
 * the position. Finally it copies six order fields into the text views.
 */
package com.telnotix.module.dispatch.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.module.dispatch.model.OrderInfo;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 配送历史记录
 */


public class DispatchHistoryAdapter extends BaseAdapter{
    Context context;
    /**
     * The caller's list is kept by reference; getCount reads its size on each call, so changes
     * show after the adapter is notified.
     */
    public ArrayList<OrderInfo> items;

    private Resources resources;

    public DispatchHistoryAdapter(Context context, ArrayList<OrderInfo> items) {
        this.context = context;
        this.items = items;
        resources = context.getResources();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OrderInfo mOrderInfo = items.get(position);
        ViewHolder holder = null;
        // Inflated with no parent, so the row is not attached here; the list view adds it when
        // getView returns.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dispatch_item_history, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the first row shows the top line, and recycled rows need the else branch to hide a
        // line left from earlier use; with four orders, only position 0 shows it.
        if (position == 0) {
            holder.topDivideView.setVisibility(View.VISIBLE);
        } else {
            holder.topDivideView.setVisibility(View.GONE);
        }

        // The bottom line is shown on every row, so rows stack with one line between each.
        holder.bottomDivideView.setVisibility(View.VISIBLE);

        // A new listener per bind keeps the click tied to the current position when the row view
        // is recycled.
        holder.llHistoryItem.setOnClickListener(new HistoryClickListener(this, position));
        // Fields map as bound: goods count to the type text, goods description to the fee,
        // delivery date to the time, address detail to the seller address, mobile to the consignee
        // address and shipping company to the state.
        holder.tvInfoType.setText(items.get(position).getGoodsCount());
        holder.tvHistoryFee.setText(items.get(position).getGoodsDesc());
        holder.tvHistoryCreateTime.setText(items.get(position).getDeliveryDate());
        holder.dispatchHistorySellerAddress.setText(items.get(position).getAddressDetail());
        holder.dispatchHistoryConsigneeAddress.setText(items.get(position).getMobile());
        holder.dispatchHistoryOrderState.setText(items.get(position).getShippingCompany());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.top_divide_view)
        View topDivideView;
        @BindView(R.id.ll_history_item)//整个Item
        LinearLayout llHistoryItem;
        @BindView(R.id.tv_info_type)//商品类型
        TextView tvInfoType; //商品类型
        @BindView(R.id.tv_history_fee)//费用
        TextView tvHistoryFee;//费用
        @BindView(R.id.tv_history_create_time)//成交时间
        TextView tvHistoryCreateTime;//成交时间
        @BindView(R.id.dispatch_history_seller_address)//卖家地址
        TextView dispatchHistorySellerAddress;//卖家地址
        @BindView(R.id.dispatch_history_consignee_address)//收货地址
        TextView dispatchHistoryConsigneeAddress;//收货地址
        @BindView(R.id.dispatch_history_order_state)//配送状态
        TextView dispatchHistoryOrderState;//配送状态
        @BindView(R.id.bottom_divide_view)//底部横线
        View bottomDivideView;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
