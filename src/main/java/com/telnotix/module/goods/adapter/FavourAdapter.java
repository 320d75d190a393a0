/*
 * Adapts a list of FAVOUR entries to rows showing each favour's type label and name.
 */
package com.telnotix.module.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.base.model.FAVOUR;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * A shop's favours, one a row: the type label, then the favour's name (as on the goods page).
 */
public class FavourAdapter extends BaseAdapter {

	private final Context context;
	private final ArrayList<FAVOUR> favours;

	public FavourAdapter(Context context, ArrayList<FAVOUR> favours) {
		this.context = context;
		// The list is kept by reference, so changes to it show after notifyDataSetChanged.
		this.favours = favours;
	}

	@Override
	public int getCount() {
		return favours.size();
	}

	@Override
	public Object getItem(int position) {
		return favours.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is rebound in full, so both texts reflect the current position.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_detail_active, null);
		}
		FAVOUR favour = favours.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(favour.getType_label());
		((TextView) convertView.findViewById(R.id.content)).setText(favour.getName());
		return convertView;
	}
}
