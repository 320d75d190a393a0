/*
 * Adapter for the list of orders waiting for pickup. It shares its OrderInfo list with the caller
 * and builds each row from the dispatch_item_wait_pickup_list layout, reusing rows through a
 * ViewHolder kept in the view tag. The constructor reads a stored location once. getView uses that
 * location to show each order's distance from it, builds the prefixed fee and distance texts from
 * string resources, and attaches a route listener and a receive-button listener.
 */
package com.telnotix.module.dispatch.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.LOCATION;
import com.telnotix.module.dispatch.model.OrderInfo;
import com.telnotix.utils.GeoUtil;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 待取货页面配送单列表页适配器
 */
public class DispatchWaitPickupAdapter extends BaseAdapter {


    Context context;
    public ArrayList<OrderInfo> items;

    /**
     * Set once in the constructor and never refreshed, so every distance in this adapter is
     * measured from where the stored location was at construction time.
     */
    private LOCATION location;

    @Override
    public Object getItem(int position) {
        return getDispatchItem(position);
    }

    private Resources resources;

    public DispatchWaitPickupAdapter(Context context, ArrayList<OrderInfo> items) {
        super();

        this.context = context;
        this.items = items;
        resources = context.getResources();
        // The location is read from stored preferences under the "sk_userInfo" and "location"
        // keys. If nothing is stored there, the fallback below is used instead.
        location = (LOCATION) SpUtils.getObject(context, "sk_userInfo", "location");
        // With no stored location, a fresh LOCATION is used so that the distance call below still
        // gets a non-null origin.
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        final ViewGroup parent) {

        ViewHolder holder;

        final OrderInfo item = items.get(position);

        // A null convertView means there is nothing to reuse, so the row is inflated and its
        // holder is kept as the tag. Otherwise the earlier holder is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.dispatch_item_wait_pickup_list, null);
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
        // Only the exact string "grab" chooses the grab icon; every other value, including an
        // empty string, chooses the system-dispatch icon. A null there throws.
        if(item.getPayTime().equals("grab")){//抢单的
            holder.ivDispatchType.setImageResource(R.drawable.dispatch_icon_grab_single_item_topright);
        }else{//系统指派的
            holder.ivDispatchType.setImageResource(R.drawable.dispatch_icon_system_dispatch_item_topright);
        }


        holder.tvOrderPayType.setText(item.getConsigneeName());
        holder.tvOrderSn.setText(item.getGoodsCount());
        holder.tvOrderTime.setText(item.getRemark());
        holder.tvCustomerName.setText(item.getStatusText());
        holder.tvCustomerPhone.setText(item.getPayStatus());


        // The row shows the resource prefix followed by the value that GeoUtil.distanceBetween
        // returns for the stored location and the order's shipping location.
        holder.tvDispatchAwayMe.setText(resources.getString(R.string.dispatch_from_me_distance) + GeoUtil.distanceBetween(location, item.getShippingLocation()));
        holder.tvExpectReceiveTime.setText(item.getTotalFee());
        holder.tvSendAddress.setText(item.getMobile());
        holder.tvReceiveAddress.setText(item.getAddressDetail());
        holder.tvProductFee.setText(resources.getString(R.string.dispatch_product_fee_with_colone) + item.getStatusCode());
        // Combines two labelled parts with a full-width comma between them: the distance prefix
        // plus getDiscount converted to a string and passed to formatDistance, then the fee prefix
        // plus getGoodsDesc.
        holder.tvDispatchDistanceAndFee.setText(resources.getString(R.string.dispatch_dispatch_distance_with_colone) + GeoUtil.formatDistance(item.getDiscount()+"")+"，"+resources.getString(R.string.dispatch_dispatch_fee_with_colone)+item.getGoodsDesc());
        // The route listener gets both the adapter and this row's item. New listeners are created
        // on each call, so recycled rows never keep a stale item.
        holder.tvWatchRoute.setOnClickListener(new RouteClickListener(this, item));
        // Unlike the route listener, the receive listener is given only the adapter and not the
        // row's item.
        holder.btnReceive.setOnClickListener(new CaptureClickListener2(this));

        return convertView;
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
        @BindView(R.id.bottom_divide_view)
        View bottomDivideView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
