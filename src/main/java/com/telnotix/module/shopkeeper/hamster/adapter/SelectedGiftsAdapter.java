/*
 * Lists the gifts already chosen. Each row shows the name, the current price, the original price
 * struck through, and an image loaded by the image helper. Rows are recycled through a ViewHolder,
 * so view lookups and text styling happen only at inflation, while text and image are rebound on
 * each call. No separator lines or click handlers are set.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.SelectedGift;
import com.telnotix.module.shopkeeper.util.ImageHelper;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 已选赠品的adapter
 */
public class SelectedGiftsAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	public ArrayList<SelectedGift> gifts;
	
	// 右侧item的宽度
	private int itemWidth = 0;
	
	
	
	public SelectedGiftsAdapter(Context context,
			ArrayList<SelectedGift> gifts) {
		super();
		this.context = context;
		this.gifts = gifts;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return gifts.size();
	}

	@Override
	public Object getItem(int position) {
		return gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return  position;
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.sk_selected_gifts_item, parent,false);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.itemLeft = (LinearLayout) convertView.findViewById(R.id.item_left);
			holder.priceText = (TextView) convertView.findViewById(R.id.tv_gifts_price);
			holder.giftImage = (ImageView)convertView.findViewById(R.id.iv_gift);
			holder.originPriceText = (TextView) convertView.findViewById(R.id.tv_origin_price);
			// Paint settings stay on the inflated view across recycling. setFlags on the next line
			// replaces the flag set with strike-through and anti-aliasing, so the original price
			// appears crossed out.
			holder.originPriceText.getPaint().setAntiAlias(true);//抗锯齿
			holder.originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); 
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		SelectedGift gift = gifts.get(position);

		holder.nameText.setText(gift.getName());
		
		holder.priceText.setText(gift.getPrice());
		holder.originPriceText.setText(gift.getOriginPrice());
		
		// The gift's image address is loaded into the recycled view on each bind, replacing
		// whatever the row showed before.
		ImageHelper.getInstance(context).displayImage2(holder.giftImage, gift.getImage());
		
		return convertView;
	}
	
	class ViewHolder {
		private LinearLayout itemLeft;
		private TextView nameText;
		private TextView originPriceText;
		private TextView priceText;
		private ImageView giftImage;
	}	
}
