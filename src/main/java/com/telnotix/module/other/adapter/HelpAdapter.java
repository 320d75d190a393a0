/*
 * Lists help-centre article titles, one row per ArticleItem in list order. Each row is inflated
 * from help_item, and when it is inflated its divider lines are chosen by where its position falls
 * in the list.
 */
package com.telnotix.module.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.base.model.ArticleItem;
import com.meltarix.android.fydj.R;

import java.util.List;

/**
 * 帮助中心列表适配器
 *
 */
public class HelpAdapter extends BaseAdapter {
	
	private Context context;
	
	private List<ArticleItem> items;
	
	private LayoutInflater inflater;
	
	public HelpAdapter(Context context, List<ArticleItem> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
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
	
	class HelpViewHolder {
		private TextView titleView;
		/**
		 * Divider views around the title. Which of them are visible depends on the row position.
		 */
		View firstLine, endLine, middleTopLine, middleBottomLine;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HelpViewHolder holder = null;
		if (convertView == null) {
			holder = new HelpViewHolder();
			convertView = inflater.inflate(R.layout.help_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.help_item_title);
			holder.firstLine = convertView.findViewById(R.id.help_first_line);
			holder.endLine = convertView.findViewById(R.id.help_end_line);
			holder.middleTopLine = convertView.findViewById(R.id.help_middle_line_top);
			holder.middleBottomLine = convertView.findViewById(R.id.help_middle_line_buttom);
			
			// With one item, that row shows both the first and end lines. Otherwise the first row
			// gets the first line, the last row gets the end and middle-top lines, and every row
			// in between gets only the middle-top line. With 3 items, position 0 gets the first
			// line, position 1 the middle-top line, and position 2 the end and middle-top lines.
			if (items.size() != 0) {
				if (items.size() == 1) {
					holder.firstLine.setVisibility(View.VISIBLE);
					holder.endLine.setVisibility(View.VISIBLE);
				} else {
					if (position == 0) {
						holder.firstLine.setVisibility(View.VISIBLE);
					} else if (position == items.size() - 1){
						holder.endLine.setVisibility(View.VISIBLE);
						holder.middleTopLine.setVisibility(View.VISIBLE);
					}  else {
						holder.middleTopLine.setVisibility(View.VISIBLE);
					}
				}
			} 
			
			convertView.setTag(holder);
		} else {
			holder = (HelpViewHolder) convertView.getTag();
		}
		// The title is set on every call, whether the row was just inflated or recycled.
		holder.titleView.setText(items.get(position).getTitle());
		
		
		return convertView;
	}

}
