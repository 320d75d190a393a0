/*
 * Lists invoice types from RateOption items with a selection icon on each row. Selection has two
 * sources. selectedPosition, which callers set directly, wins whenever it is not -1. Otherwise the
 * row whose item id equals selectedValue is marked. The divider views shown depend on whether the
 * list holds a single item and on whether the row is first, last or in the middle.
 */
package com.telnotix.module.shopping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.base.model.RateOption;
import com.meltarix.android.fydj.R;

import java.util.List;

/**
 * 选择发票类型时的adapter
 *
 */
public class InvoiceTypeAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Id to preselect, compared against RateOption.getItemId; it is public so callers can change
	 * it.
	 */
	public String selectedValue;
	private List<RateOption> items;
	private LayoutInflater inflater;
	/** 选中的发票 */
	public int selectedPosition = -1;// 选中的位置

	public InvoiceTypeAdapter(Context context,
			List<RateOption> items, String value) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
		// Starting at -1 makes the first draw rely on selectedValue.
		selectedPosition = -1;
		selectedValue = value;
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
		InvoiceTypeViewHolder viewHolder;
		// Views are inflated and looked up only for new rows; recycled rows reuse the holder
		// stored in their tag.
		if (convertView == null) {
			viewHolder = new InvoiceTypeViewHolder();
			convertView = inflater.inflate(
					R.layout.invoice_item, null);
			viewHolder.text = (TextView) convertView
					.findViewById(R.id.invoice_item_text);
			viewHolder.selectIcon = (ImageView) convertView
					.findViewById(R.id.invoice_item_select);
			viewHolder.top = convertView.findViewById(R.id.invoice_top);
			viewHolder.bottom = convertView.findViewById(R.id.invoice_buttom);
			viewHolder.middleTop = convertView.findViewById(R.id.invoice_middle_top);


			convertView.setTag(viewHolder);
		} else {
			viewHolder = (InvoiceTypeViewHolder) convertView.getTag();
		}

		if(items.size()==1){
			// With a single item, that row is both first and last, so both the top and bottom
			// lines are shown.
			viewHolder.top.setVisibility(View.VISIBLE);
			viewHolder.bottom.setVisibility(View.VISIBLE);
		}else if(position == 0){
			/** 第一项显示顶部线，隐藏底部线 */
			viewHolder.top.setVisibility(View.VISIBLE);
			viewHolder.bottom.setVisibility(View.GONE);
		}else if (position == items.size() - 1) {
			// The last of several rows shows the bottom line and the middle-top line.
			viewHolder.bottom.setVisibility(View.VISIBLE);
			viewHolder.middleTop.setVisibility(View.VISIBLE);
		}else{
			viewHolder.middleTop.setVisibility(View.VISIBLE);
		}

		// The row shows the value text, while selection is matched on the item id.
		viewHolder.text.setText(items.get(position).getValue());
		// A set selectedPosition overrides selectedValue: only that exact row is marked.
		if (selectedPosition != -1) {

			if (selectedPosition == position) {
				viewHolder.selectIcon
						.setBackgroundResource(R.drawable.selected);
			} else {
				viewHolder.selectIcon
						.setBackgroundResource(R.drawable.unselected);
			}

		} else {
			if (!TextUtils.isEmpty(selectedValue)) {
				// This is RateOption's own getItemId, not the adapter method of the same name; it
				// must be non-null when selectedValue is non-empty.
				if (items.get(position).getItemId().equals(selectedValue)) {
					viewHolder.selectIcon.setBackgroundResource(R.drawable.selected);
				} else {
					viewHolder.selectIcon.setBackgroundResource(R.drawable.unselected);
				}
			} else {
				viewHolder.selectIcon
						.setBackgroundResource(R.drawable.unselected);
			}
		}

		return convertView;
	}


	
	/**
	 * Caches the row's child views through the view tag.
	 */
	class InvoiceTypeViewHolder {
		private TextView text;
		private ImageView selectIcon;
		private View top;
		private View bottom;
		private View middleTop;
	}
}
