/*
 * Shows a list of CategoryNode entries as city rows, each showing only the node name. The list
 * passed to the constructor is kept as is and must be non-null, because getCount reads its size
 * directly. Rows are recycled through a ViewHolder stored in the view tag.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.base.model.CategoryNode;
import com.meltarix.android.fydj.R;

import java.util.List;

/**
 * @Description 城市列表适配器
 */
public class CityAdapter extends BaseAdapter {
    private List<CategoryNode> cities;
    private Context context;
    private LayoutInflater inflater;


    public CityAdapter(Context context, List<CategoryNode> cities) {
        this.context = context;
        this.cities = cities;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();

            // Inflated with a null parent, so the inflater does not apply the root layout
            // parameters from the item layout.
            view = inflater.inflate(R.layout.sk_city_item, null);
            holder.name = (TextView) view.findViewById(R.id.city_item_name);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CategoryNode city = cities.get(position);
        holder.name.setText(city.getName());

        return view;
    }

    class ViewHolder {

        private TextView name;

    }

}
