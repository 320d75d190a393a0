/*
 * Turns a list of STORE records into list rows, each with a check icon, shop name, mobile number
 * and address. getView reuses recycled rows through a ViewHolder kept in the row's tag, and
 * ButterKnife fills the holder's fields. Every bind attaches a DispatchOrdersClickListener built
 * from this adapter and the row position, and an optional OnItemClickListener can be stored on the
 * adapter.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.module.shopkeeper.hamster.model.STORE;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class DispatchOrdersAdapter extends BaseAdapter {

    /**
     * This list is public and can be replaced from outside; getCount tolerates null, but getStore
     * and getView index it directly.
     */
    public ArrayList<STORE> stores;
    private Context context;
    private LayoutInflater inflater;

    public DispatchOrdersAdapter(Context context, ArrayList<STORE> items) {
        this.stores = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the widget never calls getView for it.
        return stores == null ? 0 : stores.size();
    }

    @Override
    public Object getItem(int position) {
        return getStore(position);
    }

    /**
     * Uses plain ArrayList.get, so an index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public STORE getStore(int index){
        return stores.get(index);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the row's place in the list, not the store
        // itself.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {//getView()中position就是listview在调用getView()时传来的position
        final STORE item = stores.get(position);
        DispatchOrdersAdapter.ViewHolder holder = null;

        // A fresh row is inflated without a parent, and its holder is saved as the tag so that a
        // later recycled convertView can get it back in the else branch.
        if (convertView==null){

            convertView = inflater.inflate(R.layout.sk_item_dispatch_orders_list, null);
            holder = new DispatchOrdersAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder= (DispatchOrdersAdapter.ViewHolder) convertView.getTag();
        }


        // Only the value 1 shows the checked icon; 0 or any other number shows the unchecked one.
        if (item.getIs_checked()==1) {
            holder.ivDispatchOrdersCheck.setImageResource(R.drawable.sk_goods_cb_checked);
        } else {
            holder.ivDispatchOrdersCheck.setImageResource(R.drawable.sk_goods_cb_unchecked);
        }

        holder.tvShopName.setText(item.getStore_name());
        holder.tvShopMobile.setText(item.getMobile());
        holder.tvShopAddress.setText(item.getStore_address());

        // Both branches set visibility because a recycled row keeps whatever state it had before.
        // Row 0 hides its top line, and rows 1 and later show it.
        if (position == 0) {
            holder.topShortLine.setVisibility(View.GONE);
        } else {
            holder.topShortLine.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the old one on each bind, so a recycled row reports its current
        // position rather than the one it had before.
        holder.llDispatchOrdersListItem.setOnClickListener(new DispatchOrdersClickListener(this, position));


        return convertView;
    }

    /**
     * This stays null until setOnItemClickListener is called, and it is package-private so classes
     * in this package can read it.
     */
    OnItemClickListener onItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * ButterKnife.bind in the constructor fills these package-private fields through the
     * ViewBinder class for this holder.
     */
    static class ViewHolder{
        @BindView(R.id.top_short_line)
        View topShortLine;
        @BindView(R.id.iv_dispatch_orders_check)
        ImageView ivDispatchOrdersCheck;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_shop_mobile)
        TextView tvShopMobile;
        @BindView(R.id.tv_shop_address)
        TextView tvShopAddress;
        @BindView(R.id.ll_dispatch_orders_list_item)
        LinearLayout llDispatchOrdersListItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
