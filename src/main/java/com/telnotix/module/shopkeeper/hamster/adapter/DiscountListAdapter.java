/*
 * Lists promotional activities: the type label, name, member rank chips, an optional maximum
 * amount, and start and end times. The type field controls row opacity: 2 draws rows at half alpha
 * and any other value draws them opaque. Rank chips are rebuilt on every bind, because a recycled
 * row would otherwise keep another activity's chips.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.Favourable;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 优惠活动列表适配器
 */
public class DiscountListAdapter extends BaseAdapter {

	private Context context;
	public ArrayList<Favourable> discounts;
	/**
	 * Read once from resources in the constructor and prefixed to each shown maximum amount.
	 */
	private String maxAmountLabel;
	private int type;
	
	public DiscountListAdapter(Context context, ArrayList<Favourable> discounts, int type){
		this.context = context;
		this.discounts = discounts;
		this.maxAmountLabel = context.getResources().getString(R.string.sk_max_amount); 
		this.type = type;
	}

	/**
	 * Does not refresh by itself: rows already on screen keep their alpha until they are bound
	 * again.
	 */
	public void setType(int type){
		this.type = type;
	}
	
	@Override
	public int getCount() {
		return discounts.size();
	}

	@Override
	public Object getItem(int position) {
		return discounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * setAlpha on a View needs API 11, which is why getView is annotated for HONEYCOMB.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Favourable discount = discounts.get(position);
		DiscountViewHolder holder;
		
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.sk_discount_list_item,null);
			holder = new DiscountViewHolder();
			holder.labelTypeView = (TextView) convertView.findViewById(R.id.tv_label_act_type);
			holder.actNameView = (TextView) convertView.findViewById(R.id.tv_act_name);
			holder.maxAmountView = (TextView) convertView.findViewById(R.id.tv_max_amount);
			holder.startTimeView = (TextView) convertView.findViewById(R.id.tv_start_time);
			holder.endTimeView = (TextView) convertView.findViewById(R.id.tv_end_time);
			holder.rankNamesGroup = (ViewGroup) convertView.findViewById(R.id.viewgroup_ranknames);
			holder.sellerImageView = (ImageView)convertView.findViewById(R.id.iv_discount_seller);
			convertView.setTag(holder);
		}else{
			holder = (DiscountViewHolder)convertView.getTag();
		}
		
		// Clears chips left from the row's previous binding before adding this activity's ranks.
		holder.rankNamesGroup.removeAllViews();
		// getRank_names must not return null here, since its length is read directly.
		if(discount.getRank_names().length > 0){
			for(String rankName : discount.getRank_names()){
				View rankView = LayoutInflater.from(context).inflate(R.layout.sk_tv_discount_rank_name, null);
				TextView tvRankName = (TextView) rankView.findViewById(R.id.tv_rank_name);
				tvRankName.setText(rankName);
				holder.rankNamesGroup.addView(rankView);
			}
			holder.rankNamesGroup.setVisibility(View.VISIBLE);
		}else{
			holder.rankNamesGroup.setVisibility(View.GONE);
		}
		
		holder.labelTypeView.setText(discount.getLabel_act_type());			//标签
		holder.actNameView.setText(discount.getAct_name());
		// Hidden when the amount is null, empty or parses to zero, so "0.00" hides it and "50"
		// shows label plus "50". A non-numeric string makes Float.valueOf throw
		// NumberFormatException.
		if (TextUtils.isEmpty(discount.getMax_amount()) || Float.valueOf(discount.getMax_amount()) == 0) {
			holder.maxAmountView.setVisibility(View.GONE);
		}else{
			holder.maxAmountView.setVisibility(View.VISIBLE);
			holder.maxAmountView.setText(maxAmountLabel + discount.getMax_amount());
		}

		// The seller image is hidden on every row whatever the activity holds.
		holder.sellerImageView.setVisibility(View.GONE);
		
		// Alpha is set in both branches because a recycled row keeps whatever alpha it had before.
		if(this.type == 2){
			convertView.setAlpha((float) 0.5);		//item半透明
		}
		else{
			convertView.setAlpha(1);		//item不透明
		}
		
		holder.startTimeView.setText(discount.getStart_time());
		holder.endTimeView.setText(discount.getEnd_time());
		
		return convertView;
	}

	private class DiscountViewHolder{
		private ViewGroup rankNamesGroup;
		private TextView labelTypeView;
		private TextView actNameView;
		private TextView maxAmountView;
		private ImageView sellerImageView;
		private TextView startTimeView;
		private TextView endTimeView;
	}

}
