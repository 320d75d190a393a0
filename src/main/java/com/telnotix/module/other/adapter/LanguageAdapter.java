/*
 * Shows a list of language codes, with a check mark on the selected one. selectedStates holds one
 * flag per code and must be set before the list is drawn. Each row's click goes to a
 * LanguageClickListener, which edits those flags and signals handler.
 */
package com.telnotix.module.other.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

public class LanguageAdapter extends BaseAdapter{
	Context context;
	Resources resources;
	private String[] languages;
	/**
	 * Must have at least as many entries as languages, because getView reads it at each position
	 * without a check.
	 */
	public Boolean[] selectedStates;
	
	public LanguageAdapter(Context context, String[] languages) {
		this.context = context;
		this.languages = languages;
		resources = context.getResources();
	}

	@Override
	public int getCount() {
		return languages.length;
	}

	@Override
	public Object getItem(int position) {
		return languages[position] ;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	class LanguageViewHolder {
		TextView nameView;
		ImageView checkView;
		View topLine;
		LinearLayout itemLayout;
	}

	/**
	 * LanguageClickListener sends it an empty message whenever the selection changes, so it must
	 * be set before any row is clicked.
	 */
	public Handler handler; 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LanguageViewHolder holder = null;
		if (convertView == null) {
			holder = new LanguageViewHolder();
			convertView = View.inflate(context, R.layout.language_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.lanitem_text);
			holder.checkView = (ImageView) convertView.findViewById(R.id.lanitem_selected);
			holder.topLine = convertView.findViewById(R.id.topline);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.lan_item);
			convertView.setTag(holder);
		} else {
			holder = (LanguageViewHolder) convertView.getTag();
		}
		
		holder.nameView.setText(languages[position]);
		if (selectedStates[position]) {
			holder.checkView.setVisibility(View.VISIBLE);
		} else {
			holder.checkView.setVisibility(View.GONE);
		}
		
		// Codes are matched ignoring case. Every code other than zh or en shows the same local
		// label.
		if ("zh".equalsIgnoreCase(languages[position])) {
			holder.nameView.setText(resources.getString(R.string.chinese));
		} else if ("en".equalsIgnoreCase(languages[position])) {
			holder.nameView.setText(resources.getString(R.string.english));
		} else {
			holder.nameView.setText(resources.getString(R.string.local));
		}
		
		// Only the first row shows the top divider.
		if (position == 0) {
			holder.topLine.setVisibility(View.VISIBLE);
		} else {
			holder.topLine.setVisibility(View.GONE);
		}
		
		// A new listener on each bind keeps the click tied to the position this recycled view now
		// shows.
		holder.itemLayout.setOnClickListener(new LanguageClickListener(this, position));
		
		return convertView;
	}
	
	
}
