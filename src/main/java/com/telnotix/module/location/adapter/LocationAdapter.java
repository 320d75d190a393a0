/*
 * Shows a list of saved consignee addresses, marking the one stored as currently selected and
 * forwarding row taps to an optional listener. The constructor reads the stored selection once and
 * keeps its id; getView inflates or reuses a row, fills it through ViewHolder and attaches a
 * LocationItemClickListener carrying the row position, which calls onItemClick on the listener set
 * through setOnItemClickListener. The list is held by reference, so its size and items are read
 * afresh on each call.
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
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

import java.util.List;

public class LocationAdapter extends BaseAdapter {

    private Context          context;
    private List<ADDRESS>    addresses;
    /**
     * Id of the address stored as selected; it stays at the default 0 when nothing is stored and
     * is read only once, at construction.
     */
    private int selectedId;



    public LocationAdapter(Context context, List<ADDRESS> addresses) {
        this.context = context;
        this.addresses = addresses;
        // Reads a stored ADDRESS under the "location" and "address" keys; the cast expects
        // whatever is stored there to be an ADDRESS.
        ADDRESS selectAddress = (ADDRESS) SpUtils.getObject(context, "location", "address");
        if (selectAddress != null){
            selectedId = selectAddress.getId();
        }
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

        // The row position doubles as the item id, so an id follows the position, not the address.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A non-null convertView is a recycled row whose tag already holds its ViewHolder, so view
        // lookups run once per inflated row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.location_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ADDRESS addressItem = this.addresses.get(position);

        // Both branches set visibility because a recycled row keeps its old state; with 3
        // addresses only position 2 hides its divider, and INVISIBLE keeps the divider's space.
        if (position == (addresses.size() - 1)) {
            viewHolder.locationBottomLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.locationBottomLine.setVisibility(View.VISIBLE);
        }

        // 选择位置
        if (addressItem.getId() == selectedId) {
            viewHolder.cbLocation.setSelected(true);
        } else {
            viewHolder.cbLocation.setSelected(false);
        }

        // 收货人
        viewHolder.tvLocationConsignee.setText(addressItem.getConsignee());
        // 收货人地址
        viewHolder.tvLocationDetail.setText(addressItem.getCity_name()+" "+addressItem.getAddress()+addressItem.getAddress_info());

        String mobile = addressItem.getMobile();
        viewHolder.tvConsigneePhone.setText(mobile);

        // A fresh listener on each bind replaces the one from the row's previous position, so a
        // tap reports the position this row now shows.
        viewHolder.locationItem.setOnClickListener(new LocationItemClickListener(this, position));

        return convertView;

    }


    static class ViewHolder {

        @BindView(R.id.cb_location) CheckBox cbLocation;
        @BindView(R.id.tv_location_consignee) TextView tvLocationConsignee;
        @BindView(R.id.tv_consignee_phone) TextView tvConsigneePhone;
        @BindView(R.id.tv_location_detail) TextView tvLocationDetail;
        @BindView(R.id.location_item) LinearLayout locationItem;
        @BindView(R.id.location_bottom_line) View locationBottomLine;


        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Package-private so LocationItemClickListener can read it; while it is null, taps on rows are
     * ignored.
     */
    OnItemClickListener itemClickListener = null;

    public interface OnItemClickListener {

        public void onItemClick(View view, int position);

    }


}
