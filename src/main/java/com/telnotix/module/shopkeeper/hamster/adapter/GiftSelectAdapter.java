/*
 * Feeds the gift selection list, where each row shows the gift's name, current price,
 * struck-through original price and image, plus a delete control. Rows are recycled through a
 * ViewHolder. Paint flags are set once at inflation, while text, image, widths and click listeners
 * are rebound on every call. Delete clicks travel through the two gift listener classes to the
 * GiftItemClickListener registered by setOnItemClickListener.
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
 * 赠品选择adapter
 */
public class GiftSelectAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	public ArrayList<SelectedGift> gifts;
	
	// 右侧item的宽度
	private int itemWidth = 0;
	
	/**
	 * Read at click time by the gift delete listeners; while it is null, delete clicks do nothing.
	 */
	GiftItemClickListener itemClickListener = null;
	
	public GiftSelectAdapter(Context context,
			ArrayList<SelectedGift> gifts,int itemWidth) {
		super();
		this.context = context;
		this.gifts = gifts;
		this.itemWidth = itemWidth;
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
			convertView = inflater.inflate(R.layout.sk_select_gifts_item, parent,false);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.itemLeft = (LinearLayout) convertView.findViewById(R.id.item_left);
			holder.itemRight = (LinearLayout) convertView.findViewById(R.id.item_right);
			holder.originPriceText = (TextView) convertView.findViewById(R.id.tv_origin_price);
			holder.priceText = (TextView) convertView.findViewById(R.id.tv_gifts_price);
			holder.giftImage = (ImageView)convertView.findViewById(R.id.iv_gift);
			holder.deleteImage = (ImageView)convertView.findViewById(R.id.iv_gift_del);
			holder.deleteLayout = (LinearLayout)convertView.findViewById(R.id.ll_gift_delete);
			// The paint belongs to the inflated view, so this styling survives recycling and is
			// not repeated per bind. setFlags on the next line replaces the whole flag set with
			// strike-through plus anti-aliasing.
			holder.originPriceText.getPaint().setAntiAlias(true);//抗锯齿
			holder.originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); 
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
		holder.itemLeft.setLayoutParams(leftParams);
		
		// The right part is sized to the caller's itemWidth and the left part fills the row. Both
		// are reset on each bind because a recycled row keeps the params it had.
		LinearLayout.LayoutParams rightParams= new LinearLayout.LayoutParams(this.itemWidth ,LinearLayout.LayoutParams.MATCH_PARENT);
		holder.itemRight.setLayoutParams(rightParams);
		
		SelectedGift gift = gifts.get(position);

		holder.nameText.setText(gift.getName());
		
		holder.priceText.setText(gift.getPrice());
		holder.originPriceText.setText(gift.getOriginPrice());
		
		// The image address from the gift is loaded into the recycled image view by the helper
		// instance.
		ImageHelper.getInstance(context).displayImage2(holder.giftImage, gift.getImage());

		// Fresh listeners capture this position, since the row may have shown another gift before
		// it was recycled.
		holder.deleteLayout.setOnClickListener(new GiftDeleteLayoutListener(this, position));
		holder.deleteImage.setOnClickListener(new GiftIconDeleteListener(this, position));
		
		return convertView;
	}
	public interface GiftItemClickListener
    {
        public void onItemClick(View view, int position);
    }
	
	// 设置监听
	public void setOnItemClickListener(GiftItemClickListener listener)
	{
		this.itemClickListener = listener;
	}
	
	class ViewHolder {
		private LinearLayout itemLeft;
		private LinearLayout itemRight;
		private TextView nameText;
		private TextView originPriceText;
		private TextView priceText;
		private ImageView giftImage;
		private ImageView deleteImage;
		private LinearLayout deleteLayout;
	}
}
