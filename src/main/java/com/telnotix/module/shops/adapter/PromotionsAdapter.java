/*
 * Supplies one row per promotion, showing its type label and title from the shared TypeItem list.
 * getView inflates the favour_item layout once per recycled view and keeps its holder in the view
 * tag. Unlike the goods lists, it shows the divider only on the last row.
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

import com.telnotix.base.model.TypeItem;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class PromotionsAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list is kept as given and must be non-null, because getCount calls size on it.
     */
    public ArrayList<TypeItem> promotions;

    public PromotionsAdapter(Context context, ArrayList<TypeItem> promotions) {
        this.context = context;
        this.promotions = promotions;
    }

    @Override
    public int getCount() {
        return promotions.size();
    }

    @Override
    public Object getItem(int position) {
        return promotions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids move when promotions are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TypeItem activity = promotions.get(position);

        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.favour_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.favourName.setText(activity.getTitle());
        holder.favourType.setText(activity.getTypeLabel());


        // With three promotions, only the row at position 2 shows the line. Both branches set
        // visibility, so recycled rows do not keep a line they showed before.
        if (position == promotions.size() - 1) {
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.favour_type) TextView favourType;
        @BindView(R.id.favour_name) TextView favourName;
        @BindView(R.id.favour_item) LinearLayout favourItem;
        @BindView(R.id.bottom_line) View bottomLine;

        /**
         * ButterKnife.bind fills the annotated fields from the row view.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
