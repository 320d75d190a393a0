/*
 * List adapter for order goods: it inflates one dispatch_item_goods row for each goods line, fills
 * in the name, the count and the formatted price, and asks ImageLoader for the thumbnail. Rows
 * that the ListView hands back are reused instead of being inflated again.
 */
package com.telnotix.module.dispatch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telnotix.module.dispatch.express.ExpressOrderDetail;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * Goods of an order on the order detail screen: picture, name, quantity and price of each line.
 */
public class DispatchGoodsAdapter extends BaseAdapter {

    Context context;
    /**
     * The caller's list is used as passed, not copied; later changes to it show up after
     * notifyDataSetChanged.
     */
    ArrayList<ExpressOrderDetail.GoodsItem> items;

    public DispatchGoodsAdapter(Context context, ArrayList<ExpressOrderDetail.GoodsItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is offered for reuse; attachToRoot is false, so the
        // parent's layout params apply without adding the row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dispatch_item_goods, parent, false);
        }
        // All text is written on every call, because a reused row still holds the values of its
        // previous item; a quantity of 3 shows as x3.
        ExpressOrderDetail.GoodsItem item = items.get(position);
        ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.tv_goods_count)).setText("x" + item.getGoodsNumber());
        ((TextView) convertView.findViewById(R.id.tv_goods_price)).setText(item.getFormattedShopPrice());
        // The thumbnail load is skipped when the item has no image object, and ImageLoader fills
        // the view asynchronously.
        if (item.getImg() != null) {
            ImageLoader.getInstance().displayImage(item.getImg().getThumb(), (ImageView) convertView.findViewById(R.id.iv_goods_img));
        }
        return convertView;
    }
}
