/*
 * Draws an order's status history as a vertical timeline, one row per OrderStatus. getView maps
 * each status code to an icon. For most codes, position 0 gets the plain icon with its upper line
 * hidden, and later rows get the _gray icon with the line shown. The last row hides its lower
 * line. A row whose code is express_user_pickup also shows a contact button, and a click on it
 * passes that row's position to the listener given to setItemClickListener.
 */
package com.telnotix.module.orders.adapter;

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

import com.telnotix.base.model.OrderStatus;
import com.meltarix.android.fydj.R;

import java.util.List;

public class OrderDetailStatusAdapter extends BaseAdapter {

    /**
     * Built from the context once in the constructor and reused for every new row.
     */
    private LayoutInflater inflater;

    private Resources resources;
    private Context context;

    public List<OrderStatus> statuses;

    @Override
    public Object getItem(int position) {
        // Delegates to getStatus, which returns the same item typed as OrderStatus.
        return getStatus(position);
    }

    public OrderDetailStatusAdapter(Context context, List<OrderStatus> statuses) {
        this.context = context;
        this.statuses = statuses;
        inflater = LayoutInflater.from(context);

        resources = context.getResources();
    }

    @Override
    public int getCount() {
        return statuses.size();
    }

    public OrderStatus getStatus(int position) {
        return statuses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than statuses.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderStatus status = statuses.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // New row only: the holder goes into the tag so recycled rows reuse their bound views.
            convertView = inflater.inflate(R.layout.order_detail_status_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // finished and cancel set their icon and hide the upper line at any position, so they
        // never get a gray icon; a code that matches none of the branches keeps the icon and upper
        // line the recycled row last had.
        if ("finished".equals(status.getStatus())) {//已完成
            holder.ivStatus.setImageResource(R.drawable.icon_orderdetail_status5);
            holder.lineTop.setVisibility(View.INVISIBLE);
        }

        // Each branch from here follows one pattern: shipping at position 0 uses
        // icon_orderdetail_status3 with the upper line hidden, and at position 2 it uses
        // icon_orderdetail_status3_gray with the line shown.
        if ("shipped".equals(status.getStatus())) {//已配送
            if (position == 0) {
                holder.ivStatus.setImageResource(R.drawable.icon_orderdetail_status4);
                holder.lineTop.setVisibility(View.INVISIBLE);
            } else {
                holder.ivStatus.setImageResource(R.drawable.icon_orderdetail_status4_gray);
                holder.lineTop.setVisibility(View.VISIBLE);
            }
        }

        if ("shipping".equals(status.getStatus())) {//配送中
            if (position == 0) {
                holder.ivStatus.setImageResource(R.drawable.icon_orderdetail_status3);
                holder.lineTop.setVisibility(View.INVISIBLE);
            } else {
                holder.ivStatus.setImageResource(R.drawable.icon_orderdetail_status3_gray);
                holder.lineTop.setVisibility(View.VISIBLE);
            }
        }

        // payed and unpay share the same icon pair, so the timeline shows both codes alike.
        if ("payed".equals(status.getStatus())) {//已付款
            if (position == 0) {
                holder.ivStatus.setImageResource(R.drawable.icon_orderdetail_status2);
                holder.lineTop.setVisibility(View.INVISIBLE);
            } else {
                holder.ivStatus.setImageResource(R.drawable.icon_orderdetail_status2_gray);
                holder.lineTop.setVisibility(View.VISIBLE);
            }
        }

        if ("unpay".equals(status.getStatus())) {//未付款
            if (position == 0) {
                holder.ivStatus.setImageResource(R.drawable.icon_orderdetail_status2);
                holder.lineTop.setVisibility(View.INVISIBLE);
            } else {
                holder.ivStatus.setImageResource(R.drawable.icon_orderdetail_status2_gray);
                holder.lineTop.setVisibility(View.VISIBLE);
            }
        }

        if ("place_order".equals(status.getStatus())) {//订单已提交
            if (position == 0) {
                holder.ivStatus.setImageResource(R.drawable.icon_orderdetail_status1);
                holder.lineTop.setVisibility(View.INVISIBLE);
            } else {
                holder.ivStatus.setImageResource(R.drawable.icon_orderdetail_status1_gray);
                holder.lineTop.setVisibility(View.VISIBLE);
            }
        }

        // confirm_receipt uses the status5 icon like finished, but unlike finished it switches to
        // the gray icon below position 0.
        if ("confirm_receipt".equals(status.getStatus())) {//已完成
            if (position == 0) {
                holder.ivStatus.setImageResource(R.drawable.icon_orderdetail_status5);
                holder.lineTop.setVisibility(View.INVISIBLE);
            } else {
                holder.ivStatus.setImageResource(R.drawable.icon_orderdetail_status5_gray);
                holder.lineTop.setVisibility(View.VISIBLE);
            }
        }

        // Its else branch also runs for every other code, so the contact button shows only for
        // express_user_pickup and a recycled row never keeps a button from its old status.
        if ("express_user_pickup".equals(status.getStatus())) {//已取货
            holder.ivContactCourier.setVisibility(View.VISIBLE);
            if (position == 0) {
                holder.ivStatus.setImageResource(R.drawable.icon_orderdetail_status4);
                holder.lineTop.setVisibility(View.INVISIBLE);
            } else {
                holder.ivStatus.setImageResource(R.drawable.icon_orderdetail_status4_gray);
                holder.lineTop.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ivContactCourier.setVisibility(View.GONE);
        }

        // merchant_process shares the status3 icon pair with shipping.
        if ("merchant_process".equals(status.getStatus())) {//备货中
            if (position == 0) {
                holder.ivStatus.setImageResource(R.drawable.icon_orderdetail_status3);
                holder.lineTop.setVisibility(View.INVISIBLE);
            } else {
                holder.ivStatus.setImageResource(R.drawable.icon_orderdetail_status3_gray);
                holder.lineTop.setVisibility(View.VISIBLE);
            }
        }

        if ("cancel".equals(status.getStatus())) {// 已取消
            holder.ivStatus.setImageResource(R.drawable.icon_orderdetail_status6);
            holder.lineTop.setVisibility(View.INVISIBLE);
        }

        // Only the last row hides its lower line, e.g. with 4 statuses position 3 hides it and
        // positions 0 to 2 show it; with a single handled status the one row has both lines
        // hidden.
        if (position == statuses.size() - 1) {
            holder.lineBottom.setVisibility(View.INVISIBLE);
        } else {
            holder.lineBottom.setVisibility(View.VISIBLE);
        }

        holder.tvLogStatus.setText(status.getOrderStatus());
        holder.tvLogTime.setText(status.getTime());
        holder.tvLogText.setText(status.getMessage());
        // A new listener on each bind keeps the position in step with a recycled row; it is
        // attached even when the button is hidden.
        holder.ivContactCourier.setOnClickListener(new ContactCourierListener(position));

        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; ButterKnife.bind fills all nine fields and
     * fails if an id is missing from the layout.
     */
    static class ViewHolder {
        @BindView(R.id.line_top) View lineTop;
        @BindView(R.id.line_bottom) View lineBottom;
        @BindView(R.id.iv_status) ImageView ivStatus;
        @BindView(R.id.iv_status_bg) ImageView ivStatusBg;
        @BindView(R.id.iv_contact_courier) ImageView ivContactCourier;
        @BindView(R.id.ll_status_bg) LinearLayout llStatusBg;
        @BindView(R.id.tv_log_status) TextView tvLogStatus;
        @BindView(R.id.tv_log_time) TextView tvLogTime;
        @BindView(R.id.tv_log_text) TextView tvLogText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Null until setItemClickListener is called; ContactCourierListener ignores clicks while it is
     * null.
     */
    OnItemClickListener itemClickListener = null;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the clicked contact button and the row position it was bound to.
         */
        void onItemClick(View v, int position);
    }

    class ContactCourierListener implements View.OnClickListener {
        private int position;

        public ContactCourierListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }
}
