/*
 * Binds a list of top-level categories into rows, each with a title bar and a nested grid of that
 * category's children. getView reuses row views through a tag holder. It wires the title bar to a
 * CategoryClickListener that opens the shop list for the category. It also gives the grid a fresh
 * CategoryGridAdapter over the child list on every bind.
 */
package com.telnotix.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.base.model.CATEGORY;
import com.telnotix.expand.common.MyGridView;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {

	Context context;
	/**
	 * Public and held by reference from the caller; getCount and getView read it on every call, so
	 * it must be non-null.
	 */
	public ArrayList<CATEGORY> categories;

	public CategoryAdapter(Context context, ArrayList<CATEGORY> categories) {
		this.context = context;
		this.categories = categories;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CategoryViewHolder holder = null;

		CATEGORY pt = categories.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.search_new_item, null);
			holder = new CategoryViewHolder();

			// 绑定ViewHolder对象的属性
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_choose);
			holder.gridView = (MyGridView) convertView.findViewById(R.id.gv);
			holder.chooseLayout = (RelativeLayout) convertView.findViewById(R.id.rl_choose);
			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}
		// 给holder对象的属性赋值
		holder.nameText.setText(pt.getName());
		// A new listener is attached on every bind, so a recycled row opens the category it now
		// shows and not the one it was created for.
		holder.chooseLayout.setOnClickListener(new CategoryClickListener(this, pt));

		if (holder.gridView != null) {
			ArrayList<CATEGORY> datas = categories.get(position).getChildren();
			// A category without children is added to its own children list, so its grid shows one
			// cell for itself. This changes the stored list, so later binds see size one and do
			// not add it again.
			if (datas.size() == 0) {
				datas.add(pt);
			}
			CategoryGridAdapter adapter = new CategoryGridAdapter(context, datas);
			holder.gridView.setAdapter(adapter);
		}

		return convertView;
	}

	// ViewHolder类
	private class CategoryViewHolder {
		private TextView nameText;
		private MyGridView gridView;
		private RelativeLayout chooseLayout;
	}

}
