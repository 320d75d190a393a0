/*
 * Supplies rows for a list of orders that can be grabbed, one row per OrderInfo in the shared
 * items list. getView reuses a recycled row through the ViewHolder kept in its tag. It shows the
 * bottom divider only on the last row and fills the address, phone and distance text. It also
 * attaches a fresh GrabClickListener carrying the row's position to the grab button.
 */
package com.telnotix.module.dispatch.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.module.dispatch.model.OrderInfo;
import com.telnotix.utils.GeoUtil;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 配送抢单列表
 */


public class DispatchGrabSingleListAdapter extends BaseAdapter{
    private Context context;
    /**
     * Held by reference, not copied: adding or removing orders changes what getCount and getView
     * see, and the list must not be null.
     */
    public ArrayList<OrderInfo> items;

    private Resources resources;

    public DispatchGrabSingleListAdapter(Context context, ArrayList<OrderInfo> items) {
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
        return getDispatchItem(position);
    }

    public OrderInfo getDispatchItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift when orders are inserted or removed.
        return position;
    }

    static class ViewHolder {
        @BindView(R.id.tv_receive_address)
        TextView tvReceiveAddress;

        @BindView(R.id.tv_send_address)
        TextView tvSendAddress;

        @BindView(R.id.tv_grab)
        TextView tvGrab;

        @BindView(R.id.tv_dispatch_distance)
        TextView tvDispatchDistance;

        @BindView(R.id.bottom_divide_view)
        View bottomDivideView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OrderInfo mOrderInfo = items.get(position);
        ViewHolder holder = null;
        // First use of this row view: inflate the layout and store its holder in the tag, so later
        // recycled calls skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dispatch_item_grab_single_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Recycled rows keep their old visibility, so both branches must be set; with three
        // orders, positions 0 and 1 hide the divider and position 2 shows it.
        if (position == items.size() - 1) {
            holder.bottomDivideView.setVisibility(View.VISIBLE);
        } else {
            holder.bottomDivideView.setVisibility(View.GONE);
        }

        holder.tvReceiveAddress.setText(mOrderInfo.getAddressDetail());
        holder.tvSendAddress.setText(mOrderInfo.getMobile());
        // The label comes from a string resource, and the value from the order's discount, turned
        // into a string and passed to GeoUtil.formatDistance.
        holder.tvDispatchDistance.setText(resources.getString(R.string.dispatch_dispatch_distance)+ GeoUtil.formatDistance(""+mOrderInfo.getDiscount()));
        // A new listener is built on every bind, so the recycled button carries the current
        // position, not the one it showed before.
        holder.tvGrab.setOnClickListener(new GrabClickListener(this, position));//抢活接单
        return convertView;
    }

    OnItemClickListener listener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
