/*
 * Shows an order's goods as rows built in code rather than inflated from a layout. Each row holds
 * a thumbnail and the item name, followed by a thin divider. getView builds the view tree once per
 * new row and caches the image and text views in the tag. Each bind then only sets the name and
 * asks ImageHelper to load the thumbnail. setGoods swaps the backing list and redraws.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.model.ORDER_GOODS;
import com.telnotix.module.shopkeeper.util.ImageHelper;
import com.telnotix.module.goods.view.DisplayUtils;
import com.meltarix.android.fydj.R;

import java.util.List;

public class OrderGoodsAdapter2 extends BaseAdapter {

	private Context context;
	public List<ORDER_GOODS> orders;
	
	public OrderGoodsAdapter2(Context context, List<ORDER_GOODS> orders){
		this.context = context;
		this.orders = orders;
	}
	
	/**
	 * Replaces the list reference and calls notifyDataSetChanged so visible rows rebind to the new
	 * goods.
	 */
	public void setGoods(List<ORDER_GOODS> goods) {
		this.orders = goods;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderGoodsViewHolder holder;
		
		if(convertView == null){
			holder = new OrderGoodsViewHolder();
			
			// The root uses AbsListView.LayoutParams because it is a direct child of the list. It
			// spans the full width and wraps its content height.
			LinearLayout itemLayout = new LinearLayout(context);
			convertView = itemLayout;
			itemLayout.setBackgroundResource(R.color.white);
			itemLayout.setOrientation(LinearLayout.VERTICAL);
			itemLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			
			LinearLayout orderGoods = new LinearLayout(context);
			orderGoods.setOrientation(LinearLayout.HORIZONTAL);
			// A fixed 70dp strip with 10dp padding on every side leaves 50dp of height, which
			// matches the 50dp image.
			orderGoods.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(context, 70)));
			orderGoods.setPadding(DisplayUtils.dip2px(context, 10), DisplayUtils.dip2px(context, 10), DisplayUtils.dip2px(context, 10), DisplayUtils.dip2px(context, 10));
			
			ImageView imageView = new ImageView(context);
			imageView.setBackgroundColor(Color.parseColor("#DDDDDD"));
			// The 1-pixel padding over the grey background, with setCropToPadding, leaves a
			// 1-pixel grey border around the cropped picture.
			imageView.setPadding(1, 1, 1, 1);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setCropToPadding(true);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dip2px(context, 50), DisplayUtils.dip2px(context, 50)));
			orderGoods.addView(imageView);
			
			TextView textView = new TextView(context);
			textView.setTextColor(Color.parseColor("#666666"));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			textView.setEllipsize(TextUtils.TruncateAt.END);
			// The text fills the rest of the strip after a 10dp gap and ends with an ellipsis when
			// it is too long.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			params.leftMargin = DisplayUtils.dip2px(context, 10);
			textView.setLayoutParams(params);
			orderGoods.addView(textView);
			
			itemLayout.addView(orderGoods);
			
			View line = new View(context);
			line.setBackgroundColor(Color.parseColor("#DDDDDD"));
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			params.leftMargin = DisplayUtils.dip2px(context, 10);
			// The divider height is 1 raw pixel, not dp, so it stays one pixel thick at every
			// screen density.
			params.height = 1;
			line.setLayoutParams(params);
			itemLayout.addView(line);
			
			holder.imageView = imageView;
			holder.nameView = textView;
			
			convertView.setTag(holder);
		}else{
			holder = (OrderGoodsViewHolder)convertView.getTag();
		}
		
		// getImg must not be null for any item, since its thumbnail is read on every bind.
		ORDER_GOODS order = orders.get(position);
		holder.nameView.setText(order.getName());
		ImageHelper.getInstance().displayImage2(holder.imageView, order.getImg().getThumb());
		
		return convertView;
	}

	class OrderGoodsViewHolder{
		private ImageView imageView;
		private TextView nameView;
	}
	
}
