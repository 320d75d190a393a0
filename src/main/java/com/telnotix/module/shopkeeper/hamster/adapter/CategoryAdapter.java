/*
 * Binds a list of CATEGORY entries to filter rows, reusing inflated rows through a holder kept in
 * the view tag. Each bind colours the name by the chosen flag, shows the child area only for
 * entries that have children, and picks the divider by whether the row is last. Taps on the name
 * and on the child area become CategoryNameClickListener and CategoryChildClickListener objects,
 * which forward to the one listener given to setListener.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.CATEGORY;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;

	public ArrayList<CATEGORY> categories;

	public CategoryAdapter(ArrayList<CATEGORY> categories, Context context) {
		this.categories = categories;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the widget never asks for a row from it; the other
		// methods assume a non-null list.
		return categories == null ? 0 : categories.size();
	}

	@Override
	public Object getItem(int position) {
		return getCategory(position);
	}

	public CATEGORY getCategory(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final CATEGORY category = categories.get(position);

		CategoryViewHolder viewHolder = null;
		// A null convertView means there is no recycled row, so the layout is inflated and its
		// children are looked up once and cached in the holder; later binds skip findViewById.
		if (convertView == null) {
			viewHolder = new CategoryViewHolder();

			convertView = inflater.inflate(R.layout.sk_goods_filter_item, null);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.filter_name);
			viewHolder.childLayout = (LinearLayout) convertView.findViewById(R.id.ll_right_filter);
			viewHolder.shortLine = convertView.findViewById(R.id.bottom_short_line);
			viewHolder.longLine = convertView.findViewById(R.id.bottom_long_line);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (CategoryViewHolder) convertView.getTag();
		}

		// Only the last row gets the full-width line and every other row gets the short one; with
		// 4 categories, position 3 shows the long line. Both branches set both views because a
		// recycled row may still carry the other state.
		if(position == categories.size() -1 ){
			viewHolder.longLine.setVisibility(View.VISIBLE);
			viewHolder.shortLine.setVisibility(View.GONE);
		}else{
			viewHolder.longLine.setVisibility(View.GONE);
			viewHolder.shortLine.setVisibility(View.VISIBLE);
		}
		// The colour is set in both branches for the same reason: a recycled row keeps whatever
		// colour it had before.
		if (category.isChoose()) {
			viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.my_red));
		} else {
			viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.text_login_color));
		}

		if (category.isHave_child()) {
			viewHolder.childLayout.setVisibility(View.VISIBLE);
		} else {
			viewHolder.childLayout.setVisibility(View.GONE);
		}

		viewHolder.nameText.setText(category.getCat_name());
		// New listeners are made on every bind so a recycled row reports its current position.
		// Both listeners pass the same position to onItemClick, so the receiver can tell name taps
		// from child-area taps only by the view argument.
		viewHolder.nameText.setOnClickListener(new CategoryNameClickListener(this, position));
		viewHolder.childLayout.setOnClickListener(new CategoryChildClickListener(this, position));

		return convertView;
	}

	/**
	 * Null until setListener is called; the click listeners check it and drop taps while it is
	 * null.
	 */
	CategoryItemListener listener = null;

	public interface CategoryItemListener {
		void onItemClick(View v, int position);
	}

	public void setListener(CategoryItemListener categoryItemListener) {
		listener = categoryItemListener;
	}

	class CategoryViewHolder {

		TextView nameText;
		LinearLayout childLayout;
		View shortLine,longLine;

	}

}
