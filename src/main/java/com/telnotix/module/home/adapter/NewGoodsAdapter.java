/*
 * Feeds a RecyclerView with one home_goods_item per SIMPLEGOODS, showing the name, a price and the
 * thumbnail, plus a click listener built from the adapter and the item. Creation and binding
 * forward to inflateViewHolder and bindGoods. bindGoods picks the price to show from the
 * promotional and shop prices.
 */
package com.telnotix.module.home.adapter;

import android.content.Context;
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

import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class NewGoodsAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Used by reference, not copied, so it must be non-null and caller changes show up in
     * getItemCount and bindGoods.
     */
    private ArrayList<SIMPLEGOODS> goods;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoods((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public NewGoodsAdapter(Context context, ArrayList<SIMPLEGOODS> goods) {
        this.context = context;
        this.goods = goods;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.home_goods_item,parent,false);

        return new ViewHolder(convertView);
    }

    public void bindGoods(ViewHolder holder, int position) {
        SIMPLEGOODS simpleGoods = goods.get(position);
        holder.homeGoodsName.setText(simpleGoods.getName());
        String promotePrice = simpleGoods.getPromote_price();
        String shopPrice = simpleGoods.getShop_price();
        // The promotional price is shown only when it is non-empty, does not parse to 0 and is not
        // the free label. Example: if parsePrice gives 0 for the promotion and 12 for a shop price
        // of "12.00", the row shows "12.00". If both parse to 0, it shows the free label.
        if (TextUtils.isEmpty(promotePrice) || PriceUtils.parsePrice(promotePrice) == 0 || promotePrice.equals("免费")) {
            if (PriceUtils.parsePrice(shopPrice) == 0) {
                holder.homeGoodsPrice.setText("免费");
            } else {
                // The shop price is shown as its raw string, not as the parsed number.
                holder.homeGoodsPrice.setText(shopPrice);
            }
        } else {
            holder.homeGoodsPrice.setText(promotePrice);
        }
        // getImg must be non-null for every item, or this line throws NullPointerException.
        ImageLoader2.getInstance(context).displayImage(holder.homeGoodsPhoto, simpleGoods.getImg().getThumb());
        holder.homeGoodsLl.setOnClickListener(new NewGoodsClickListener(this,simpleGoods));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_goods_photo)
        ImageView homeGoodsPhoto;
        @BindView(R.id.home_goods_name)
        TextView homeGoodsName;
        @BindView(R.id.home_goods_price)
        TextView homeGoodsPrice;
        @BindView(R.id.home_goods_ll)
        LinearLayout homeGoodsLl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
