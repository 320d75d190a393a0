/*
 * Supplies a list view with one row per history string, inflating the row layout only when no
 * recycled view is passed in and caching its three child views in a holder kept as the view's tag.
 * Each row shows its text plus one of two divider views: the last row gets the long divider and
 * every other row gets the short one.
 */
package com.telnotix.module.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {

    /**
     * Public and replaceable through setItems, and getCount and getView read it directly, so after
     * a swap or change the caller has to notify the adapter before the list redraws.
     */
    public List<String> items;

    private Context context;

    private LayoutInflater inflater;


    public SearchHistoryAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<String> items) {
        this.items = items;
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
        HistoryViewHolder viewHolder = null;
        String item = items.get(position);

        // A null convertView means no row is available for reuse; the holder is stored as the tag
        // so that later calls for a recycled row skip the findViewById lookups.
        if(convertView == null){
            viewHolder = new HistoryViewHolder();
            convertView = inflater.inflate(R.layout.search_history_new_item, null);

            viewHolder.historyName = (TextView) convertView.findViewById(R.id.history_name);
            viewHolder.longLine = convertView.findViewById(R.id.longline);
            viewHolder.shortLine = convertView.findViewById(R.id.shortline);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (HistoryViewHolder) convertView.getTag();
        }

        // Both branches set both dividers because a recycled row may still carry the other state;
        // for example, with three items, position 2 shows the long line while positions 0 and 1
        // show the short one.
        if(position == items.size() - 1){
            viewHolder.longLine.setVisibility(View.VISIBLE);
            viewHolder.shortLine.setVisibility(View.GONE);
        }else {
            viewHolder.longLine.setVisibility(View.GONE);
            viewHolder.shortLine.setVisibility(View.VISIBLE);
        }

        viewHolder.historyName.setText(item);
        return convertView;
    }
    class HistoryViewHolder{
        TextView historyName;
        View longLine;
        View shortLine;
    }
}
