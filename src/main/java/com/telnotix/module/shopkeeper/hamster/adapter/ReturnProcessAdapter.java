/*
 * Shows return-process log entries as a vertical timeline of sk_item_return_process rows. Row 0 is
 * drawn as the current step in yellow with the right-now marker, and later rows are drawn in dark
 * with the past-step marker. The connector lines above and below each row depend on its position
 * and the list size, so the first row has no line above and the last row ends with a closing line.
 * Rows are recycled through a ViewHolder tag, and every visibility and color is set on each bind.
 * setLogs replaces the list and triggers a redraw.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.RETURN_LOG;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class ReturnProcessAdapter extends BaseAdapter {
	
	
	private Context context;
	private Resources resources;
	public ArrayList<RETURN_LOG> logs;
	private LayoutInflater inflater;

	/**
	 * Delegates to getLog, so it throws for positions outside the list just like List.get.
	 */
	@Override
	public Object getItem(int position) {
		return getLog(position);
	}
	
	public ReturnProcessAdapter(Context context, ArrayList<RETURN_LOG> logs) {
		this.context = context;
		this.logs = logs;
		this.inflater = LayoutInflater.from(context);
		this.resources=context.getResources();
	}

	@Override
	public int getCount() {
		return logs.size();
	}

	public RETURN_LOG getLog(int position) {
		return logs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RETURN_LOG log = logs.get(position);
		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sk_item_return_process,
					null);
			holder = new ViewHolder();
			holder.logDescription = (TextView) convertView
					.findViewById(R.id.log_description);
			holder.actionTime = (TextView) convertView
					.findViewById(R.id.action_time);
			holder.actionUserLeft=(TextView)convertView.findViewById(R.id.action_user_left);
			holder.actionUser = (TextView) convertView
					.findViewById(R.id.action_user);
			holder.lastAction=convertView.findViewById(R.id.last_action);
			holder.rightNowAction=convertView.findViewById(R.id.right_now_action);
			holder.topStatusLine=convertView.findViewById(R.id.top_status_line_1);
			holder.bottomStatusLine1=convertView.findViewById(R.id.bottom_status_line_1);
			holder.bottomStatusLine2=convertView.findViewById(R.id.bottom_status_line_2);
			holder.middleLine=convertView.findViewById(R.id.middle_line);
			holder.bottomLine=convertView.findViewById(R.id.bottom_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The line above is shown for every row except the first, and for no row when there is a
		// single log; it is INVISIBLE rather than GONE, so the space is kept.
		if (position != 0 && logs.size() != 1) {
			holder.topStatusLine.setVisibility(View.VISIBLE);
		}else {
			holder.topStatusLine.setVisibility(View.INVISIBLE);
		}
		
		// Every row but the last gets both lower status lines and the middle divider, while the
		// last row, or a lone row, gets the closing bottom line. For size 3: rows 0 and 1 continue
		// downward, and row 2 shows bottomLine.
		if (logs.size() != 1 && position != logs.size()-1 ) {
			holder.bottomStatusLine1.setVisibility(View.VISIBLE);
			holder.bottomStatusLine2.setVisibility(View.VISIBLE);
			holder.middleLine.setVisibility(View.VISIBLE);
			holder.bottomLine.setVisibility(View.GONE);
		}else {
			holder.bottomStatusLine1.setVisibility(View.INVISIBLE);
			holder.bottomStatusLine2.setVisibility(View.INVISIBLE);
			holder.middleLine.setVisibility(View.GONE);
			holder.bottomLine.setVisibility(View.VISIBLE);
		}
		
		// Both branches set all four colors and both markers, because a recycled row may arrive
		// styled as the other kind.
		if(position==0){
			holder.logDescription.setTextColor(context.getResources().getColor(R.color.my_yellow));
			holder.actionTime.setTextColor(context.getResources().getColor(R.color.my_yellow));
			holder.actionUserLeft.setTextColor(context.getResources().getColor(R.color.my_yellow));
			holder.actionUser.setTextColor(context.getResources().getColor(R.color.my_yellow));
			
			holder.rightNowAction.setVisibility(View.VISIBLE);
			holder.lastAction.setVisibility(View.GONE);
		}else{
			holder.logDescription.setTextColor(context.getResources().getColor(R.color.my_dark));
			holder.actionTime.setTextColor(context.getResources().getColor(R.color.my_dark));
			holder.actionUserLeft.setTextColor(context.getResources().getColor(R.color.my_dark));
			holder.actionUser.setTextColor(context.getResources().getColor(R.color.my_dark));
			
			holder.rightNowAction.setVisibility(View.GONE);
			holder.lastAction.setVisibility(View.VISIBLE);
			
		}
		

		holder.logDescription.setText(log.getLog_description());
		holder.actionTime.setText(log.getFormatted_action_time());
		// The user text is cleared on every bind, so a recycled row never keeps an earlier value.
		holder.actionUser.setText("");
		return convertView;
	}

	/**
	 * Replaces the list and notifies right away, so the count and rows follow the new logs on the
	 * next layout.
	 */
	public void setLogs(ArrayList<RETURN_LOG> logs) {
		this.logs = logs;
		super.notifyDataSetChanged();
	}
	
	static class ViewHolder {
		TextView logDescription;
		TextView actionUserLeft;
		TextView actionUser;
		TextView actionTime;
		View rightNowAction;
		View lastAction;
		View topStatusLine;
		View bottomStatusLine1;
		View bottomStatusLine2;
		View middleLine;
		View bottomLine;
	}
}
