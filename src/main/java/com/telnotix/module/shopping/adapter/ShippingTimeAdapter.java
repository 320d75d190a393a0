/*
 * Backs a list of TIME slots using the same shipping_date_item row as the date list. Each row
 * shows the slot's start and end joined by a hyphen, a status image visible only for the selected
 * slot, and a divider that differs on the last row. The ViewHolder is bound once per inflated row
 * and then reused through the view tag, while getView refreshes the text and visibility on every
 * call.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.TIME;
import com.meltarix.android.fydj.R;

import java.util.List;

/**
 * 配送时间
 */

public class ShippingTimeAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The field is public, so other code can read or replace the slot list directly; changes show
     * only after notifyDataSetChanged.
     */
    public List<TIME> times;

    /**
     * The given list is stored as is, not copied, so selection changes made on its TIME entries
     * appear after the next redraw.
     */
    public ShippingTimeAdapter(Context context, List<TIME> mTimeInfo) {
        this.context = context;
        this.times = mTimeInfo;
        inflater = LayoutInflater.from(this.context);
    }

    public int getCount() {
        return times.size();
    }

    public Object getItem(int position) {
        return getTime(position);
    }

    /**
     * Typed accessor behind getItem; positions outside the list throw IndexOutOfBoundsException.
     */
    public TIME getTime(int position) {
        return times.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (null == convertView) {
            // A fresh row is inflated and bound only when nothing can be recycled; otherwise the
            // tagged holder is reused.
            convertView = inflater.inflate(R.layout.shipping_date_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the last slot shows the bottom line, and the size() == 1 test is already implied
        // since position 0 equals size - 1. For example, with 3 slots, positions 0 and 1 get the
        // middle line and position 2 the bottom line.
        if (times.size() == 1 || times.size() - 1 == position) {
            holder.middelLine.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.middelLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.GONE);
        }

        // The label joins start and end with a hyphen; for example, a start of 9:00 and an end of
        // 11:00 give 9:00-11:00. The text goes into the view named for the shipping date, which
        // this shared layout provides.
        holder.tvShippingDateName.setText(times.get(position).getStart_time() + "-" + times.get(position).getEnd_time());
        // INVISIBLE keeps the image's space, so selected and unselected rows lay out the same way.
        if (times.get(position).isSelect()) {//判断是否选中
            holder.ivShippingDateStatus.setVisibility(View.VISIBLE);
        } else {
            holder.ivShippingDateStatus.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * The fields stay package-private because the view binder writes them directly; the
     * constructor's ButterKnife.bind call fills all five from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.tv_shipping_date_name)
        TextView tvShippingDateName;
        @BindView(R.id.iv_shipping_date_status)
        ImageView ivShippingDateStatus;
        @BindView(R.id.ll_shipping_date_item)
        LinearLayout llShippingDateItem;
        @BindView(R.id.shipping_date_item_middel_line)
        View middelLine;
        @BindView(R.id.shipping_date_item_bottom_line)
        View bottomLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
