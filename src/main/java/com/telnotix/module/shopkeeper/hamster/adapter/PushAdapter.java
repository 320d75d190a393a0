/*
 * Shows a list of ShopInfo items as push-message rows on top of GenericListAdapter. newView
 * inflates a row layout, and createHolder wraps a row in a ViewHolder whose constructor binds its
 * views. bindView writes the item's texts into that holder and attaches a click listener that
 * carries the position and the item. A PushActionListener is taken from the context only when the
 * context implements it.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.module.dispatch.model.ShopInfo;
import com.telnotix.module.home.adapter.GenericListAdapter;
import com.telnotix.utils.DateFormatter;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class PushAdapter extends GenericListAdapter<ShopInfo> {
    PushActionListener listener;

    public PushAdapter(Context context, ArrayList<ShopInfo> items) {
        super(context, items);
        // When the context does not implement PushActionListener, listener stays null.
        if (context instanceof PushActionListener) {
            listener = (PushActionListener) context;
        }
    }

    @Override
    protected ItemTag createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected View bindView(final int pos, View view, ViewGroup pParent, ItemTag tag) {
        ViewHolder holder;
        if (tag instanceof ViewHolder) {
            holder = (ViewHolder) tag;
        } else {
            holder = null;
        }
        final ShopInfo model = items.get(pos);

        // The header time is getShopPhone passed through DateFormatter.formatTime, while
        // tvMessageTime shows the same value unformatted.
        holder.tvTime.setText(DateFormatter.formatTime(model.getShopPhone()));

        holder.tvMessageTime.setText(model.getShopPhone());
        holder.tvMessageType.setText(model.getShopLogo());
        holder.tvDesc.setText(model.getShopHours());
        // Every row gets the same fixed link text and a hidden read marker, whatever the item
        // holds.
        holder.tvToRead.setText("立即查看");
        holder.ivIsread.setVisibility(View.GONE);
        // A new ToReadClickListener holding this adapter, the position and the item is set on each
        // bind, so a reused row reports the item it now shows.
        holder.llToRead.setOnClickListener(new ToReadClickListener(this, pos, model));

        return (view);
    }

    @Override
    public View newView() {
        View view = LayoutInflater.from(context).inflate(R.layout.sk_pushmsg_item, null);
        // ButterKnife.bind(view) binds the view to itself. The holder's fields are bound
        // separately in ViewHolder's constructor.
        ButterKnife.bind(view);
        return (view);
    }

    public interface PushActionListener {
        void onPushAction(int pos, String message);
    }

    /**
     * Inner, not static, so each holder keeps a reference to its adapter. It extends ItemTag, the
     * type that createHolder returns and bindView receives.
     */
    public class ViewHolder extends ItemTag {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_message_type)
        TextView tvMessageType;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;
        @BindView(R.id.ll_order_money)
        LinearLayout llOrderMoney;
        @BindView(R.id.ll_desc)
        LinearLayout llDesc;
        @BindView(R.id.tv_pay_type)
        TextView tvPayType;
        @BindView(R.id.ll_pay_type)
        LinearLayout llPayType;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.ll_order_type)
        LinearLayout llOrderType;
        @BindView(R.id.tv_pick_address)
        TextView tvPickAddress;
        @BindView(R.id.ll_pick_address)
        LinearLayout llPickAddress;
        @BindView(R.id.tv_consignee_address)
        TextView tvConsigneeAddress;
        @BindView(R.id.ll_consignee_address)
        LinearLayout llConsigneeAddress;
        @BindView(R.id.tv_consignee_name_and_phone)
        TextView tvConsigneeNameAndPhone;
        @BindView(R.id.ll_consignee_name_and_phone)
        LinearLayout llConsigneeNameAndPhone;
        @BindView(R.id.ll_order_info)
        LinearLayout llOrderInfo;
        @BindView(R.id.tv_to_read)
        TextView tvToRead;
        @BindView(R.id.iv_isread)
        ImageView ivIsread;
        @BindView(R.id.ll_to_read)
        LinearLayout llToRead;

        ViewHolder(View view) {
            super();
            ButterKnife.bind(this, view);
        }
    }


}
