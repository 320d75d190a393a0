/*
 * Adapter for the list of orders being delivered. It serves OrderInfo items from a list it shares
 * with its caller. For each row it inflates or reuses the dispatch_item_sending_list layout, binds
 * the row's views through ViewHolder and fills them from the item at that position. The holder is
 * kept in the row view's tag, so a recycled row skips view lookup. Taps on the route text and on
 * the detail area go to listeners that receive both this adapter and that row's item.
 */
package com.telnotix.module.dispatch.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.module.dispatch.model.OrderInfo;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 送货中页面配送单列表页适配器
 */
public class DispatchSendingAdapter extends BaseAdapter {


    Context context;
    /**
     * The list is held by reference, not copied. Changes made to it elsewhere show up on the next
     * getCount or getView, and an empty list gives zero rows.
     */
    public ArrayList<OrderInfo> items;


    @Override
    public Object getItem(int position) {
        return getDispatchItem(position);
    }

    private Resources resources;

    public DispatchSendingAdapter(Context context, ArrayList<OrderInfo> items) {
        super();

        this.context = context;
        this.items = items;
        resources = context.getResources();

    }

    @Override
    public int getCount() {
        return items.size();
    }

    public OrderInfo getDispatchItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items are inserted or
        // removed before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        final ViewGroup parent) {

        ViewHolder holder;

        final OrderInfo item = items.get(position);

        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder is stored as the tag. Otherwise the holder stored earlier is read back. Because
        // the parent passed to inflate is null, the layout's root params are not applied against
        // the list.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.dispatch_item_sending_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        //最后一项显示底部分隔条
        if (position == items.size() - 1) {
            holder.bottomDivideView.setVisibility(View.VISIBLE);
        } else {
            holder.bottomDivideView.setVisibility(View.GONE);
        }
        // Only the exact string "grab" selects the grab icon; any other value selects the
        // system-dispatch icon. equals is called on the returned value, so a null there throws
        // NullPointerException.
        if (item.getPayTime().equals("grab")) {//抢单的
            holder.ivDispatchType.setImageResource(R.drawable.dispatch_icon_grab_single_item_topright);
        } else {//系统指派的
            holder.ivDispatchType.setImageResource(R.drawable.dispatch_icon_system_dispatch_item_topright);
        }

        holder.tvOrderPayType.setText(item.getConsigneeName());
        holder.tvOrderSn.setText(item.getGoodsCount());
        holder.tvExpectReceiveTime.setText(item.getTotalFee());
        holder.tvSendAddress.setText(item.getMobile());
        // New listeners are created on every getView call, so a recycled row's taps act on the
        // item it shows now and not on an earlier one.
        holder.tvWatchRoute.setOnClickListener(new SendingRouteClickListener(this, item));
        /**
         * 进入详情的地方
         */
        holder.llSendingDetail.setOnClickListener(new SendingDetailClickListener(this, item));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_order_sn)
        TextView tvOrderSn;
        @BindView(R.id.tv_order_pay_type)
        TextView tvOrderPayType;
        @BindView(R.id.tv_send_address)
        TextView tvSendAddress;
        @BindView(R.id.tv_expect_receive_time)
        TextView tvExpectReceiveTime;
        @BindView(R.id.ll_sending_detail)
        LinearLayout llSendingDetail;
        @BindView(R.id.iv_dispatch_type)
        ImageView ivDispatchType;
        @BindView(R.id.tv_watch_route)
        TextView tvWatchRoute;
        @BindView(R.id.bottom_divide_view)
        View bottomDivideView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
