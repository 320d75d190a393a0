/*
 * Lists invoice options from KeyValue pairs with a selection icon on each row. Selection has two
 * sources. selectedPosition, which callers set directly, wins whenever it is not -1. Otherwise the
 * row whose id equals selectedValue is marked. The divider views shown depend on whether the list
 * holds a single item and on whether the row is first, last or in the middle.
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

import com.telnotix.base.model.KeyValue;
import com.meltarix.android.fydj.R;

import java.util.List;

/**
 * 选择发票时的adapter
 *
 */
public class InvoiceAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Id to preselect, compared against KeyValue.getId; it is public so callers can change it.
	 */
	public String selectedValue;
	private List<KeyValue> items;
	private LayoutInflater inflater;
	/** 选中的发票 */
	public int selectedPosition = -1;// 选中的位置

	public InvoiceAdapter(Context context,
			List<KeyValue> items, String selectedValue) {
		this.context = context;
		this.selectedValue = selectedValue;
		this.items = items;
		inflater = LayoutInflater.from(context);
		// Starting at -1 makes the first draw rely on selectedValue.
		selectedPosition = -1;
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
		InvoiceViewHolder viewHolder;
		// Views are inflated and looked up only for new rows; recycled rows reuse the holder
		// stored in their tag.
		if (convertView == null) {
			viewHolder = new InvoiceViewHolder();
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
			viewHolder = (InvoiceViewHolder) convertView.getTag();
		}
		/** 只有一项时顶部线和底部线都显示 */
		if(items.size()==1){
			// With a single item, that row is both first and last, so both lines are shown.
			viewHolder.top.setVisibility(View.VISIBLE);
			viewHolder.bottom.setVisibility(View.VISIBLE);
		}else if(position == 0){
			/** 第一项显示顶部线，隐藏底部线 */
			viewHolder.top.setVisibility(View.VISIBLE);
			viewHolder.bottom.setVisibility(View.GONE);
		}else if (position == items.size() - 1) {
			/** 最后一项显示底部线和中部上侧线 */
			viewHolder.bottom.setVisibility(View.VISIBLE);
			viewHolder.middleTop.setVisibility(View.VISIBLE);
		}else{
			/** 其余项显示中部上侧线 */
			viewHolder.middleTop.setVisibility(View.VISIBLE);
		}
		
		// The row shows the value text, while selection is matched on the id.
		viewHolder.text.setText(items.get(position).getValue());

		// Once selectedPosition is set, selectedValue is ignored. For example, with
		// selectedPosition 2 only row 2 is marked, even if another row's id equals selectedValue.
		if (selectedPosition != -1) {
			if (selectedPosition == position) {
				viewHolder.selectIcon
						.setBackgroundResource(R.drawable.selected);
			} else {
				viewHolder.selectIcon
						.setBackgroundResource(R.drawable.unselected);
			}

		} else {
			// When both sources are unset, every row shows the unselected icon; when selectedValue
			// is non-empty, each row's id must be non-null for the equals call.
			if (!TextUtils.isEmpty(selectedValue)) {
				if (items.get(position).getId().equals(selectedValue)) {
					viewHolder.selectIcon
							.setBackgroundResource(R.drawable.selected);
				} else {
					viewHolder.selectIcon
							.setBackgroundResource(R.drawable.unselected);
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
	class InvoiceViewHolder {
		private TextView text;
		private ImageView selectIcon;
		private View top;
		private View bottom;
		private View middleTop;
	}
}
