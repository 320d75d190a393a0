/*
 * Shows the shipping methods to choose from, one row per SHIPPING, with a check icon, name,
 * formatted fee and a top divider hidden on the first row. getView reuses rows through a
 * ViewHolder kept in the view tag. It rewrites every view on each bind so that recycled rows show
 * only their current item. Taps anywhere on a row go to a ShippingClickListener built with this
 * adapter and that row's position.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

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

import com.telnotix.module.shopkeeper.hamster.model.SHIPPING;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class ShippingListAdapter extends BaseAdapter {

    /**
     * Held by reference from the caller; a null list counts as empty, but getView and
     * getShippingAt index it without a check.
     */
    public ArrayList<SHIPPING> shippings;
    private Context context;
    private LayoutInflater inflater;
    OnItemClickListener itemClickListener = null;

    @Override
    public Object getItem(int arg0) {
        return getShippingAt(arg0);
    }

    public ShippingListAdapter(Context context, ArrayList<SHIPPING> shippings) {
        this.shippings = shippings;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Yields 0 for a null list, so the list view asks for no rows until data is set.
        return shippings == null ? 0 : shippings.size();
    }

    public SHIPPING getShippingAt(int pos) {
        return shippings.get(pos);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The item for this row is read before the view is prepared; position stays below
        // getCount.
        SHIPPING shipping = shippings.get(position);
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sk_item_shipping_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //选择配送方式
        if (shipping.isSelected()) {
            // Both branches set the icon, since a recycled row may still show the previous item's
            // checked state.
            viewHolder.ivShippingCheck.setImageResource(R.drawable.sk_goods_cb_checked);
        }else {
            viewHolder.ivShippingCheck.setImageResource(R.drawable.sk_goods_cb_unchecked);
        }

        viewHolder.tvShippingName.setText(shipping.getShipping_name());

        // The fee text is shown exactly as supplied by the model, already formatted, with no
        // currency prefix added here.
        viewHolder.tvShippingPrice.setText(shipping.getFormat_shipping_fee());

        // Hides the top line only on the first row; other rows turn it back on after recycling.
        if (position == 0) {
            viewHolder.topShortLine.setVisibility(View.GONE);
        } else {
            viewHolder.topShortLine.setVisibility(View.VISIBLE);
        }

        // The listener is on the whole row container and is replaced on each bind so that it
        // carries the current position.
        viewHolder.llShippingListItem.setOnClickListener(new ShippingClickListener(this, position));

        return convertView;
    }

    /**
     * Stores the listener in a field; getView itself does not call it.
     */
    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener
    {
        public void onItemClick(View view,int position);
    }

    static class ViewHolder {
        @BindView(R.id.top_short_line)
        View topShortLine;
        @BindView(R.id.iv_shipping_check)
        ImageView ivShippingCheck;
        @BindView(R.id.tv_shipping_name)
        TextView tvShippingName;
        @BindView(R.id.tv_shipping_price)
        TextView tvShippingPrice;
        @BindView(R.id.ll_shipping_list_item)
        LinearLayout llShippingListItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
