/*
 * Serves a list of CategoryNode cities to an adapter view, one city_gridview_item cell each,
 * showing only the city name. Cells are recycled through a ViewHolder kept in the view tag.
 * getCity exposes the backing list so the chooser's item click can turn a position back into a
 * city.
 */
package com.telnotix.module.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.CategoryNode;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class ChooseCityAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<CategoryNode> cities;

    public ChooseCityAdapter(Context context, ArrayList<CategoryNode> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return getCity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // The city is read before the recycling check, so a position past the end of the list
        // throws here before any view work.
        CategoryNode city = cities.get(position);

        // Only a fresh cell is inflated and bound; a recycled one reuses the holder from its tag
        // and just gets new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.city_gridview_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvCityName.setText(city.getName());

        return convertView;
    }

    /**
     * The same lookup as getItem but typed, so callers skip the cast.
     */
    public CategoryNode getCity(int position) {
        return cities.get(position);
    }

    static class ViewHolder {
        @BindView(R.id.tv_city_name)
        TextView tvCityName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
