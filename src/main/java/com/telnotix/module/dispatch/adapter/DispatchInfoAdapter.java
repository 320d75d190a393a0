/*
 * Shows the dispatch info records, one row per OrderInfo in a list shared with the caller. getView
 * reuses rows through the ViewHolder stored in the tag, and chooses which of three divider lines
 * to show from the row's position. It fills the type, fee and time from the order and sets a fixed
 * state text. It also gives the whole row a fresh InfoClickListener holding its position.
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
 * 配送管理-信息记录
 */


public class DispatchInfoAdapter extends BaseAdapter{
    Context context;
    /**
     * Kept by reference: getCount and getView read it live, so it must not be null.
     */
    public ArrayList<OrderInfo> items;

    private Resources resources;

    public DispatchInfoAdapter(Context context, ArrayList<OrderInfo> items) {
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
        // First use of this row view: inflate the layout and store its holder in the tag, so
        // recycled calls reuse the looked-up views.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dispatch_item_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Recycled rows may carry a visible top line from before, so both branches must set it.
        if (position == 0) {
            holder.topDivideView.setVisibility(View.VISIBLE);
        } else {
            holder.topDivideView.setVisibility(View.GONE);
        }

        // The last row swaps the middle line for the bottom line, and a single order is also the
        // last row. With three orders, position 0 shows the top and middle lines, 1 shows the
        // middle only and 2 shows the bottom only.
        if (items.size() == 1 || position == items.size() - 1) {
            holder.middleDivideView.setVisibility(View.GONE);
            holder.bottomDivideView.setVisibility(View.VISIBLE);
        } else {
            holder.middleDivideView.setVisibility(View.VISIBLE);
            holder.bottomDivideView.setVisibility(View.GONE);
        }

        // Goods count goes to the type text, goods description to the fee and delivery date to the
        // time.
        holder.tvInfoType.setText(mOrderInfo.getGoodsCount());
        holder.tvInfoDistpatchFee.setText(mOrderInfo.getGoodsDesc());
        holder.tvInfoCreateTime.setText(mOrderInfo.getDeliveryDate());
        // Every row shows the same fixed state text, whatever the order holds.
        holder.tvInfoDispatchState.setText("交易成功");

        // Built per bind, so the recycled row reports the position it now shows.
        holder.lInfoItem.setOnClickListener(new InfoClickListener(this, position));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.top_divide_view)
        View topDivideView;
        @BindView(R.id.ll_info_item)//整个布局
        LinearLayout lInfoItem;
        @BindView(R.id.tv_info_type)//配送管理类型
        TextView tvInfoType;
        @BindView(R.id.tv_info_create_time)//配送时间点
        TextView tvInfoCreateTime;
        @BindView(R.id.tv_info_distpatch_fee)//配送费用
        TextView tvInfoDistpatchFee;
        @BindView(R.id.tv_info_dispatch_state)//配送状态
        TextView tvInfoDispatchState;
        @BindView(R.id.middle_divide_view)//中间分隔线
        View middleDivideView;
        @BindView(R.id.bottom_divide_view)//底部横线
        View bottomDivideView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
