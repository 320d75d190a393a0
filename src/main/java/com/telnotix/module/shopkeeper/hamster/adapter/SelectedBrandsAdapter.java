/*
 * Shows the brands already chosen as a list of name rows, separated by lines whose style depends
 * on position. getView recycles rows through a ViewHolder and sets only the name and the separator
 * visibility; it wires no click handling. The brand list is public and is read directly on each
 * call, so edits to it appear once the host notifies the adapter.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.Brand;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 已选品牌的adapter
 */
public class SelectedBrandsAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	public ArrayList<Brand> brands;
	
	// 右侧item的宽度
	private int itemWidth = 0;
	
	
	
	public SelectedBrandsAdapter(Context context,
			ArrayList<Brand> brands) {
		super();
		this.context = context;
		this.brands = brands;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return brands.size();
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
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
			convertView = inflater.inflate(R.layout.sk_selected_brands_item, parent,false);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.itemLeft = (LinearLayout) convertView.findViewById(R.id.item_left);
			holder.bottomShortLine = convertView.findViewById(R.id.bottom_short_line);
			holder.bottomLongLine = convertView.findViewById(R.id.bottom_long_line);
			holder.topLine = convertView.findViewById(R.id.top_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Each branch sets visibility explicitly because a recycled row may have been the first
		// row before; only position 0 shows the top line.
		if (position == 0) {
			holder.topLine.setVisibility(View.VISIBLE);
		} else {
			holder.topLine.setVisibility(View.GONE);
		}
		
		//设置底部长线or短线
		if (position == brands.size() - 1) {
			// For four brands, position 3 shows the long bottom line and positions 0 to 2 show the
			// short one. With a single brand, its only row gets both the top line and the long
			// bottom line.
			holder.bottomLongLine.setVisibility(View.VISIBLE);
			holder.bottomShortLine.setVisibility(View.GONE);
		}else {
			holder.bottomShortLine.setVisibility(View.VISIBLE);
			holder.bottomLongLine.setVisibility(View.GONE);
		}
		Brand brand = brands.get(position);

		holder.nameText.setText(brand.getName());

		return convertView;
	}
	
	class ViewHolder {
		private LinearLayout itemLeft;
		private TextView nameText;
		private View bottomShortLine;
		private View bottomLongLine;
		private View topLine;
	}	
}
