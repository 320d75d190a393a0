/*
 * Shows one level of categories as rows of the sk_item_category_list layout. The chosen category
 * is marked through the name's selected state, and the children arrow shows only for categories
 * that have children. The name, arrow, edit and delete views of each row get listener objects
 * built from the adapter and the row's position. getCategory maps a position back to its CATEGORY,
 * and the outside handler is kept in the package-visible listener field set by setListener.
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
 * One level of the category tree as a sliding list: the name selects the category, the arrow
 * opens its children (shown only when it has some), and the slid-out side edits or deletes it.
 * Every tap goes to the child-click listener with the row's position.
 */
public class CategoryListAdapter extends BaseAdapter {

    private final ArrayList<CATEGORY> categories;
    private final LayoutInflater inflater;
    /**
     * Package-visible and null until setListener is called.
     */
    OnItemChildClickListener listener;

    public CategoryListAdapter(ArrayList<CATEGORY> categories, Context context) {
        this.categories = categories;
        this.inflater = LayoutInflater.from(context);
    }

    public CATEGORY getCategory(int position) {
        return categories.get(position);
    }

    public void setListener(OnItemChildClickListener listener) {
        this.listener = listener;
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
        // Text, selected state, arrow visibility and all four listeners are set again on each
        // call, because convertView may be a row recycled from another position.
        CATEGORY category = categories.get(position);
        TextView nameText = (TextView) convertView.findViewById(R.id.tv_category_name);
        nameText.setText(category.getCat_name());
        nameText.setSelected(category.isChoose());
        View next = convertView.findViewById(R.id.ll_next_category);
        // INVISIBLE rather than GONE keeps the arrow's space, so rows with and without children
        // line up.
        next.setVisibility(category.isHave_child() ? View.VISIBLE : View.INVISIBLE);
        // New listener objects are made on each call, so the position they carry matches this row
        // after recycling.
        nameText.setOnClickListener(new CategoryClickListener(this, position));
        next.setOnClickListener(new CategoryListItemClickListener(this, position));
        convertView.findViewById(R.id.ll_category_edit).setOnClickListener(new CategoryListClickListener(this, position));
        convertView.findViewById(R.id.ll_category_delete).setOnClickListener(new CategoryListClickListener(this, position));
        return convertView;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View v, int position);
    }
}
