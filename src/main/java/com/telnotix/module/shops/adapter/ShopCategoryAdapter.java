/*
 * Renders a list of ShopInfo records as shop rows with a logo, name, distance, opening time,
 * notice, self-run badge and a grid of offers. getView reuses a recycled row's holder from its
 * tag, or inflates a new one. It then sets every per-row state again: divider lines by position,
 * the offer block and its grid adapter, the logo or a default image, the texts, the badge and a
 * click listener. Because rows are recycled, each visible state is set in both branches of every
 * check. A single favourAdapter field is overwritten by each row that has offers.
 */
package com.telnotix.module.shops.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.ShopInfo;
import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.MyGridView;
import com.telnotix.module.goods.adapter.FavourAdapter;
import com.telnotix.utils.GeoUtil;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class ShopCategoryAdapter extends BaseAdapter {

    Context context;
    private ArrayList<ShopInfo> shops;
    /**
     * Shared by all rows. Each bind of a shop with offers replaces it with a new FavourAdapter, so
     * it only ever refers to the adapter of the most recently bound such row.
     */
    private FavourAdapter favourAdapter;

    public ShopCategoryAdapter(Context c, ArrayList<ShopInfo> s) {
        this.context = c;
        this.shops = s;
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        final ShopInfo shopInfo = shops.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_category_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Divider lines depend only on position. With three shops, row 0 shows the top line and a
        // short bottom line, row 1 shows only a short bottom line, and row 2 shows the long bottom
        // line. A single-shop list shows both the top line and the long bottom line on its one
        // row.
        if(position == 0){
            holder.topLine.setVisibility(View.VISIBLE);
        }else {
            holder.topLine.setVisibility(View.GONE);
        }
        if(position == shops.size()-1){
            holder.bottomShortLine.setVisibility(View.GONE);
            holder.bottomLongLine.setVisibility(View.VISIBLE);
        }else{
            holder.bottomShortLine.setVisibility(View.VISIBLE);
            holder.bottomLongLine.setVisibility(View.GONE);
        }

        // Assumes getFavours() is never null; an empty list hides the whole offer block.
        if (shopInfo.getFavours().size() > 0) {
            holder.llGoodsdetailFavourItem.setVisibility(View.VISIBLE);
            // A new grid adapter is made on every bind, so a recycled row's grid shows this shop's
            // offers and not those of the shop it showed before.
            favourAdapter = new FavourAdapter(context, shopInfo.getFavours());
            holder.mgvFavour.setAdapter(favourAdapter);
        } else {
            holder.llGoodsdetailFavourItem.setVisibility(View.GONE);
        }
        // A null or empty logo shows the default image explicitly; without this branch, a recycled
        // row would keep the previous shop's logo.
        if (!TextUtils.isEmpty(shopInfo.getShopLogo())) {
            ImageLoader2.getInstance(context).displayImage(holder.ivShopLogo, shopInfo.getShopLogo());
        } else {
            holder.ivShopLogo.setImageResource(R.drawable.default_image);
        }
        holder.shopdetailShopName.setText(shopInfo.getShopName());
        // The raw distance is passed to GeoUtil.formatDistance, and only its result is shown.
        holder.tvShopDistance.setText(GeoUtil.formatDistance(shopInfo.getDistance()));
        holder.tvShopTime.setText(shopInfo.getShopTime());
        holder.tvShopNotice.setText(shopInfo.getShopNotice());
        // Only the exact, case-sensitive string "self" shows the badge. getManageMode must not
        // return null, or this equals call throws NullPointerException.
        if (shopInfo.getManageMode().equals("self")) {
            holder.tvShopManageMode.setVisibility(View.VISIBLE);

        } else {
            holder.tvShopManageMode.setVisibility(View.GONE);
        }

        // The listener carries this row's ShopInfo object, so a click acts on the shop just bound
        // even after the view is recycled and rebound.
        holder.llShopCategoryItem.setOnClickListener(new ShopCategoryItemClickListener(this, shopInfo));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.top_line)
        View topLine;
        @BindView(R.id.iv_shop_logo)
        CircleImage ivShopLogo;
        @BindView(R.id.shopdetail_shop_name)
        TextView shopdetailShopName;
        @BindView(R.id.ll_shop_category_item)
        LinearLayout llShopCategoryItem;
        @BindView(R.id.ll_goodsdetail_favour_item)
        LinearLayout llGoodsdetailFavourItem;
        @BindView(R.id.bottom_short_line)
        View bottomShortLine;
        @BindView(R.id.bottom_long_line)
        View bottomLongLine;
        @BindView(R.id.tv_shop_manage_mode)
        TextView tvShopManageMode;
        @BindView(R.id.tv_shop_distance)
        TextView tvShopDistance;
        @BindView(R.id.tv_shop_time)
        TextView tvShopTime;
        @BindView(R.id.tv_shop_notice)
        TextView tvShopNotice;
        @BindView(R.id.mgv_favour)
        MyGridView mgvFavour;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
