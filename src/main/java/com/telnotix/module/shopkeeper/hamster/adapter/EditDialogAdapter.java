/*
 * Shows a list of strings, one row each, using the sk_edit_dialog_item layout, with the string
 * written into its name TextView. getView inflates a row only when no recycled view is passed in
 * and stores the row's holder as the view's tag. On reuse it reads that holder back, so
 * findViewById runs once per inflated row.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class EditDialogAdapter extends BaseAdapter {
	private Context context;
	public ArrayList<String> items;
	private LayoutInflater inflater;
	
	/**
	 * Reassigned on every getView call; each row's own holder is kept in its view's tag, not here.
	 */
	ViewHolder holder;

	public EditDialogAdapter(Context context, ArrayList<String> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final String name = items.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.sk_edit_dialog_item, null);
			holder.nameView = (TextView)convertView.findViewById(R.id.tv_edit_dialog_name);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
		}
		holder.nameView.setText(name);
	return convertView;
	}

	class ViewHolder {
		private TextView nameView;
	}

}
