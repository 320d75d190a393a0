/*
 * Feeds the goods selection list, where each row shows a name, a price with a promotion marker, a
 * click count, a shortened time string, a thumbnail and a delete control. getView recycles rows
 * through a ViewHolder and resets every position-dependent state on each bind. Through the goods
 * listener classes, both delete targets reach the GoodsItemClickListener set through
 * setOnItemClickListener. The right part of each row takes the fixed width passed to the
 * constructor.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.hamster.model.GOODS;
import com.telnotix.module.shopkeeper.util.ImageHelper;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 商品选择adapter
 */
public class GoodsSelectAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	public ArrayList<GOODS> goods;
	
	// 右侧item的宽度
	private int itemWidth = 0;
	
	/**
	 * Package-private so GoodsDeleteLayoutListener and GoodsIconDeleteListener can read it when
	 * clicked; while it is null, clicks are ignored.
	 */
	GoodsItemClickListener itemClickListener = null;
	
	public GoodsSelectAdapter(Context context,
			ArrayList<GOODS> goods,int itemWidth) {
		super();
		this.context = context;
		this.goods = goods;
		this.itemWidth = itemWidth;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return goods.get(position);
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
			convertView = inflater.inflate(R.layout.sk_select_goods_item, parent,false);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.itemLeft = (LinearLayout) convertView.findViewById(R.id.item_left);
			holder.itemRight = (LinearLayout) convertView.findViewById(R.id.item_right);
			holder.promoteIcon = (ImageView)convertView.findViewById(R.id.iv_promote);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.priceText = (TextView) convertView.findViewById(R.id.tv_account);
			holder.clicksText = (TextView) convertView.findViewById(R.id.tv_click);
			holder.goodsImage = (ImageView)convertView.findViewById(R.id.iv_goods);
			holder.timeText = (TextView)convertView.findViewById(R.id.tv_time);
			holder.bottomShortLine = convertView.findViewById(R.id.bottom_short_line);
			holder.bottomLongLine = convertView.findViewById(R.id.bottom_long_line);
			holder.deleteImage = (ImageView)convertView.findViewById(R.id.iv_goods_del);
			holder.deleteLayout = (LinearLayout)convertView.findViewById(R.id.ll_goods_delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
		
		holder.itemLeft.setLayoutParams(leftParams);
		LinearLayout.LayoutParams rightParams= new LinearLayout.LayoutParams(this.itemWidth ,LinearLayout.LayoutParams.MATCH_PARENT);
		holder.itemRight.setLayoutParams(rightParams);
		
		GOODS goodsItem = goods.get(position);
		// Only the last row gets the long bottom line. With a single item, position 0 is also the
		// last and shows the long line.
		if (position == goods.size() - 1) {
			holder.bottomShortLine.setVisibility(View.GONE);
			holder.bottomLongLine.setVisibility(View.VISIBLE);
		}else {
			holder.bottomShortLine.setVisibility(View.VISIBLE);
			holder.bottomLongLine.setVisibility(View.GONE);
		}
		
		// A promote price of exactly "0" shows the shop price without the marker. Because
		// "0".equals is used, a null promote price also goes to the other branch, where it is set
		// as the text.
		if ("0".equals(goodsItem.getPromote_price())) {
			holder.promoteIcon.setVisibility(View.GONE);
			holder.priceText.setText(goodsItem.getShop_price());
		}else {
			holder.promoteIcon.setVisibility(View.VISIBLE);
			holder.priceText.setText(goodsItem.getPromote_price());
			}
		
		holder.nameText.setText(goodsItem.getName());
		holder.clicksText.setText(goodsItem.getClicks());
		String time = goodsItem.getTime();
		String substringTime;
		// Strings longer than 10 characters keep their first 11: a 19-character value keeps
		// characters 0 to 10, and an 11-character one stays whole. A string of 10 or fewer
		// characters is shown unchanged, and a null time throws here.
		if (time.length() > 10) {
			substringTime = time.substring(0, 11);
		}else {
			substringTime = time;
		}
		holder.timeText.setText(substringTime);
		
		// The thumbnail address comes from the goods item's image object, which must be non-null
		// for getThumb to be called.
		ImageHelper.getInstance(context).displayImage2(holder.goodsImage, goodsItem.getImg().getThumb());

		// Rebinding the listeners keeps the reported position in step with the item now shown in
		// the recycled row.
		holder.deleteLayout.setOnClickListener(new GoodsDeleteLayoutListener(this, position));
		holder.deleteImage.setOnClickListener(new GoodsIconDeleteListener(this, position));
		
		return convertView;
	}
	public interface GoodsItemClickListener
    {
        public void onItemClick(View view, int position);
    }
	
	// 设置监听
	public void setOnItemClickListener(GoodsItemClickListener listener)
	{
		this.itemClickListener = listener;
	}
	
	class ViewHolder {
		private LinearLayout itemLeft;
		private LinearLayout itemRight;
		private TextView nameText;
		private TextView priceText;
		private TextView clicksText;
		private TextView timeText;
		private ImageView promoteIcon;
		private ImageView deleteImage;
		private ImageView goodsImage;
		private LinearLayout deleteLayout;
		private View bottomShortLine;
		private View bottomLongLine;
	}	
}
