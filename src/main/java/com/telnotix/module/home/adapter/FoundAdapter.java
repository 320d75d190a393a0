/*
 * Lays out activity shortcuts in a three-column grid of cells, each one third of the screen width
 * tall. getCount pads the item count up to a multiple of three so the last row is full. Padded
 * positions get an empty cell with no data and no click handler. Each real cell shows an icon and
 * a label and hands taps to FoundItemClickListener2, which reads this adapter's shortcut list by
 * position.
 */
package com.telnotix.module.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.base.model.ActivityShortcut;
import com.meltarix.android.fydj.TelnoTixApplication;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class FoundAdapter extends GenericListAdapter<ActivityShortcut> {
	Activity activity;
	/**
	 * Shared by every cell: it fills its column's width and has a height of screenWidth / 3, set
	 * in the constructor.
	 */
	AbsListView.LayoutParams itemLayoutParams;// 子布局。准备屏幕每一份的宽度
	int screenWidth;
	TelnoTixApplication app;

	public FoundAdapter(Activity activity, ArrayList<ActivityShortcut> items) {
		super(activity, items);
		this.activity = activity;
		screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		itemLayoutParams = new AbsListView.LayoutParams(android.widget.AbsListView.LayoutParams.MATCH_PARENT, android.widget.AbsListView.LayoutParams.MATCH_PARENT);
		itemLayoutParams.height = screenWidth / 3;
		app = (TelnoTixApplication) activity.getApplicationContext();
	}

	@Override
	protected ItemTag createHolder(View v) {
		return null;
	}

	@Override
	protected View bindView(int position, View v, ViewGroup parent, ItemTag holder) {
		return null;
	}

	@Override
	public View newView() {
		return null;
	}

	@Override
	public int getCount() {
		// Rounds up to the next multiple of three. With 7 items, 7 % 3 = 1, so the count is (7 / 3
		// + 1) * 3 = 9; with 6 items it stays 6, and with 0 it stays 0.
		return items.size() > 0 && items.size() % 3 != 0 ? (items.size() / 3 + 1) * 3 : items.size();
	}

	/**
	 * Returns null for padding positions at or past items.size(), so callers of getItem must
	 * handle null.
	 */
	public ActivityShortcut getModel(int position) {
		if (position < items.size()) {
			return items.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public ActivityShortcut getItem(int position) {
		return getModel(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FoundViewHolder holder = null;
		// A new cell is inflated on every call, so convertView is never reused and each cell
		// starts from the layout's default state.
		if (true) {
			holder = new FoundViewHolder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.layout_foundadapter_item, null);
			holder.container = convertView.findViewById(R.id.found_item);
			holder.image = (ImageView) convertView.findViewById(R.id.found_item_image);
			holder.nameText = (TextView) convertView.findViewById(R.id.found_item_name);
			holder.addImage = (ImageView) convertView.findViewById(R.id.found_item_add);
			holder.rightLine = convertView.findViewById(R.id.found_item_rightline);
			convertView.setLayoutParams(itemLayoutParams);
			convertView.setTag(holder);
		} else {
			holder = (FoundViewHolder) convertView.getTag();
		}
		// Positions past the real items skip binding and show the inflated layout as it is.
		if (position < items.size()) {
			if (position != items.size()) {
				holder.addImage.setVisibility(View.GONE);
				holder.nameText.setVisibility(View.VISIBLE);
				holder.image.setVisibility(View.VISIBLE);
				holder.image.setImageResource(items.get(position).getIconResId());
				holder.nameText.setText(items.get(position).getLabel());
				holder.container.setOnClickListener(new FoundItemClickListener2(this, position));
				// Cells in the third column (positions 2, 5, 8 and so on) hide their right
				// divider, since they sit on the grid's right edge.
				if (position % 3 == 2) {
					holder.rightLine.setVisibility(View.GONE);
				}
			} else {
				holder.addImage.setVisibility(View.VISIBLE);
				holder.nameText.setVisibility(View.GONE);
				holder.image.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	class FoundViewHolder {
		public View container;
		public ImageView image;
		public TextView nameText;
		public ImageView addImage;
		public View rightLine;
	}

}
