/*
 * Shows each goods item of an order as a thumbnail in a RecyclerView and forwards taps, with the
 * item's position, to an optional OnItemClickListener. The listener is set through
 * setOnItemClickListener; while none is set, taps do nothing. The list is held by reference, so
 * getItemCount follows any change the owner makes to it.
 */
package com.telnotix.module.orders.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnotix.base.model.ORDER_GOODS_LIST;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * The horizontal row of goods pictures of an order with several goods.
 */
public class TradeGoodsAdapter extends RecyclerView.Adapter<TradeGoodsAdapter.GoodsHolder> {
	private Context context;
	private ArrayList<ORDER_GOODS_LIST> goodsList;
	OnItemClickListener listener;

	public TradeGoodsAdapter(Context context, ArrayList<ORDER_GOODS_LIST> goodsList) {
		this.context = context;
		this.goodsList = goodsList;
	}

	@Override
	public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new GoodsHolder(LayoutInflater.from(context).inflate(R.layout.trade_goods_item, parent, false));
	}

	@Override
	public void onBindViewHolder(GoodsHolder holder, final int position) {
		// getImg() is used without a null check, so every goods item here needs an image.
		ImageLoader2.getInstance(context).displayImage(holder.image, goodsList.get(position).getImg().getThumb());
		// A fresh listener is set on each bind, capturing the position the holder is bound to at
		// that moment.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemClick(v, position);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return goodsList.size();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	/**
	 * Caches the image view so findViewById runs once per created view rather than on every bind.
	 */
	static class GoodsHolder extends RecyclerView.ViewHolder {
		ImageView image;

		GoodsHolder(View view) {
			super(view);
			image = (ImageView) view.findViewById(R.id.iv_trade_goods);
		}
	}
}
