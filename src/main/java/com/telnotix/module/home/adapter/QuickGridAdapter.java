/*
 * Shows a grid of quick links, each an image with a caption, and sends taps to
 * QuickItemClickListener, which opens the link's URL through the app's router. Cell views are
 * reused through a tag holder. Only the text, the image and the listener are rebound for each
 * position.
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

import com.telnotix.base.model.ImageLink;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class QuickGridAdapter extends BaseAdapter {
	Context context;
	/**
	 * Package-visible so the click listener can read the URL of the tapped position when the click
	 * happens.
	 */
	ArrayList<ImageLink> items;

	public QuickGridAdapter(Context context, ArrayList<ImageLink> items) {
		this.context = context;
		this.items = items;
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

		QuickGridViewHolder holder = null;

		ImageLink pt = items.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.quick_gridview_item, null);
			holder = new QuickGridViewHolder();
			// 绑定ViewHolder对象的属性
			holder.nameText = (TextView) convertView.findViewById(R.id.new_quick_text);
			holder.image = (ImageView) convertView.findViewById(R.id.new_quick_img);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.quick_item);
			convertView.setTag(holder);
		} else {
			holder = (QuickGridViewHolder) convertView.getTag();
		}
		// 给holder对象的属性赋值
		holder.nameText.setText(pt.getText());
		// The image keeps the size set in its layout; only its source changes from one bind to the
		// next.
		ImageLoader2.getInstance(context).displayImage(holder.image, pt.getImage());
		// A new listener on each bind carries both the position and the model, so a recycled cell
		// opens the link it now shows.
		holder.layout.setOnClickListener(new QuickItemClickListener(this, position, pt));

		return convertView;
	}

	// ViewHolder类
	private class QuickGridViewHolder {
		private TextView nameText;
		private ImageView image;
		private LinearLayout layout;
	}

}
