/*
 * Lists goods the user can tick, with a check icon, name, price, quantity, thumbnail and a top
 * divider on every row except the first. Rows are recycled through a ViewHolder kept in the view
 * tag, and each bind resets every view so no state carries over from the row's previous position.
 * Taps on the check icon go to a SendGoodsClickListener built with this adapter and the row
 * position.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.module.shopkeeper.hamster.model.SEND_GOODS;
import com.telnotix.module.shopkeeper.util.ImageHelper;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SendGoodsAdapter extends BaseAdapter
{
	/**
	 * Held by reference; a null list gives a count of zero, but getView and getGoodsAt index it
	 * directly.
	 */
	public ArrayList<SEND_GOODS> goods;
	private Context context;
	private LayoutInflater inflater;
	OnItemClickListener itemClickListener = null;
	
	@Override
	public Object getItem(int arg0) {
		return getGoodsAt(arg0);
	}
	
	public SendGoodsAdapter(Context context, ArrayList<SEND_GOODS> goods) {
		this.goods = goods;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Returning 0 for a null list lets the adapter be attached before data arrives without
		// getView being called.
		return goods == null ? 0 : goods.size();
	}

	public SEND_GOODS getGoodsAt(int pos) {
		return goods.get(pos);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The item is fetched before the row is prepared; the position comes from the list view
		// and stays below getCount.
		SEND_GOODS good = goods.get(position);
		ViewHolder viewHolder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sk_item_orderdeal_choose_goods, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		//商品是否选择
		if (good.isSelected()) {
			// The icon is set in both branches so that a recycled row does not keep the checked
			// state of another item.
			viewHolder.ivGoodCheck.setImageResource(R.drawable.sk_goods_cb_checked);
		}else {
			viewHolder.ivGoodCheck.setImageResource(R.drawable.sk_goods_cb_unchecked);
		}
		
		viewHolder.tvGoodsName.setText(good.getGoods_name());

		// Quantity is shown with an "x" prefix, so 3 reads "x3"; price gets a yen sign the same
		// way.
		viewHolder.tvGoodsNum.setText("x" + good.getGoods_number());

		viewHolder.tvGoodsPrice.setText("¥" + good.getGoods_price());

		// Only the first row hides the short top line; the else branch restores it on recycled
		// rows.
		if (position == 0) {
			viewHolder.topShortLine.setVisibility(View.GONE);
		} else {
			viewHolder.topShortLine.setVisibility(View.VISIBLE);
		}
	
		ImageHelper.getInstance().displayImage2(viewHolder.ivGoods, good.getImg().getThumb());

		// A fresh listener per bind carries the current position, so a recycled row reports its
		// new position.
		viewHolder.ivGoodCheck.setOnClickListener(new SendGoodsClickListener(this, position));
		
		return convertView;
	}

	/**
	 * Stores the listener in a field; getView itself does not call it.
	 */
	public void setOnItemClickListener(OnItemClickListener listener)
	{
		this.itemClickListener = listener;
	}
	
	public interface OnItemClickListener
	{
		public void onItemClick(View view,int position);
	}
	
	static class ViewHolder {
		@BindView(R.id.top_short_line)
		View topShortLine;
		@BindView(R.id.iv_good_check)
		ImageView ivGoodCheck;
		@BindView(R.id.iv_goods)
		ImageView ivGoods;
		@BindView(R.id.tv_goods_name)
		TextView tvGoodsName;
		@BindView(R.id.tv_goods_price)
		TextView tvGoodsPrice;
		@BindView(R.id.tv_goods_num)
		TextView tvGoodsNum;

		ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
	}

	
}
