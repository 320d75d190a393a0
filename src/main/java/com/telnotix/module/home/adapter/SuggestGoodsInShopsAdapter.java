/*
 * Lists RecommendGoods entries in an AdapterView, one row each. getView reuses or inflates the
 * row, loads the entry's thumbnail into the image, and lets TextBinder write its price. The list
 * given to the constructor is held by reference and is public, so outside changes show once the
 * adapter is notified.
 */
package com.telnotix.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.RecommendGoods;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.TextBinder;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SuggestGoodsInShopsAdapter extends BaseAdapter {
    private Context context;
    public ArrayList<RecommendGoods> items;

    public SuggestGoodsInShopsAdapter(Context context, ArrayList<RecommendGoods> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Delegates to getGoods, which returns the same entry already typed as RecommendGoods.
        return getGoods(position);
    }

    public RecommendGoods getGoods(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        RecommendGoods goods = items.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_suggest_goods_in_shop, null);
            holder = new ViewHolder(convertView);
            // The holder is kept in the view's tag so a reused convertView skips the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getPhoto() must be non-null for every entry, since getThumb is called on it directly.
        ImageLoader2.getInstance().displayImage(holder.ivGoodsImage, goods.getPhoto().getThumb());
        // The price view is filled through TextBinder.bindPrice from the whole goods object.
        TextBinder.bindPrice(holder.tvGoodsPrice, goods);
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.iv_goods_image)
        ImageView ivGoodsImage;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
