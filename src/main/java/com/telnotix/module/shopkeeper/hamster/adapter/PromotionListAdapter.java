/*
 * Shows promoted GOODS as rows of name, formatted promote price, shop price and the period as
 * "start - end". Each row also gets a status label chosen by the adapter's tab, not by the item.
 * setTab switches that label for every row and redraws them.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.GOODS;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * Promoted goods of one tab (0 coming, 1 going, 2 finished): name, promote price against the
 * shop price, and the promotion period.
 */
public class PromotionListAdapter extends BaseAdapter {

    /**
     * Indexed by tab: 0 coming, 1 going, 2 finished.
     */
    private static final int[] STATUS = {R.string.sk_promotion_coming, R.string.sk_promotion_going,
            R.string.sk_promotion_finished};

    private final Context context;
    private final ArrayList<GOODS> goods;
    private int tab;

    public PromotionListAdapter(Context context, ArrayList<GOODS> goods, int tab) {
        this.context = context;
        this.goods = goods;
        this.tab = tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
        // Redraws the visible rows so they pick up the new status text; the goods list is
        // unchanged.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sk_item_promotion, parent, false);
        }
        // The status falls back to index 0 for any tab outside 0 to 2, so a tab of 5 or -1 shows
        // the coming label.
        GOODS item = goods.get(position);
        ((TextView) convertView.findViewById(R.id.tv_promotion_name)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.tv_promotion_price)).setText(item.getFormatted_promote_price());
        ((TextView) convertView.findViewById(R.id.tv_promotion_shop_price)).setText(item.getShop_price());
        ((TextView) convertView.findViewById(R.id.tv_promotion_time)).setText(
                item.getFormatted_promote_start_date() + " - " + item.getFormatted_promote_end_date());
        ((TextView) convertView.findViewById(R.id.tv_promotion_status)).setText(
                tab >= 0 && tab < STATUS.length ? STATUS[tab] : STATUS[0]);
        return convertView;
    }
}
