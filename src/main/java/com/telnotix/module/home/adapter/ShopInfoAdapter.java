/*
 * Lists info entries as rows with an icon and a title, and opens each entry in a web info screen
 * when tapped. Divider lines frame the list. The first row shows a top line, the last row shows an
 * end line instead of the middle line, and rows between show only the middle line.
 */
package com.telnotix.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.model.BannerItem;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class ShopInfoAdapter extends BaseAdapter {

	/**
	 * This initial empty list is replaced by the constructor argument.
	 */
	public ArrayList<BannerItem> items = new ArrayList<BannerItem>();
	Context context;

	public ShopInfoAdapter(Context context, ArrayList<BannerItem> items) {
		this.items = items;
		this.context = context;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopInfoViewHolder holder = null;
		if (convertView == null) {
			holder = new ShopInfoViewHolder();
			// 填充布局
			convertView = LayoutInflater.from(context).inflate(R.layout.mine_my_helpcell, null);
			holder.title = (TextView) convertView.findViewById(R.id.shopinfo_content);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.shopinfo_item);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_shopinfo);
			holder.firstLine = convertView.findViewById(R.id.info_first_line);
			holder.endLine = convertView.findViewById(R.id.info_end_line);
			holder.middleLineTop = convertView.findViewById(R.id.info_middle_line_top);
			// Divider visibility is set only when a row is first inflated, so a recycled row keeps
			// the lines chosen for the position it was created at. For 4 items, position 0 shows
			// the first line, and position 3 hides the middle line and shows the end line.
			if (position == 0) {
				holder.firstLine.setVisibility(View.VISIBLE);
			} else {
				holder.firstLine.setVisibility(View.GONE);
			}
			if (position == items.size() - 1) {
				holder.middleLineTop.setVisibility(View.GONE);
				holder.endLine.setVisibility(View.VISIBLE);
			} else {
				holder.middleLineTop.setVisibility(View.VISIBLE);
				holder.endLine.setVisibility(View.GONE);
			}

			// 绑定ViewHolder对象
			convertView.setTag(holder);
		} else {
			holder = (ShopInfoViewHolder) convertView.getTag();
		}

		holder.title.setText(items.get(position).getTitle());
		// The title and icon URL are read from the list by position on every bind.
		ImageLoader2.getInstance().displayImage(holder.icon, items.get(position).getImage(), 9002);
		// The listener stores only the position and reads the list again when clicked.
		holder.layout.setOnClickListener(new ShopInfoClickListener(this, position));

		return convertView;
	}

	// ViewHolder类
	class ShopInfoViewHolder {
		TextView title;
		ImageView icon;
		LinearLayout layout;
		View firstLine;
		View endLine;
		View middleLineTop;
	}

}
