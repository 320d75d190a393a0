/*
 * Supplies address rows from a List of ADDRESS, inflating address_manager_out_item for new rows.
 * Each bind fills the consignee, phone and address text for the position. It attaches new click
 * listeners, built with this adapter and the position, to the row and its edit area. The checkbox
 * and default tag are bound but not set here.
 */
package com.telnotix.module.shopping.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.ADDRESS;
import com.meltarix.android.fydj.R;

import java.util.List;

public class AddressManageBalanceOutAdapter extends BaseAdapter {
	private Context context;
	private List<ADDRESS> addresses;
	/**
	 * Null until setItemClickListener stores a listener.
	 */
	AddressOutItemClickListener itemClickListener = null;

	@Override
	public Object getItem(int arg0) {
		return getAddress(arg0);
	}

	/**
	 * Keeps the given list itself, so edits to it appear after notifyDataSetChanged.
	 */
	public AddressManageBalanceOutAdapter(Context context, List<ADDRESS> data) {
		this.context = context;
		this.addresses = data;
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	public ADDRESS getAddress(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions and carry no address identity.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a fresh row is inflated and tagged with its holder; a recycled row hands back the
		// holder it was tagged with.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.address_manager_out_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ADDRESS address = addresses.get(position);
		holder.tvAddressConsignee.setText(address.getConsignee());
		// City name and address are separated by a space, while address info follows directly:
		// "A", "B", "C" gives "A BC".
		holder.tvAddressDetail.setText(address.getCity_name() + " " + address.getAddress() + address.getAddress_info());

		String mobile = address.getMobile();
		holder.tvConsigneePhone.setText(mobile);
		// Fresh listeners on each bind make a recycled row report its current position.
		holder.addressManagerItem.setOnClickListener(new BalanceOutClickListener(this, position));
		holder.addressEditItem.setOnClickListener(new BalanceOutItemListener(this, position));
		return convertView;
	}

	// Item内嵌套按钮的事件监听
	public interface AddressOutItemClickListener {
		public void onAddressAction(View v, int position);
	}

	public void setItemClickListener(AddressOutItemClickListener listener) {
		this.itemClickListener = listener;
	}

	static class ViewHolder {
		@BindView(R.id.cb_address)
		CheckBox cbAddress;
		@BindView(R.id.tv_address_default)
		TextView tvAddressDefault;
		@BindView(R.id.tv_address_consignee)
		TextView tvAddressConsignee;
		@BindView(R.id.tv_consignee_phone)
		TextView tvConsigneePhone;
		@BindView(R.id.tv_address_detail)
		TextView tvAddressDetail;
		@BindView(R.id.address_edit_item)
		FrameLayout addressEditItem;
		@BindView(R.id.address_manager_item)
		LinearLayout addressManagerItem;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
