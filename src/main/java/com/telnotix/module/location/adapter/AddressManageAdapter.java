/*
 * Feeds a list of ADDRESS records to a list view, one address_manager_item row each, and reuses
 * rows through a ViewHolder kept in the row's tag. Each bind marks the check box selected for the
 * default address and fills in consignee, phone and a detail line. It also attaches fresh click
 * listeners, built with the adapter and position, to the default, delete and edit areas. The list
 * is kept by reference, so getCount and getAddress read the caller's list as it changes.
 */
package com.telnotix.module.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.ADDRESS;
import com.meltarix.android.fydj.R;

import java.util.List;

/**
 * 地址管理适配器
 */
public class AddressManageAdapter extends BaseAdapter {

    private Context context;
    private List<ADDRESS> addresses;
    /**
     * Set through setItemClickListener; null until then.
     */
    ItemClickListener itemClickListener = null;

    public AddressManageAdapter(Context context, List<ADDRESS> addresses) {
        this.context = context;
        this.addresses = addresses;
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
        // Ids are just positions: removing the address at position 2 shifts every later row's id
        // down by one.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressManageAdapter.ViewHolder holder = null;
        // A new row is inflated and bound once, with its holder stored in the tag; a recycled
        // convertView hands back that holder, so view lookup is not repeated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.address_manager_item, null);
            holder = new AddressManageAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AddressManageAdapter.ViewHolder) convertView.getTag();
        }

        ADDRESS address = addresses.get(position);
        // Both branches set the selected state because a recycled row keeps whatever state it last
        // showed; flag 1 means default, and any other value clears it.
        if (address.getDefault_address() == 1) {
            holder.cbAddress.setSelected(true);
        } else {
            holder.cbAddress.setSelected(false);
        }

        holder.tvAddressConsignee.setText(address.getConsignee());
        // Joins the city, a space, then address and address_info with no separator, e.g. city "A",
        // address "B", info "C" gives "A BC".
        holder.tvAddressDetail.setText(address.getCity_name() + " " + address.getAddress() + address.getAddress_info());
        String mobile=address.getMobile();
        holder.tvConsigneePhone .setText(mobile);

        // Listeners are replaced on every bind so a recycled row acts on its new position rather
        // than the one it last showed.
        holder.addressDefaltItem.setOnClickListener(new AddressManageItemClickListener(this,position));

        holder.addressDeleteItem.setOnClickListener(new AddressManageItemClickListener2(this,position));

        holder.addressEditItem.setOnClickListener(new AddressManageItemClickListener3(this,position));

        return convertView;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemAction(View v, int position);
    }


    static class ViewHolder {
        @BindView(R.id.tv_address_consignee)
        TextView tvAddressConsignee;
        @BindView(R.id.tv_consignee_phone)
        TextView tvConsigneePhone;
        @BindView(R.id.tv_address_detail)
        TextView tvAddressDetail;
        @BindView(R.id.cb_address)
        CheckBox cbAddress;
        @BindView(R.id.address_edit_item)
        LinearLayout addressEditItem;
        @BindView(R.id.address_delete_item)
        LinearLayout addressDeleteItem;
        @BindView(R.id.address_manager_item)
        LinearLayout addressManagerItem;
        @BindView(R.id.address_defalt_item)
        LinearLayout addressDefaltItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Used by getItem and by the activity's row listeners; a position outside the list throws
     * IndexOutOfBoundsException from List.get.
     */
    public ADDRESS getAddress(int position) {
        return addresses.get(position);
    }
}
