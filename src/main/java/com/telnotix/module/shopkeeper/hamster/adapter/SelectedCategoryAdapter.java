/*
 * Lists the categories the user has chosen; each row shows the category name and, when present,
 * its parent path. Rows are recycled through a ViewHolder. The separator lines and the parent line
 * are reset on every bind, so a reused row never keeps another position's look. No click handling
 * is attached, and the public category list is read directly on each call.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 用户选择的类目的adapter
 */
public class SelectedCategoryAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	public ArrayList<CATEGORY> categories;
	
	// 右侧item的宽度
	private int itemWidth = 0;
	
	
	
	public SelectedCategoryAdapter(Context context,
			ArrayList<CATEGORY> categories) {
		super();
		this.context = context;
		this.categories = categories;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return  position;
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.sk_selected_category_item, parent,false);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.parentNameText = (TextView) convertView.findViewById(R.id.parent_name);
			holder.itemLeft = (LinearLayout) convertView.findViewById(R.id.item_left);
			holder.bottomShortLine = convertView.findViewById(R.id.bottom_short_line);
			holder.bottomLongLine = convertView.findViewById(R.id.bottom_long_line);
			holder.topLine = convertView.findViewById(R.id.top_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Only the first row shows the top line. Both branches set it because recycled rows carry
		// their old visibility.
		if (position == 0) {
			holder.topLine.setVisibility(View.VISIBLE);
		} else {
			holder.topLine.setVisibility(View.GONE);
		}
		
		//设置底部长线or短线
		if (position == categories.size() - 1) {
			// The last row uses the long bottom line and all others the short one; for two
			// categories, position 1 gets the long line.
			holder.bottomLongLine.setVisibility(View.VISIBLE);
			holder.bottomShortLine.setVisibility(View.GONE);
		}else {
			holder.bottomShortLine.setVisibility(View.VISIBLE);
			holder.bottomLongLine.setVisibility(View.GONE);
		}
		
		CATEGORY category = categories.get(position);
		// A null or empty parent path hides the parent line and clears its text, so a recycled row
		// shows no stale path.
		if (TextUtils.isEmpty(category.getAll_parent())) {
			holder.parentNameText.setVisibility(View.GONE);
			holder.parentNameText.setText("");
		}else {
			holder.parentNameText.setVisibility(View.VISIBLE);
			holder.parentNameText.setText(category.getAll_parent());
		}
		holder.nameText.setText(category.getCat_name());

		return convertView;
	}
	
	class ViewHolder {
		private LinearLayout itemLeft;
		private TextView nameText;
		private TextView parentNameText;
		private View bottomShortLine;
		private View bottomLongLine;
		private View topLine;
	}	
}
