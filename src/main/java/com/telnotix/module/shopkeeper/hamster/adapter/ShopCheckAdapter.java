/*
 * Binds ShopInfo items to list rows showing the name, the API text and one of two state labels,
 * recycling rows through a holder kept in the view tag. Only the not-checked label gets a click
 * handler. That handler is a ShopCheckClickListener, which passes the row position to the
 * OnCheckClickListener given to setListener. Until a listener is set, clicks on that label are
 * ignored.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.ShopInfo;
import com.meltarix.android.fydj.R;

import java.util.List;

public class ShopCheckAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ShopInfo> items;

    public ShopCheckAdapter(Context context, List<ShopInfo> items) {
        this.context=context;
        this.items =items;
        inflater = LayoutInflater.from(this.context);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopCheckViewHolder holder;
        if (convertView==null){
            holder =new ShopCheckViewHolder();
            convertView =inflater.inflate(R.layout.sk_shop_check_list_item,null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.apiView = (TextView) convertView.findViewById(R.id.tv_api);
            holder.checkView = (TextView) convertView.findViewById(R.id.tv_check);
            holder.noCheckView = (TextView) convertView.findViewById(R.id.tv_nocheck);
            convertView.setTag(holder);
        }else {
            holder = (ShopCheckViewHolder) convertView.getTag();
        }
        ShopInfo shopInfo = items.get(position);
        holder.nameView.setText(shopInfo.getName());
        holder.apiView.setText(shopInfo.getApi());
        // A check state of exactly 0 shows the not-checked label; any other value, such as 1 or
        // -1, shows the checked label instead.
        if (shopInfo.getCheckState() == 0) {
            holder.noCheckView.setVisibility(View.VISIBLE);
            holder.checkView.setVisibility(View.GONE);
        } else {
            holder.noCheckView.setVisibility(View.GONE);
            holder.checkView.setVisibility(View.VISIBLE);
        }
        // A new listener is built on every bind, so a recycled row reports its current position
        // rather than the one it had when first inflated.
        holder.noCheckView.setOnClickListener(new ShopCheckClickListener(this,position));

        return convertView;
    }

    class ShopCheckViewHolder {
        private TextView nameView;
        private TextView apiView;
        private TextView checkView;
        private TextView noCheckView;
    }
    /**
     * Package-private so ShopCheckClickListener can read it when a click happens. It is null until
     * setListener is called, and each call replaces the previous listener.
     */
    OnCheckClickListener listener = null;

    public void setListener(OnCheckClickListener listener) {
        this.listener=listener;
    }

    public interface OnCheckClickListener {
        public void onItemClick(View view, int position);
    }


}
