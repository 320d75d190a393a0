/*
 * Adapts a list of Brand objects to ListView rows. Each row has a name on the left and, on the
 * right, a fixed-width delete area that a swipe reveals. Taps on either delete control go to one
 * BrandsAdapterDeleteListener with the row's position. The adapter does not remove the brand
 * itself, so the listener must change brands and redraw.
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
 * 已选品牌列表adapter: one row per brand with a swipe-out delete area on the right.
 */
public class BrandsListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	public ArrayList<Brand> brands;

	// 右侧item的宽度
	private int itemWidth = 0;

	BrandsAdapterDeleteListener deleteListener = null;

	public BrandsListAdapter(Context context, ArrayList<Brand> brands, int itemWidth) {
		super();
		this.brands = brands;
		this.itemWidth = itemWidth;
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sk_select_brands_item, parent, false);
		}
		// Both widths are set on every call, not only when the row is inflated, because a recycled
		// row must get the same split. The left part fills the row and the right part is exactly
		// itemWidth pixels.
		convertView.findViewById(R.id.item_left).setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		convertView.findViewById(R.id.item_right).setLayoutParams(new LinearLayout.LayoutParams(
				this.itemWidth, LinearLayout.LayoutParams.MATCH_PARENT));
		((TextView) convertView.findViewById(R.id.tv_name)).setText(brands.get(position).getName());

		// The handler captures this call's final position, so a recycled row reports its current
		// position. While no listener is set, the tap does nothing.
		View.OnClickListener deleteClick = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (deleteListener != null) {
					deleteListener.onItemSwipeDelete(view, position);
				}
			}
		};
		// The icon and its surrounding layout share one handler, so a tap on either reports the
		// same delete.
		convertView.findViewById(R.id.iv_brands_del).setOnClickListener(deleteClick);
		convertView.findViewById(R.id.ll_brands_delete).setOnClickListener(deleteClick);
		return convertView;
	}

	public interface BrandsAdapterDeleteListener {
		void onItemSwipeDelete(View view, int position);
	}

	// 设置监听
	public void setOnItemClickListener(BrandsAdapterDeleteListener listener) {
		// Replaces any earlier listener; passing null turns delete taps off.
		this.deleteListener = listener;
	}
}
