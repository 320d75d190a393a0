/*
 * Shows a list of shops as plain name rows, coloring each name by whether the shop is marked
 * expanded. getView reuses rows through a ViewHolder kept in the view's tag and bound by
 * ButterKnife. It reads the same public shops list the caller passed in, which is not copied.
 */
package com.telnotix.module.shops.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.ShopInfo;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class ShopsAdapter extends BaseAdapter {

    private Context context;
    public ArrayList<ShopInfo> shops;

    @Override
    public Object getItem(int position) {
        return getShop(position);
    }


    public ShopsAdapter(Context context, ArrayList<ShopInfo> shops) {
        this.context = context;
        this.shops = shops;
    }


    @Override
    public int getCount() {
        return shops.size();
    }

    public ShopInfo getShop(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ShopInfo shop = shops.get(position);
        ViewHolder holder = null;

        // A new row is inflated from shops_item and its holder is stored in the tag; recycled rows
        // fetch the holder from there.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shops_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The last row swaps the short bottom line for the long one. Both branches set both views
        // because rows are recycled across positions.
        if (position == shops.size() - 1) {
            holder.shopBottomLine.setVisibility(View.GONE);
            holder.shopBottomLongLine.setVisibility(View.VISIBLE);
        } else {
            holder.shopBottomLine.setVisibility(View.VISIBLE);
            holder.shopBottomLongLine.setVisibility(View.GONE);
        }

        // Expanded shops get the theme color for their name and all others get the default text
        // color. Both branches set the color, so a recycled row never keeps the previous shop's
        // color.
        if (shop.isExpanded()) {
            holder.tvShopName.setTextColor(context.getResources().getColor(R.color.public_theme_color_normal));
        } else {
            holder.tvShopName.setTextColor(context.getResources().getColor(R.color.new_textColor));
        }

        holder.tvShopName.setText(shop.getShopName());

        return convertView;
    }

    /**
     * All four fields are filled by ButterKnife.bind in the constructor, which fails if the layout
     * lacks any of the ids.
     */
    static class ViewHolder {
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.shops_item)
        LinearLayout shopsItem;
        @BindView(R.id.shop_bottom_line)
        View shopBottomLine;
        @BindView(R.id.shop_bottom_long_line)
        View shopBottomLongLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
