/*
 * Supplies address rows for a list view from a List of ADDRESS. getView reuses the holder of a
 * recycled row when one is given. It then fills the checkbox selection, default tag, consignee,
 * phone and address text from the ADDRESS at that position. The row and its edit area get fresh
 * click listeners built with this adapter and the position.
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

public class AddressManageBalanceAdapter extends BaseAdapter {
	private Context context;
	private List<ADDRESS> addresses;
	/**
	 * Stays null until setItemClickListener is called.
	 */
	AddressItemClickListener itemClickListener = null;

	@Override
	public Object getItem(int arg0) {
		return getAddress(arg0);
	}

	/**
	 * The list is stored as given, not copied, so the caller's later changes show after
	 * notifyDataSetChanged.
	 */
	public AddressManageBalanceAdapter(Context context, List<ADDRESS> data) {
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
		// Row ids are just positions, so an id moves with the row when the list is reordered.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means a new row: inflate it and keep its holder in the tag; otherwise
		// the tag holds the holder made earlier.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.address_manager_balance_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ADDRESS address = addresses.get(position);
		// Both branches are needed because a recycled row may still show the previous address's
		// state.
		if (address.isSelected()) {
			holder.cbAddress.setSelected(true);
		} else {
			holder.cbAddress.setSelected(false);
		}
		if (address.getDefault_address() == 1) {
			holder.tvAddressDefault.setVisibility(View.VISIBLE);
		} else {
			holder.tvAddressDefault.setVisibility(View.GONE);
		}

		holder.tvAddressConsignee.setText(address.getConsignee());
		// The city name and the address are joined by a space, but address info is appended with
		// none: "A", "B", "C" shows "A BC".
		holder.tvAddressDetail.setText(address.getCity_name() + " " + address.getAddress() + address.getAddress_info());
		String mobile = address.getMobile();
		holder.tvConsigneePhone.setText(mobile);
		// New listeners on every bind, so a recycled row reports its current position, not the one
		// it was first built for.
		holder.addressManagerItem.setOnClickListener(new BalanceItemClickListener(this, position));
		holder.addressEditItem.setOnClickListener(new BalanceClickListener(this, position));
		return convertView;
	}

	// Item内嵌套按钮的事件监听
	public interface AddressItemClickListener {
		public void onAddressAction(View v, int position);
	}

	public void setItemClickListener(AddressItemClickListener listener) {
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
