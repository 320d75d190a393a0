/*
 * Binds a list of CATEGORY items to filter rows and shows each name in the theme colour when the
 * item is chosen. Rows are recycled through a ViewHolder kept in the view tag. Each bind attaches
 * new click handlers, which report the row position back through the one OnItemClickListener set
 * on the adapter.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 商品分类筛选器
 */
public class CategoryFilterAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Public and read directly by callers. It may be null, which getCount treats as an empty list,
     * but getItem and getView index it without a check.
     */
    public ArrayList<CATEGORY> categories;
    private Context context;

    public CategoryFilterAdapter(ArrayList<CATEGORY> ca, Context context) {
        this.categories = ca;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return (null == categories) ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        final CATEGORY category = categories.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.sk_goods_filter_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.filter_name);
            holder.rightFilter = (LinearLayout) convertView.findViewById(R.id.ll_right_filter);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Hidden on every bind, recycled rows included, so the right filter area never shows in
        // this adapter.
        holder.rightFilter.setVisibility(View.GONE);

        // The colour is set on both branches because a recycled row may still carry the colour of
        // the category it showed before.
        if (category.isChoose()) {
            holder.name.setTextColor(context.getResources().getColor(R.color.bg_theme_color));
        } else {
            holder.name.setTextColor(context.getResources().getColor(R.color.text_login_color));
        }

        holder.name.setText(category.getCat_name());

        // New handlers are made on each bind so that a recycled row reports its current position,
        // not the position it was first built for.
        holder.name.setOnClickListener(new FilterNameClickListener(this, position));
        holder.rightFilter.setOnClickListener(new FilterRightClickListener(this, position));

        return convertView;
    }

    class ViewHolder {
        TextView name;
        LinearLayout rightFilter;
    }

    public interface OnItemClickListener {
        /**
         * Called when a view of an item has been clicked.
         *
         * @param view     The view that was clicked
         * @param position The position of the item in the adapter.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Read by both filter click handlers. It stays null until setOnItemClickListener is called,
     * and until then clicks do nothing.
     */
    OnItemClickListener listener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;

    }

}
