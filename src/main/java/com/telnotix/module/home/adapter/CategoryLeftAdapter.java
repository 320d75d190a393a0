/*
 * Renders a vertical list of category names, where each model's isChoose flag picks a highlighted
 * or a plain style. Taps are not handled here: each row's listener forwards the row view and
 * position to the OnItemClickListener set by the caller. The adapter itself never changes
 * isChoose, so a new highlight appears only after the flags change and the list is redrawn.
 */
package com.telnotix.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.model.CATEGORY;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class CategoryLeftAdapter extends BaseAdapter {

	public ArrayList<CATEGORY> categories;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Stays null until setOnItemClickListener is called; taps before then are ignored.
	 */
	OnItemClickListener selectedListener = null;

	public CategoryLeftAdapter(ArrayList<CATEGORY> categories, Context context) {
		this.categories = categories;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the adapter can exist before data arrives; getItem and
		// getView still need a non-null list.
		return categories == null ? 0 : categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CategoryLeftViewHolder holder = null;

		CATEGORY pt = categories.get(position);
		if (convertView == null) {
			holder = new CategoryLeftViewHolder();
			// 填充布局
			convertView = inflater.inflate(R.layout.search_left_item, null);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_item);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.leftLine = convertView.findViewById(R.id.left_line);
			holder.rightLine = convertView.findViewById(R.id.right_line);
			// 绑定ViewHolder对象
			convertView.setTag(holder);
		} else {
			holder = (CategoryLeftViewHolder) convertView.getTag();
		}

		holder.nameText.setText(pt.getName());
		// Both branches set the background, text colour and both edge lines, so a recycled row
		// never keeps the style of the category it showed before. Chosen rows get a white
		// background, the theme text colour and the left line; others get the common background
		// and the right line.
		if (pt.isChoose()) {
			holder.layout.setBackgroundColor(context.getResources().getColor(R.color.my_white));
			holder.nameText.setTextColor(context.getResources().getColor(R.color.public_theme_color_normal));
			holder.leftLine.setVisibility(View.VISIBLE);
			holder.rightLine.setVisibility(View.INVISIBLE);
		} else {
			holder.layout.setBackgroundColor(context.getResources().getColor(R.color.common_bg));
			holder.nameText.setTextColor(context.getResources().getColor(R.color.new_textColor));
			holder.leftLine.setVisibility(View.INVISIBLE);
			holder.rightLine.setVisibility(View.VISIBLE);
		}
		// The listener captures the position, not the model, so it reports the index the row had
		// at bind time.
		holder.layout.setOnClickListener(new CategoryLeftClickListener(this, position));

		return convertView;
	}

	// ViewHolder类
	class CategoryLeftViewHolder {
		LinearLayout layout;
		TextView nameText;
		View leftLine;// 左边线
		View rightLine;
	}

	public interface OnItemClickListener {
		/**
		 * 这个函数会将点击的view传出去
		 *
		 * @param view
		 * @param position
		 */
		public void onItemClick(View view, int position);
	}

	/**
	 * Replaces any earlier listener; passing null turns tap forwarding off.
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		selectedListener = listener;
	}

}
