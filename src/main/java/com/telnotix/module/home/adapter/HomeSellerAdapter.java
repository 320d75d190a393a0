/*
 * Feeds a RecyclerView with one home_seller_item per ShopInfo, showing the shop name and logo and
 * attaching a click listener built from the adapter and the seller. onCreateViewHolder and
 * onBindViewHolder only forward to inflateViewHolder and bindSeller, so those two carry the work.
 */
package com.telnotix.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.ShopInfo;
import com.telnotix.expand.common.CircleImage;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class HomeSellerAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Kept by reference, not copied; getItemCount and bindSeller read it directly, so it must not
     * be null.
     */
    private ArrayList<ShopInfo> sellers;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only makes this adapter's ViewHolder.
        bindSeller((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public HomeSellerAdapter(Context context, ArrayList<ShopInfo> sellers) {
        this.context = context;
        this.sellers = sellers;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false applies the parent's layout params
        // without adding the view; RecyclerView attaches it itself.
        View convertView = LayoutInflater.from(context).inflate(R.layout.home_seller_item,parent,false);
        return new ViewHolder(convertView);
    }
    public void bindSeller(ViewHolder holder, int position) {
        ShopInfo seller = sellers.get(position);
        holder.homeSellerName.setText(seller.getShopName());
        ImageLoader2.getInstance(context).displayImage(holder.homeSellerPhoto,seller.getShopLogo());
        // A new listener is made on every bind, so a recycled holder's click goes to the seller
        // bound last.
        holder.homeSellerLl.setOnClickListener(new HomeSellerClickListener(this,seller));
    }

    @Override
    public int getItemCount() {
        return sellers.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_seller_name)
        TextView homeSellerName;
        @BindView(R.id.home_seller_photo)
        CircleImage homeSellerPhoto;
        @BindView(R.id.home_seller_ll)
        LinearLayout homeSellerLl;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
