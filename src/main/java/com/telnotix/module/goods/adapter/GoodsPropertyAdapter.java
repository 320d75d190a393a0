/*
 * Lists the name/value properties of a goods entry, one row per NameValue item, using the base
 * adapter's row reuse. Each row is inflated from the property cell layout, and its text and line
 * views are kept in a GoodsPropertyViewHolder. bindView sets the two texts and uses the row's
 * position to decide which separators show.
 */
package com.telnotix.module.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnotix.base.model.NameValue;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class GoodsPropertyAdapter extends BaseListAdapter {

    public GoodsPropertyAdapter(Context context, ArrayList list) {
        super(context, list);
    }

    @Override
    public View createItemView() {
        View convertView;
        // With a null root, the layout's own root layout parameters are not applied against the
        // list.
        convertView = LayoutInflater.from(context).inflate(R.layout.good_property_cell, null);
        return convertView;
    }

    @Override
    protected BaseViewHolder createViewHolder(View v) {
        GoodsPropertyViewHolder holder = new GoodsPropertyViewHolder();

        holder.nameView = (TextView) v.findViewById(R.id.property_name);
        holder.valueView = (TextView) v.findViewById(R.id.property_value);
        holder.topDivider = v.findViewById(R.id.pro_top);
        holder.bottomLine = v.findViewById(R.id.bottom_line);
        holder.normalLine = v.findViewById(R.id.normal_line);
        // This method always returns a holder, so the base adapter always stores it as the tag,
        // and the casts in bindView can rely on it.
        return holder;
    }

    @Override
    protected View bindView(int position, View convertView, final ViewGroup parent, BaseViewHolder bHolder) {
        // Every item must be a NameValue; any other type fails this cast.
        NameValue nv = (NameValue)items.get(position);

        ((GoodsPropertyViewHolder) bHolder).nameView.setText(nv.getName());
        ((GoodsPropertyViewHolder) bHolder).valueView.setText(nv.getValue());




        // Each visibility is set in both branches because a recycled row keeps whatever an earlier
        // position left. With three items: row 0 shows the top divider and the normal line, row 1
        // shows only the normal line, and row 2 shows the bottom line without the normal one. A
        // single item shows the top divider and the bottom line.
        if(position==0){
            ((GoodsPropertyViewHolder) bHolder).topDivider.setVisibility(View.VISIBLE);
        }else {
            ((GoodsPropertyViewHolder) bHolder).topDivider.setVisibility(View.GONE);
        }     if(items.size()==1||position==items.size()-1){
            ((GoodsPropertyViewHolder) bHolder).bottomLine.setVisibility(View.VISIBLE);
            ((GoodsPropertyViewHolder) bHolder).normalLine.setVisibility(View.GONE);
        }else {
            ((GoodsPropertyViewHolder) bHolder).bottomLine.setVisibility(View.GONE);
            ((GoodsPropertyViewHolder) bHolder).normalLine.setVisibility(View.VISIBLE);
        }


        return convertView;
    }

    /**
     * Extends the base holder so that getView can still record the position on it.
     */
    public class GoodsPropertyViewHolder extends BaseViewHolder {
        TextView nameView;
        TextView valueView;
        View topDivider;
        View bottomLine;
        View normalLine;
    }
}
