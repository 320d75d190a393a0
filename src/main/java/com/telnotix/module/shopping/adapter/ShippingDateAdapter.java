/*
 * Backs a list of SHIPPINGDATE choices. Each row shows a date string, a status image that is
 * visible only for the selected entry, and a divider whose style depends on whether the row is
 * last. Rows are inflated from shipping_date_item once, and their views are held in a
 * ButterKnife-bound ViewHolder stored in the view tag. getView rebinds the text, divider and
 * selection on every call.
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

import com.telnotix.base.model.SHIPPINGDATE;
import com.meltarix.android.fydj.R;

import java.util.List;

/**
 * 配送日期
 */

public class ShippingDateAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<SHIPPINGDATE> dates;

    /**
     * Keeps the caller's list by reference. Selection is read from each SHIPPINGDATE's isSelect
     * flag, so changing the choice means updating those flags and calling notifyDataSetChanged.
     */
    public ShippingDateAdapter(Context context, List<SHIPPINGDATE> dates) {
        this.context = context;
        this.dates = dates;
        inflater = LayoutInflater.from(this.context);
    }

    public int getCount() {
        return dates.size();
    }

    public Object getItem(int position) {
        return getShippingDate(position);
    }

    /**
     * Typed accessor behind getItem; it throws IndexOutOfBoundsException for positions outside the
     * list.
     */
    public SHIPPINGDATE getShippingDate(int position) {
        return dates.get(position);
    }

    public long getItemId(int position) {
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            // Inflation and binding happen only for new rows; recycled rows reuse the holder from
            // their tag, so the lookups run once per row view.
            convertView = inflater.inflate(R.layout.shipping_date_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The second test already covers the single-row case, since with one date position 0
        // equals size - 1. For example, with 4 dates only position 3 shows the bottom line, while
        // positions 0 to 2 show the middle line.
        if (dates.size() == 1 || dates.size() - 1 == position) {
            holder.middelLine.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.middelLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.GONE);
        }

        holder.tvShippingDateName.setText(dates.get(position).getDate() );
        // INVISIBLE rather than GONE keeps the status image's space, so the row layout does not
        // shift when the selection changes.
        if (dates.get(position).isSelect()) {//判断是否选中
            holder.ivShippingDateStatus.setVisibility(View.VISIBLE);
        } else {
            holder.ivShippingDateStatus.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    /**
     * The fields are package-private because the view binder assigns them directly;
     * ButterKnife.bind in the constructor fills all five from the inflated row.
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
