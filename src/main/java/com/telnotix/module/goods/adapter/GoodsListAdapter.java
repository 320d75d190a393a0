/*
 * Binds a list of SIMPLEGOODS into rows of two cards, left and right, each with image, name, shop
 * name and price. Row position p shows goods 2p and 2p+1. The card images are sized to half the
 * screen's short side minus the spacing and kept square. Click listeners for each card and its
 * shop name are created on every bind from the goods shown, and only the first row shows the
 * goods_item_top view.
 */
package com.telnotix.module.goods.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.expand.common.SelectableRoundedImageView;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * Goods of the goods list, two a row; the shop name under a goods opens its shop.
 */
public class GoodsListAdapter extends BaseAdapter {
	Context context;

	private ArrayList<SIMPLEGOODS> goods;
	/**
	 * Gap between the two cards in pixels, read once from the suggest_item_distance dimension.
	 */
	private final int itemSpacing;

	public GoodsListAdapter(Context context, ArrayList<SIMPLEGOODS> goods) {
		super();
		this.context = context;
		this.goods = goods;
		itemSpacing = (int) context.getResources().getDimension(R.dimen.suggest_item_distance);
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The ViewHolder is cached in the row's tag, so findViewById runs only when a row is first
		// inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.goods_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Setting GONE on the other rows matters because a recycled row may still carry the
		// visible state from row 0.
		if (position == 0) {
			holder.goodsItemTop.setVisibility(View.VISIBLE);
		} else {
			holder.goodsItemTop.setVisibility(View.GONE);
		}

		// 设置图片宽高
		ViewGroup.LayoutParams layoutParams = holder.llSuggestGoodImgLeft.getLayoutParams();
		// Half of the short screen side minus the gap, e.g. (720 - 20) / 2 = 350 px; integer
		// division drops any odd pixel.
		layoutParams.width = (getMinScreenSize() - itemSpacing) / 2;
		layoutParams.height = layoutParams.width;
		holder.llSuggestGoodImgLeft.setLayoutParams(layoutParams);
		// Both image containers share the same params object, so their sizes match.
		holder.llSuggestGoodImgRight.setLayoutParams(layoutParams);

		SIMPLEGOODS goodLeft = null;
		SIMPLEGOODS goodRight = null;
		// Row p holds goods 2p on the left and 2p+1 on the right; e.g. with 5 goods, row 2 gets
		// index 4 on the left and no right goods.
		if (position * 2 < goods.size()) {
			goodLeft = goods.get(position * 2);
		}
		if (position * 2 + 1 < goods.size()) {
			goodRight = goods.get(position * 2 + 1);
		}

		if (goodLeft == null) {
			// Without a left goods the whole row content is hidden.
			holder.llBothItem.setVisibility(View.GONE);
		} else {
			holder.llBothItem.setVisibility(View.VISIBLE);

			holder.suggestGoodNameLeft.setText(goodLeft.getName());
			holder.suggestShopNameLeft.setText(goodLeft.getSeller_name());
			String promotePrice_left = goodLeft.getPromote_price();
			String shopPrice_left = goodLeft.getShop_price();
			// The promote price is shown only when it is non-empty and neither "0" nor "免费";
			// otherwise the shop price is shown.
			if (TextUtils.isEmpty(promotePrice_left) || promotePrice_left.equals("0") || promotePrice_left.equals("免费")) {
				holder.suggestGoodPriceLeft.setText(shopPrice_left);
			} else {
				holder.suggestGoodPriceLeft.setText(promotePrice_left);
			}

			ImageLoader2.getInstance(context).displayImage(holder.suggestGoodImgLeft, goodLeft.getImg().getThumb());
			//左图单击事件监听
			holder.llSuggestItemLeft.setOnClickListener(new GoodsListGoodsClickListener(this, goodLeft));
			// Tapping the shop name has its own listener, separate from the card's.
			holder.suggestShopNameLeft.setOnClickListener(new GoodsListShopClickListener(this, goodLeft));

			if (goodRight == null) {
				// INVISIBLE rather than GONE keeps the right slot's space in the layout.
				holder.llSuggestItemRight.setVisibility(View.INVISIBLE);
			} else {
				holder.llSuggestItemRight.setVisibility(View.VISIBLE);

				holder.suggestGoodNameRight.setText(goodRight.getName());
				holder.suggestShopNameRight.setText(goodRight.getSeller_name());
				String promotePrice_right = goodRight.getPromote_price();
				String shopPrice_right = goodRight.getShop_price();
				if (TextUtils.isEmpty(promotePrice_right) || promotePrice_right.equals("0") || promotePrice_right.equals("免费")) {
					holder.suggestGoodPriceRight.setText(shopPrice_right);
				} else {
					holder.suggestGoodPriceRight.setText(promotePrice_right);
				}

				ImageLoader2.getInstance(context).displayImage(holder.suggestGoodImgRight, goodRight.getImg().getThumb());
				//右图单击事件监听
				holder.llSuggestItemRight.setOnClickListener(new GoodsListGoodsItemClickListener(this, goodRight));
				holder.suggestShopNameRight.setOnClickListener(new GoodsListShopItemClickListener(this, goodRight));
			}
		}
		return convertView;
	}

