/*
 * Shows notification messages with the last list element first, each with a time or date label and
 * an unread or read text colour. getView parses each message's origin and description into a
 * calendar, and formatDate turns that calendar into a label. A MessageClickListener on each row
 * opens the message's action, marks it read and reports it to the optional
 * OnMessageSelectedListener.
 */
package com.telnotix.module.other.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.model.ProductDetail;
import com.meltarix.android.fydj.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MessageAdapter extends BaseAdapter{
	
	Context context;
	Resources resources;	
	public ArrayList<ProductDetail> messages;
	OnMessageSelectedListener listener;
	/**
	 * origin supplies the date part and description the time part of this pattern.
	 */
	SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	SimpleDateFormat dateFormat  = new SimpleDateFormat("yyyy-MM-dd");
	Date now = new Date();
	/**
	 * Captured once when the adapter is built, then compared with each message's origin.
	 */
	String today = dateFormat.format(now);
	
	public MessageAdapter(Context context, ArrayList<ProductDetail> messages) {
		this.context = context;
		this.messages = messages;
		resources = context.getResources();
	}
	
	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	class MessageViewHolder {
		LinearLayout contentLayout;
		TextView dateView, contentView, timeView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder = null;
		if (convertView == null) {
			holder = new MessageViewHolder();
			convertView = View.inflate(context, R.layout.layout_item_message, null);
			holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.message_content_layout);
			holder.dateView = (TextView) convertView.findViewById(R.id.message_date);
			holder.contentView = (TextView) convertView.findViewById(R.id.message_content);
			holder.timeView = (TextView) convertView.findViewById(R.id.message_time);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		
		// Position 0 maps to the last element: with 5 messages, position 0 reads index 4, position
		// 2 reads index 2 and position 4 reads index 0.
		ProductDetail message = messages.get(messages.size() - 1 - position);
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(dateTimeFormat.parse(message.getOrigin() + " " + message.getDescription()));
		} catch (ParseException e) {
			// If parsing fails, the calendar keeps the current time, so the label shows the
			// present moment.
			e.printStackTrace();
		}		
		// A sort of 1 draws the text dark as unread. Any other value draws it grey, the same grey
		// MessageClickListener applies on click.
		holder.contentView.setTextColor(message.getSort() == 1 ? Color.parseColor("#111111"):Color.parseColor("#999999"));
		holder.contentView.setText(message.getSubtitle());
		holder.timeView.setText(message.getDescription());
		
		
		if (position == 0 ) {
			holder.dateView.setText(formatDate(calendar));
		} else {
			// A message not dated today always gets a full label. Index size - position is the
			// message shown one row above. A message from today whose row above has the same
			// origin shows only its HH:mm time, taken from the first five characters of
			// description.
			if (!message.getOrigin().equals(today)) {
				holder.dateView.setText(formatDate(calendar));
			} else {
				if (message.getOrigin().equals(messages.get(messages.size() - position).getOrigin())) {
					holder.dateView.setText(message.getDescription().substring(0, 5));
				} else {
					holder.dateView.setText(formatDate(calendar));
				}
			}
		}
		
		holder.contentLayout.setOnClickListener(new MessageClickListener(this, message, holder));
		
		return convertView;
	}
	
	/**
	 * Calendar months start at 0, so 1 is added and single digits are padded: month index 2
	 * becomes "03". A message from the current year gets the date plus the time, so hour 9 and
	 * minute 5 give "09:05". A message from another year gets the date alone.
	 */
	public String formatDate(Calendar calendar) {
		int month = calendar.get(Calendar.MONTH) + 1;
		String formatMonth = month < 10 ? "0" + month : "" + month;
		String day = pad(calendar.get(Calendar.DAY_OF_MONTH));
		String year;
		
		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		int messageYear = calendar.get(Calendar.YEAR);
		
		if (currentYear == messageYear) {
			year = pad(calendar.get(Calendar.YEAR));
			return year + "-" + formatMonth + "-" + day + " " + pad(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + pad(calendar.get(Calendar.MINUTE));
		} else {
			year = calendar.get(Calendar.YEAR) + "";
			return year + "-" + formatMonth + "-" + day;
		}
	}
	
	private String pad(int c) {
		return c < 10 ? "0" + c : c + "";
	}
	
	public void setListener(OnMessageSelectedListener listener) {
		this.listener = listener;
	}
	
	public interface OnMessageSelectedListener {
		/**
		 * Called with the message's weight value as the id.
		 */
		void onSelected(String id);
	}
}
