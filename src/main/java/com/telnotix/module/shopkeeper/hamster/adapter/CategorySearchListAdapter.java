/*
 * Lists the categories a search found, reusing the sk_item_category_list row layout of the
 * category tree. The name shows the chosen state, and the arrow shows only for categories with
 * children. Each row's name, arrow, edit and delete views get listener objects built from this
 * adapter and the row's position. getCategory turns that position back into the CATEGORY, and the
 * outside handler set by setListener sits in the package-visible onItemClickListener field.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * Categories found by a search, as a sliding list: the name, the slid-out edit and delete. Every
 * tap goes to the item listener with the row's position.
 */
public class CategorySearchListAdapter extends BaseAdapter {

    private final ArrayList<CATEGORY> categories;
    private final LayoutInflater inflater;
    /**
     * Package-visible and null until setListener is called.
     */
    OnItemClickListener onItemClickListener;

    public CategorySearchListAdapter(ArrayList<CATEGORY> categories, Context context) {
        this.categories = categories;
        this.inflater = LayoutInflater.from(context);
    }

    public CATEGORY getCategory(int position) {
        return categories.get(position);
    }

    public void setListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sk_item_category_list, parent, false);
        }
        // Every value and listener is assigned again here, because a recycled convertView still
        // carries the state of the position it showed before.
        CATEGORY category = categories.get(position);
        TextView nameText = (TextView) convertView.findViewById(R.id.tv_category_name);
        nameText.setText(category.getCat_name());
        nameText.setSelected(category.isChoose());
        View next = convertView.findViewById(R.id.ll_next_category);
        // INVISIBLE keeps the arrow's width, so names in rows without children stay aligned with
        // the others.
        next.setVisibility(category.isHave_child() ? View.VISIBLE : View.INVISIBLE);
        // Fresh listeners on each call carry this row's current position rather than the position
        // the recycled view had.
        nameText.setOnClickListener(new CategorySearchClickListener(this, position));
        next.setOnClickListener(new CategorySearchItemClickListener(this, position));
        convertView.findViewById(R.id.ll_category_edit).setOnClickListener(new CategorySearchRowClickListener(this, position));
        convertView.findViewById(R.id.ll_category_delete).setOnClickListener(new CategorySearchRowClickListener(this, position));
        return convertView;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