	/**
	 * 获取屏幕短边
	 */
	public int getMinScreenSize() {
		// Casts the context to Activity, so the adapter must be built with an Activity context;
		// taking the smaller side gives the same width in either orientation.
		return Math.min(((Activity) context).getWindowManager().getDefaultDisplay().getWidth(),
				((Activity) context).getWindowManager().getDefaultDisplay().getHeight());
	}

	/**
	 * Holds the views of one two-card row, looked up once in the constructor.
	 */
	static class ViewHolder {
		SelectableRoundedImageView suggestGoodImgLeft;
		LinearLayout llSuggestGoodImgLeft;
		TextView suggestShopNameLeft;
		TextView suggestGoodNameLeft;
		TextView suggestGoodPriceLeft;
		LinearLayout llSuggestItemLeft;
		SelectableRoundedImageView suggestGoodImgRight;
		LinearLayout llSuggestGoodImgRight;
		TextView suggestShopNameRight;
		TextView suggestGoodNameRight;
		TextView suggestGoodPriceRight;
		LinearLayout llSuggestItemRight;
		LinearLayout llBothItem;
		View goodsItemTop;

		ViewHolder(View view) {
			suggestGoodImgLeft = (SelectableRoundedImageView) view.findViewById(R.id.suggest_good_img_left);
			llSuggestGoodImgLeft = (LinearLayout) view.findViewById(R.id.ll_suggest_good_img_left);
			suggestShopNameLeft = (TextView) view.findViewById(R.id.suggest_shop_name_left);
			suggestGoodNameLeft = (TextView) view.findViewById(R.id.suggest_good_name_left);
			suggestGoodPriceLeft = (TextView) view.findViewById(R.id.suggest_good_price_left);
			llSuggestItemLeft = (LinearLayout) view.findViewById(R.id.ll_suggest_item_left);
			suggestGoodImgRight = (SelectableRoundedImageView) view.findViewById(R.id.suggest_good_img_right);
			llSuggestGoodImgRight = (LinearLayout) view.findViewById(R.id.ll_suggest_good_img_right);
			suggestShopNameRight = (TextView) view.findViewById(R.id.suggest_shop_name_right);
			suggestGoodNameRight = (TextView) view.findViewById(R.id.suggest_good_name_right);
			suggestGoodPriceRight = (TextView) view.findViewById(R.id.suggest_good_price_right);
			llSuggestItemRight = (LinearLayout) view.findViewById(R.id.ll_suggest_item_right);
			llBothItem = (LinearLayout) view.findViewById(R.id.ll_both_item);
			goodsItemTop = view.findViewById(R.id.goods_item_top);
		}
	}
}
