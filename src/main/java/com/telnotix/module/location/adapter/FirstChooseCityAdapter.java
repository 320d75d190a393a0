/*
 * Lists CategoryNode cities in first_city_gridview_item cells and recycles each cell's ViewHolder
 * through the view tag. Besides setting the name, every bind styles the cell from the city's own
 * selected flag. A selected city gets my_white text on shape_rad2_public, and any other city gets
 * new_textColor on shape_gray_withsto.
 */
package com.telnotix.module.location.adapter;

import android.content.Context;
import android.content.res.Resources;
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

public class FirstChooseCityAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<CategoryNode> cities;

    private Resources resources;

    public FirstChooseCityAdapter(Context context, ArrayList<CategoryNode> cities) {
        this.context = context;
        this.cities = cities;
        // Resources are fetched once here and reused for every color lookup in getView.
        resources = context.getResources();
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

        CategoryNode city = cities.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.first_city_gridview_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvCityName.setText(city.getName());

        // Both branches set color and background, since a recycled cell would otherwise keep
        // another city's look; e.g. a cell first bound to a selected city, then reused for an
        // unselected one, switches back to new_textColor.
        if(city.isSelected()){
            holder.tvCityName.setTextColor(resources.getColor(R.color.my_white));
            holder.tvCityName.setBackgroundResource(R.drawable.shape_rad2_public);
        }else{
            holder.tvCityName.setTextColor(resources.getColor(R.color.new_textColor));
            holder.tvCityName.setBackgroundResource(R.drawable.shape_gray_withsto);
        }

        return convertView;
    }

    /**
     * Returns the list element itself, so a change to its selected flag shows the next time
     * getView draws that position.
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
