/*
 * Supplies the rows of the order-submission goods list, one row per GOODS_LIST entry. getView
 * inflates balance_goods_item only when no recycled row is given, and caches the row's child views
 * in a GoodsViewHolder stored as the view's tag. On every call it then rebinds the image, name,
 * spec, price and quantity. Divider visibility depends on the row's place in the list, so it is
 * reset on each bind rather than at inflation.
 */
package com.telnotix.module.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.TextBinder;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 订单提交商品列表
 */

public class BalanceGoodsAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<GOODS_LIST> goods;
    private LayoutInflater inflater;

    /**
     * The list is kept by reference, not copied, so later changes to it appear after
     * notifyDataSetChanged; getCount throws if goods is null.
     */
    public BalanceGoodsAdapter(Context context, ArrayList<GOODS_LIST> goods) {
        super();
        this.context = context;
        this.goods = goods;
        inflater = LayoutInflater.from(this.context);
    }

    public int getCount() {
        return goods.size();
    }

    public Object getItem(int position) {
        return goods.get(position);
    }

    /**
     * Row ids are simply the positions, so an id follows the slot, not the goods entry, if the
     * list is reordered.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        GoodsViewHolder holder;
        // A null convertView means no recycled row is available; otherwise the holder saved in the
        // tag is reused, which avoids repeating the findViewById lookups.
        if (convertView == null) {
            holder = new GoodsViewHolder();
            // Passing null as the root returns the inflated layout without attaching it to parent.
            convertView = inflater.inflate(R.layout.balance_goods_item, null);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.shopgoods_item);

            holder.topLine = convertView.findViewById(R.id.balance_goods_item_top);
            holder.bottomLine = convertView.findViewById(R.id.shopgoods_item_buttom);
            holder.shortLine = convertView.findViewById(R.id.short_line);

            holder.image = (ImageView) convertView.findViewById(R.id.shopgoods_body_image);
            holder.name = (TextView) convertView.findViewById(R.id.shopgoods_body_text);
            holder.spec = (TextView) convertView.findViewById(R.id.shopgoods_body_spec);
            holder.total = (TextView) convertView.findViewById(R.id.shopgoods_body_total);
            holder.num = (TextView) convertView.findViewById(R.id.shopgoods_body_num);
            holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.shopgoods_item);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }

        // The top divider shows only on the first row. For example, with three goods, position 0
        // shows it and positions 1 and 2 hide it. Both branches set visibility because a recycled
        // row may still carry another row's state.
        if (position == 0) {
            holder.topLine.setVisibility(View.VISIBLE);
        } else {
            holder.topLine.setVisibility(View.GONE);
        }

        // Only the last row, position goods.size() - 1 (e.g. 2 of 3), gets the full bottom
        // divider; every other row gets the short one. With a single item, position 0 is both
        // first and last, so it shows the top and bottom lines and hides the short line.
        if (position == goods.size() - 1) {
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.shortLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.GONE);
            holder.shortLine.setVisibility(View.VISIBLE);
        }

        // The thumbnail URL comes from the goods entry's img object, and loading is handed to the
        // ImageLoader2 instance obtained for this context.
        ImageLoader2.getInstance(context).displayImage(holder.image, goods.get(position).getImg().getThumb());

        holder.name.setText(goods.get(position).getGoods_name());
        holder.spec.setText(goods.get(position).getAttr());

        goods.get(position).getGoods_price();
        // Price formatting is left to TextBinder, which receives the whole goods entry rather than
        // a ready-made price string.
        TextBinder.bindPrice(holder.total, goods.get(position));
        // Quantity is shown with an "X " prefix; for example, a goods_number of 3 renders as "X
        // 3".
        holder.num.setText("X " + goods.get(position).getGoods_number());

        return convertView;
    }

    /**
     * Caches the child views of one inflated row; itemLayout and rootLayout are both looked up
     * from the same shopgoods_item id.
     */
    class GoodsViewHolder {
        public View shortLine;
        private LinearLayout itemLayout;

        private View topLine, bottomLine;
        private ImageView image;
        private TextView name;
        private TextView spec, total;
        private TextView num;
        private LinearLayout rootLayout;

    }

}
