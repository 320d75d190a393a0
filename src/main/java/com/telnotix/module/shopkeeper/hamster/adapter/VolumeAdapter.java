/*
 * Binds VOLUME entries to editable rows that each hold a number field, a price field and a delete
 * button. It also keeps numbers, a list of each row's number text indexed by position. Each bind
 * replaces the row's text watchers with new VolumeNumberWatcher and VolumePriceWatcher objects
 * tied to the current position. It also attaches a VolumeDeleteClickListener, which forwards taps
 * to the listener given to setListener.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.telnotix.module.shopkeeper.hamster.model.VOLUME;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class VolumeAdapter extends BaseAdapter {
	
	public ArrayList<VOLUME> volumes;
	/**
	 * After each bind this list is as long as volumes, and each bound row's entry holds the text
	 * its number field had at bind time.
	 */
	public ArrayList<String> numbers = new ArrayList<String>();
	
	private LayoutInflater inflater;
	private Context context;
	
	public VolumeAdapter(ArrayList<VOLUME> volumes, Context context) {
		this.volumes = volumes;
		this.context = context;
		
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return volumes == null ? 0 : volumes.size();
	}

	@Override
	public Object getItem(int position) {
		return volumes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,ViewGroup parent) {
		
		VolumeViewHolder viewHolder = null;
		
		if(convertView==null){
			
			viewHolder = new VolumeViewHolder();
			
			convertView = inflater.inflate(R.layout.sk_bonus_item, null);
			viewHolder.numberEdit = (EditText) convertView.findViewById(R.id.et_num);
			viewHolder.priceEdit = (EditText) convertView.findViewById(R.id.et_price);
			viewHolder.deleteButton = (ImageView) convertView.findViewById(R.id.iv_delete);
			
			convertView.setTag(viewHolder);
		} else {
			
			viewHolder = (VolumeViewHolder) convertView.getTag();
		}
		
		// The last row has no delete button; with 3 volumes, only position 2 hides it.
		if(position==volumes.size()-1){
			viewHolder.deleteButton.setVisibility(View.GONE);
		}else{
			viewHolder.deleteButton.setVisibility(View.VISIBLE);
		}
		
		viewHolder.deleteButton.setOnClickListener(new VolumeDeleteClickListener(this, position));
		// The old watchers are detached before setText, so filling the fields with this item's
		// values does not fire watchers made for the position this recycled row showed before.
		viewHolder.numberEdit.removeTextChangedListener(viewHolder.numberWatcher);
		viewHolder.priceEdit.removeTextChangedListener(viewHolder.priceWatcher);
		viewHolder.priceEdit.setText(volumes.get(position).getPrice());
		viewHolder.numberEdit.setText(volumes.get(position).getNumber());
		viewHolder.numberWatcher = new VolumeNumberWatcher(this, position);
		viewHolder.priceWatcher = new VolumePriceWatcher(this, position);
		viewHolder.numberEdit.addTextChangedListener(viewHolder.numberWatcher);
		viewHolder.priceEdit.addTextChangedListener(viewHolder.priceWatcher);
		// The number is read back from the field after setText, so it matches the value just
		// shown.
		String number = viewHolder.numberEdit.getText().toString();
		// The list is padded with empty strings up to the position, then trimmed if volumes has
		// shrunk. For example, with numbers empty and position 2, three "" entries are added
		// before index 2 is set. With 5 numbers and 3 volumes, the last two entries are dropped.
		while (numbers.size() <= position) {
			numbers.add("");
		}
		while (numbers.size() > volumes.size()) {
			numbers.remove(numbers.size() - 1);
		}
		numbers.set(position, number);
			
		return convertView;
	}
	
	VolumeItemListener listener = null;
	
	public interface VolumeItemListener {
		void onItemClick(View v, int position);
	}
	
	public void setListener(VolumeItemListener volumeItemListener) {
		listener = volumeItemListener;
	}
	
	class VolumeViewHolder {

		EditText numberEdit;
		EditText priceEdit;
		ImageView deleteButton;
		TextWatcher numberWatcher;
		TextWatcher priceWatcher;
		
	}
}
