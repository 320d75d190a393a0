/*
 * Lists ADDRESS entries as two-line rows showing the address name and the address, reusing the
 * poi_item row layout. getView inflates or recycles a row, keeps its ViewHolder in the view tag
 * and fills it from the entry at that position; no click handling is attached to the rows.
 */
package com.telnotix.module.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.ADDRESS;
import com.meltarix.android.fydj.R;

import java.util.List;

public class LocationHistroydapter extends BaseAdapter {

    private Context          context;
    private List<ADDRESS> addresses;



    /**
     * Keeps the caller's list itself, so getCount and getView see its current contents on each
     * call.
     */
    public LocationHistroydapter(Context context, List<ADDRESS> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int i) {
        return getAddress(i);
    }

    public ADDRESS getAddress(int position) {

        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The position serves as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Read before the row is prepared, so an out-of-range position throws before any
        // inflation.
        ADDRESS address = addresses.get(position);
        ViewHolder viewHolder;
        // Inflation happens only for a new row; a recycled row reuses the ViewHolder stored in its
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.poi_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The last row's divider is GONE, removing its space; other rows are reset to VISIBLE
        // because recycled rows keep old state. With 1 entry, position 0 is last and shows no
        // divider.
        if (position == (addresses.size() - 1)) {
            viewHolder.poiBottomLine.setVisibility(View.GONE);
        } else {
            viewHolder.poiBottomLine.setVisibility(View.VISIBLE);
        }

        viewHolder.tvPoiName.setText(address.getAddress_name());
        viewHolder.tvPoiAddress.setText(address.getAddress());

        return convertView;

    }


    /**
     * Holds the row views found once by ButterKnife.bind through
     * LocationHistroydapter$ViewHolder$$ViewBinder.
     */
    static class ViewHolder {

        @BindView(R.id.tv_poi_name)
        TextView tvPoiName;
        @BindView(R.id.tv_poi_address)
        TextView tvPoiAddress;
        @BindView(R.id.poi_item)
        LinearLayout poiItem;
        @BindView(R.id.poi_bottom_line)
        View poiBottomLine;


        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }

    }



}
