/*
 * Feeds a list view with one row per dispatch order from a search, choosing the row's panel from
 * the order's shipping value. getView inflates the row layout or reuses a recycled one, and caches
 * a ViewHolder whose fields are filled through ButterKnife. It then shows exactly one of three
 * panels (waiting for pickup, sending, or finished) and fills that panel's text from the OrderInfo
 * getters. The distance shown in the waiting panel is measured from a location that the
 * constructor reads once from shared storage. Click listeners are created fresh each time a row is
 * bound, so a recycled row never keeps the previous order.
 */
package com.telnotix.module.dispatch.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.LOCATION;
import com.telnotix.module.dispatch.model.OrderInfo;
import com.telnotix.utils.GeoUtil;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class DispatchSearchListAdapter extends BaseAdapter {

    /**
     * The adapter keeps the caller's list by reference, so changes the caller makes to it show up
     * on the next getCount or getView. A null list makes getCount throw.
     */
    public ArrayList<OrderInfo> items;
    Context context;
    /**
     * This is read only in the constructor. A location stored later has no effect on an adapter
     * that already exists.
     */
    private LOCATION location;
    private Resources resources;


    /**
     * Resources and the stored location are fetched once here, so getView does not read storage
     * for each row.
     */
    public DispatchSearchListAdapter(Context context, ArrayList<OrderInfo> items) {
        this.context = context;
        this.items = items;

        resources = context.getResources();
        location = (LOCATION) SpUtils.getObject(context, "sk_userInfo", "location");
        // When nothing is stored, an empty LOCATION is used. This keeps GeoUtil.distanceBetween
        // from ever receiving a null origin.
        if (location == null) {
            location = new LOCATION();
        }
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
        // The id is just the row position, so it does not follow an order when the list is
        // reordered or filtered.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getDispatchItem(position);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        final OrderInfo item = items.get(i);
        if (view == null) {
            // The row is inflated with a null parent, so any layout_* attributes on the layout's
            // root are not applied to the row.
            view = LayoutInflater.from(context).inflate(R.layout.dispatch_item_search_list, null);
            holder = new ViewHolder(view);
            // The holder is stored as the tag so a recycled view can skip the id lookups in the
            // else branch.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Only the final row shows the bottom divider. With 5 items, position 4 shows it and
        // positions 0 to 3 hide it. A recycled view that was once last is therefore reset.
        if (i == items.size() - 1) {
            holder.bottomDivideView.setVisibility(View.VISIBLE);
        } else {
            holder.bottomDivideView.setVisibility(View.GONE);
        }
        // The shipping value picks the panel. Each branch sets all three panel visibilities,
        // because a recycled row may have shown a different panel before.
        if ("wait_pickup".equals(item.getShippingNo())) {//待取货
            holder.flItemWaitPickup.setVisibility(View.VISIBLE);
            holder.flItemSending.setVisibility(View.GONE);
            holder.flItemHistory.setVisibility(View.GONE);
            // getPayTime is dereferenced here, so it must be non-null for wait_pickup and
            // wait_shipping orders. The value "grab" selects the grab icon, and any other value
            // selects the system-dispatch icon.
            if(item.getPayTime().equals("grab")){
                holder.ivDispatchType.setImageResource(R.drawable.dispatch_icon_grab_single_item_topright);
            }else{
                holder.ivDispatchType.setImageResource(R.drawable.dispatch_icon_system_dispatch_item_topright);
            }
            holder.tvOrderPayType.setText(item.getConsigneeName());
            holder.tvOrderSn.setText(item.getGoodsCount());
            holder.tvOrderTime.setText(item.getRemark());
            holder.tvCustomerName.setText(item.getStatusText());
            holder.tvCustomerPhone.setText(item.getPayStatus());
            // The label is joined directly with the distance from the stored location to the
            // order's shipping location.
            holder.tvDispatchAwayMe.setText(resources.getString(R.string.dispatch_from_me_distance) + GeoUtil.distanceBetween(location, item.getShippingLocation()));
            holder.tvExpectReceiveTime.setText(item.getTotalFee());
            holder.tvSendAddress.setText(item.getMobile());
            holder.tvReceiveAddress.setText(item.getAddressDetail());
            holder.tvProductFee.setText(resources.getString(R.string.dispatch_product_fee_with_colone) + item.getStatusCode());
            //tvDispatchDistanceAndFee维表地址距离和配送费
            holder.tvDispatchDistanceAndFee.setText(resources.getString(R.string.dispatch_dispatch_distance_with_colone)
                    + GeoUtil.formatDistance("" + item.getDiscount()) + "，"
                    + resources.getString(R.string.dispatch_dispatch_fee_with_colone) + item.getGoodsDesc());

            // The route listener receives this row's item, while the receive button's listener
            // gets only the adapter. New listeners replace those from any earlier use of a
            // recycled row.
            holder.tvWatchRoute.setOnClickListener(new SearchRouteClickListener(this,item));
            holder.btnReceive.setOnClickListener(new CaptureClickListener(this));

        } else if ("wait_shipping".equals(item.getShippingNo())) {//配送中

            holder.flItemWaitPickup.setVisibility(View.GONE);
            holder.flItemSending.setVisibility(View.VISIBLE);
            holder.flItemHistory.setVisibility(View.GONE);
            if(item.getPayTime().equals("grab")){
                holder.ivDispatchType2.setImageResource(R.drawable.dispatch_icon_grab_single_item_topright);
            }else{
                holder.ivDispatchType2.setImageResource(R.drawable.dispatch_icon_system_dispatch_item_topright);
            }
            holder.tvOrderPayType2.setText(item.getConsigneeName());
            holder.tvOrderSn2.setText(item.getGoodsCount());
            holder.tvExpectReceiveTime2.setText(item.getTotalFee());
            holder.tvSendAddress2.setText(item.getMobile());

            // This panel uses the second set of views (the ones ending in 2), which is separate
            // from the wait-pickup panel's views.
            holder.tvWatchRoute2.setOnClickListener(new SearchRouteCopyClickListener(this,item));
            holder.llSendingDetail.setOnClickListener(new SearchDetailClickListener(this,item));

        } else if("finished".equals(item.getShippingNo())){//历史订单

            holder.flItemWaitPickup.setVisibility(View.GONE);
            holder.flItemSending.setVisibility(View.GONE);
            holder.flItemHistory.setVisibility(View.VISIBLE);

            // Only the finished panel uses llHistoryItem as its click target, and its listener
            // also receives this row's item.
            holder.llHistoryItem.setOnClickListener(new SearchDetailCopyClickListener(this,item));
            holder.tvInfoType.setText(item.getGoodsCount());
            holder.tvHistoryFee.setText(item.getGoodsDesc());
            holder.tvHistoryCreateTime.setText(item.getDeliveryDate());
            holder.dispatchHistorySellerAddress.setText(item.getAddressDetail());
            holder.dispatchHistoryConsigneeAddress.setText(item.getMobile());
            holder.dispatchHistoryOrderState.setText(item.getShippingCompany());

        }
        // When the shipping value matches none of the three branches, no panel visibility, text or
        // listener is changed. The row then shows whatever the recycled view last displayed, or
        // the inflated defaults for a new view.
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_order_sn)
        TextView tvOrderSn;
        @BindView(R.id.tv_order_pay_type)
        TextView tvOrderPayType;
        @BindView(R.id.tv_receive_address)
        TextView tvReceiveAddress;
        @BindView(R.id.tv_send_address)
        TextView tvSendAddress;
        @BindView(R.id.tv_dispatch_away_me)
        TextView tvDispatchAwayMe;
        @BindView(R.id.tv_watch_route)
        TextView tvWatchRoute;
        @BindView(R.id.tv_customer_name)
        TextView tvCustomerName;
        @BindView(R.id.tv_customer_phone)
        TextView tvCustomerPhone;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_expect_receive_time)
        TextView tvExpectReceiveTime;
        @BindView(R.id.tv_product_fee)
        TextView tvProductFee;
        @BindView(R.id.tv_dispatch_distance_and_fee)
        TextView tvDispatchDistanceAndFee;
        @BindView(R.id.btn_receive)
        Button btnReceive;
        @BindView(R.id.iv_dispatch_type)
        ImageView ivDispatchType;
        @BindView(R.id.fl_item_wait_pickup)
        FrameLayout flItemWaitPickup;
        @BindView(R.id.tv_order_sn2)
        TextView tvOrderSn2;
        @BindView(R.id.tv_order_pay_type2)
        TextView tvOrderPayType2;
        @BindView(R.id.tv_send_address2)
        TextView tvSendAddress2;
        @BindView(R.id.tv_watch_route2)
        TextView tvWatchRoute2;
        @BindView(R.id.tv_expect_receive_time2)
        TextView tvExpectReceiveTime2;
        @BindView(R.id.ll_sending_detail)
        LinearLayout llSendingDetail;
        @BindView(R.id.iv_dispatch_type2)
        ImageView ivDispatchType2;
        @BindView(R.id.fl_item_sending)
        FrameLayout flItemSending;
        @BindView(R.id.tv_info_type)
        TextView tvInfoType;
        @BindView(R.id.tv_history_fee)
        TextView tvHistoryFee;
        @BindView(R.id.tv_history_create_time)
        TextView tvHistoryCreateTime;
        @BindView(R.id.dispatch_history_seller_address)
        TextView dispatchHistorySellerAddress;
        @BindView(R.id.dispatch_history_consignee_address)
        TextView dispatchHistoryConsigneeAddress;
        @BindView(R.id.dispatch_history_order_state)
        TextView dispatchHistoryOrderState;
        @BindView(R.id.ll_history_item)
        LinearLayout llHistoryItem;
        @BindView(R.id.fl_item_history)
        FrameLayout flItemHistory;
        @BindView(R.id.bottom_divide_view)
        View bottomDivideView;

        ViewHolder(View view) {
            // Binding happens once per inflated row. Recycled rows reuse this holder through the
            // view tag, so they are not bound again.
            ButterKnife.bind(this, view);
        }
    }

}
