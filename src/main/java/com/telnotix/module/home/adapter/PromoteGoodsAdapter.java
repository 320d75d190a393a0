/*
 * Displays a list of GoodsItem entries in a RecyclerView, one inflated row per entry.
 * onCreateViewHolder inflates the row layout and ButterKnife fills the holder's views.
 * onBindViewHolder then writes the entry at that position into them: name, promote price,
 * thumbnail, struck-through shop price, remaining time and a click handler. The list passed to the
 * constructor is kept by reference, so changes to it appear once the adapter is notified.
 */
package com.telnotix.module.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.GoodsItem;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class PromoteGoodsAdapter extends RecyclerView.Adapter {
    Context context;
    private ArrayList<GoodsItem> items;

    public PromoteGoodsAdapter(Context context, ArrayList<GoodsItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter hands out comes from createItemHolder.
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public PromoteGoodsAdapter.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the root's layout params are built for it.
        View view = LayoutInflater.from(context).inflate(R.layout.home_promote_goods_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void bindItem(ViewHolder holder, int position) {
        // position must lie within items, otherwise the list lookup throws.
        final GoodsItem item = items.get(position);

        holder.homeGoodsName.setText(item.getName());

        String promotePrice = item.getPromotePrice();

        // isEmpty is checked first so parsePrice and equals never see null. For example, null, an
        // empty string, or a price that PriceUtils.parsePrice reads as 0 all show "免费", while
        // "12.50" is shown as given.
        if (TextUtils.isEmpty(promotePrice) || PriceUtils.parsePrice(promotePrice) == 0 || promotePrice.equals("免费")) {
            promotePrice = "免费";
        }
        holder.homeGoodsPrice.setText(promotePrice);

        // getPhoto() must be non-null for every item, since getThumb is called on it directly.
        ImageLoader2.getInstance(context).displayImage(holder.homeGoodsPhoto, item.getPhoto().getThumb());
        holder.homeMarketPrice.getPaint().setAntiAlias(true);//抗锯齿
        // setFlags replaces the paint's flags with strike-through plus anti-alias. It runs on
        // every bind, so a reused row always gets the strike-through.
        holder.homeMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.homeMarketPrice.setText(item.getShopPrice());

        holder.homeTime.setText(item.getRaminTime());

        // A fresh listener per bind ties the click to this position's item, not to whatever a
        // reused row showed before.
        holder.homeGoodsLl.setOnClickListener(new PromoteGoodsClickListener(this, item));
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when entries are inserted or removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_goods_ll)
        LinearLayout homeGoodsLl;
        @BindView(R.id.home_goods_photo)
        ImageView homeGoodsPhoto;
        @BindView(R.id.home_goods_name)
        TextView homeGoodsName;
        @BindView(R.id.home_goods_price)
        TextView homeGoodsPrice;
        @BindView(R.id.home_market_price)
        TextView homeMarketPrice;
        @BindView(R.id.homefragment_hot_des)
        TextView homeTime;

        /**
         * super must run first; ButterKnife then fills the fields from the row view before the
         * holder is bound.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
