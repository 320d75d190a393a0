/*
 * Lists ADDRESS objects as rows showing consignee, mobile, and one line made of province, city,
 * district and street joined by single spaces. The whole row and its edit layout get separate
 * listener objects that carry the row's position. The AddressItemListener set by setItemListener
 * is kept in a package-visible field, and getAddress maps a position back to its ADDRESS.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.model.ADDRESS;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * The buyer's addresses for an order's consignee: a row tap picks the address, its edit button
 * edits it; both go to the item listener with the row's position.
 */
public class CustomerAddressListAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<ADDRESS> addresses;
    AddressItemListener onItemClickListener;

    public CustomerAddressListAdapter(Context context, ArrayList<ADDRESS> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    public ADDRESS getAddress(int position) {
        return addresses.get(position);
    }

    public void setItemListener(AddressItemListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return getAddress(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates with an inflater taken from the stored context. The parent supplies layout
            // params, but attachToRoot is false because the ListView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.sk_item_customer_address, parent, false);
        }
        ADDRESS address = addresses.get(position);
        ((TextView) convertView.findViewById(R.id.tv_consignee)).setText(address.getConsignee());
        ((TextView) convertView.findViewById(R.id.tv_mobile)).setText(address.getMobile());
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(address.getProvince_name() + " "
                + address.getCity_name() + " " + address.getDistrict_name() + " " + address.getAddress());
        LinearLayout editLayout = (LinearLayout) convertView.findViewById(R.id.ll_edit_address);
        // The clickable edit layout takes taps made on it, so they do not also reach the row's own
        // listener set next.
        editLayout.setOnClickListener(new CustomerAddressClickListener(this, position));
        // Both listeners are rebuilt on each call, so a recycled row reports the position it now
        // shows.
        convertView.setOnClickListener(new CustomerAddressItemClickListener(this, position));
        return convertView;
    }

    public interface AddressItemListener {
        void onItemAction(View view, int position);
    }
}
