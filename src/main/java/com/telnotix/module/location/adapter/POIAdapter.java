/*
 * Renders a list of Baidu map search results (PoiInfo) as rows with a name line and an address
 * line, using the poi_item layout. getView reuses a recycled row and its tagged ViewHolder when
 * offered, inflates one otherwise, and fills it from the PoiInfo at the given position; the rows
 * get no click listener.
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

import com.baidu.mapapi.search.core.PoiInfo;
import com.meltarix.android.fydj.R;

import java.util.List;

public class POIAdapter extends BaseAdapter {

    private Context          context;
    private List<PoiInfo> pois;



    /**
     * Stores the caller's list reference; the adapter reads it live on each call.
     */
    public POIAdapter(Context context, List<PoiInfo> pois) {
        this.context = context;
        this.pois = pois;
    }

    @Override
    public int getCount() {
        return pois.size();
    }

    @Override
    public Object getItem(int i) {
        return getPoi(i);
    }

    public PoiInfo getPoi(int position) {

        return pois.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Uses the position as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Fetched first, so a bad position throws before inflation.
        PoiInfo info = pois.get(position);
        ViewHolder viewHolder;
        // Inflation and view lookup happen only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.poi_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Visibility is set in both branches since recycled rows keep old state; for 2 results
        // position 1 hides its divider with GONE, removing its space.
        if (position == (pois.size() - 1)) {
            viewHolder.poiBottomLine.setVisibility(View.GONE);
        } else {
            viewHolder.poiBottomLine.setVisibility(View.VISIBLE);
        }

        viewHolder.tvPoiName.setText(info.name);
        viewHolder.tvPoiAddress.setText(info.address);

        return convertView;

    }


    /**
     * Holds row views bound once by ButterKnife.bind via POIAdapter$ViewHolder$$ViewBinder.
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
