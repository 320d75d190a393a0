/*
 * Shows a list of COUPON records as red-packet rows with the bonus amount, shop name, spending
 * condition, validity period and a received marker. getView inflates a row and makes its
 * fixed-size divider bitmap only when no recycled view is passed in; otherwise it reuses the
 * holder kept in the view's tag. Every bind then resets the marker, the texts and two click
 * listeners for the current position. A separate OnButtonClickListener can be registered through
 * setOnButtonClickListener. The coupon list is the caller's own object, held by reference.
 */
package com.telnotix.module.shops.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.COUPON;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SellerRedPacketAdapter extends BaseAdapter {

    public ArrayList<COUPON> coupons;
    /**
     * Starts as null and is replaced only through setOnButtonClickListener.
     */
    OnButtonClickListener listener = null;
    private Context context;
    private Resources resources;

    @Override
    public Object getItem(int position) {
        return getCoupon(position);
    }

    public SellerRedPacketAdapter(Context c, ArrayList<COUPON> s) {
        this.context = c;
        this.coupons = s;
        resources = c.getResources();
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public COUPON getCoupon(int index) {
        return coupons.get(index);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        COUPON coupon = coupons.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.discount_redpacket_item, null);
            holder = new ViewHolder(convertView);
            // Unlike a screen-based size, this divider has a fixed width of dim212 and height of
            // dim14, so every row's bitmap is the same whatever the display. It is built once per
            // inflated row.
            Bitmap bit = BitmapFactory.decodeResource(resources, R.drawable.shop_red_packet_mid);
            holder.ivFillLine.setImageBitmap(ImageLoader2.createFillLineBitmap((int) resources.getDimension(R.dimen.dim212),
                    (int) resources.getDimension(R.dimen.dim14), bit));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A value of 0 hides the marker with INVISIBLE, which keeps its space so the row does not
        // shift. Both branches set visibility because a recycled row keeps the state of the coupon
        // it showed before.
        if (coupon.getReceived_coupon() == 0) {
            holder.ivRedPacket.setVisibility(View.INVISIBLE);
        } else {
            holder.ivRedPacket.setVisibility(View.VISIBLE);
        }
        holder.tvRedPacketAmount.setText(coupon.getBonus_amount());
        holder.tvSellerName.setText(coupon.getShop_name());
        // The #replace# marker in the request template becomes the request amount, then the bonus
        // amount and the yuan string are appended. For example, a request amount of 100 and a
        // bonus of 10 give the template with 100 in place, followed by 10, then the yuan string.
        holder.tvSellerDiscount.setText(resources.getString(R.string.seller_redpacket_request).replace("#replace#", coupon.getRequest_amount()) + coupon.getBonus_amount() + resources.getString(R.string.yuan));
        // Start date, a hyphen, end date, then the validity suffix: start A and end B read as A-B
        // followed by the suffix text.
        holder.tvSellerTime.setText(coupon.getFormatted_start_date() + "-" + coupon.getFormatted_end_date() + resources.getString(R.string.seller_redpacket_valid));

        // Only the row position reaches the listener, so it must still index the same coupon in
        // the list when the click arrives. A new listener is set on each bind, replacing the one
        // from the view's previous row.
        holder.tvReceivePacket.setOnClickListener(new SellerRedPacketItemClickListener(this, position));

        holder.tvSellerDetail.setOnClickListener(new SellerRedPacketItemClickListener(this, position));

        return convertView;
    }

    /**
     * Overwrites any earlier listener; passing null clears it.
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a row button, given the clicked view and the row position.
     */
    public interface OnButtonClickListener {
        void onButtonClick(View v, int position);
    }

    static class ViewHolder {
        @BindView(R.id.iv_red_packet)
        ImageView ivRedPacket;
        @BindView(R.id.tv_red_packet_type)
        TextView tvRedPacketType;
        @BindView(R.id.tv_seller_name)
        TextView tvSellerName;
        @BindView(R.id.tv_seller_discount)
        TextView tvSellerDiscount;
        @BindView(R.id.tv_seller_time)
        TextView tvSellerTime;
        @BindView(R.id.tv_seller_detail)
        TextView tvSellerDetail;
        @BindView(R.id.iv_fill_line)
        ImageView ivFillLine;
        @BindView(R.id.tv_receive_packet)
        TextView tvReceivePacket;
        @BindView(R.id.tv_red_packet_amount)
        TextView tvRedPacketAmount;
        @BindView(R.id.ll_receive_packet)
        LinearLayout llReceivePacket;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
