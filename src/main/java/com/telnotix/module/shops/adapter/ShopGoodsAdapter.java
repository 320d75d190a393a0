/*
 * Lays out goods two per row, left and right, each with a square picture, name, price, a cart icon
 * and a mark shown when the item's in-cart flag is set. Row position p shows goods 2p and 2p+1
 * from the shared goods list. A row whose left index is past the end hides its whole wrapper, and
 * one with no right item hides only the right half. getView reads the stored uid once per row and
 * shows the in-cart mark only when that uid is non-empty. Taps on an item or its cart icon are
 * handed to listener objects built from this adapter and the goods or row position.
 */
package com.telnotix.module.shops.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.expand.common.SelectableRoundedImageView;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class ShopGoodsAdapter extends BaseAdapter {
	Context context;
	OnGoodsClickListener itemClickListener;
	public ArrayList<SIMPLEGOODS> goods;


	/**
	 * Pixels subtracted from the shorter screen side before it is halved into the picture size.
	 */
	private int margin;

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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.goods_with_cart_item, null);
			viewHolder = new ViewHolder(convertView);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		String uid = SpUtils.getString(context, "userInfo", "uid");

		// Only the first row shows the top spacer view.
		if (position == 0) {
			viewHolder.goodsItemTop.setVisibility(View.VISIBLE);
		} else {
			viewHolder.goodsItemTop.setVisibility(View.GONE);
		}

		//商品图片区域为正方形，边长为(屏幕短边 - 边距) / 2
		ViewGroup.LayoutParams params = viewHolder.llGoodImgLeft.getLayoutParams();
		// Both halves are given the same LayoutParams object, so they always share one size. With
		// a 1080-pixel short side and a margin of 30, each picture is (1080 - 30) / 2 = 525 pixels
		// square.
		int screenSize = getScreenSize();
		params.width = (screenSize - margin) / 2;
		params.height = params.width;
		viewHolder.llGoodImgLeft.setLayoutParams(params);
		viewHolder.llGoodImgRight.setLayoutParams(params);

		//左边的商品
		SIMPLEGOODS goodLeft = null;
		// Example: with 5 goods, row 2 shows indexes 4 and 5. Index 5 is out of range, so the
		// right item is null. Row 3 starts at index 6 and hides the wrapper.
		if (position * 2 < goods.size()) {
			goodLeft = goods.get(position * 2);
		}
		//右边的商品
		final SIMPLEGOODS goodRight;
		if (position * 2 + 1 < goods.size()) {
			goodRight = goods.get(position * 2 + 1);
		} else {
			goodRight = null;
		}
		if (goodLeft == null) {
			viewHolder.llBothItem.setVisibility(View.GONE); //包裹两个商品的控件
			return convertView;
		}

		viewHolder.llBothItem.setVisibility(View.VISIBLE); //包裹两个商品的控件

		//名称和标价
		viewHolder.tvGoodNameLeft.setText(goodLeft.getName());
		String promote_price = goodLeft.getPromote_price();
		String shop_price = goodLeft.getShop_price();
		// The promote price is shown unless it is empty, "0" or "免费". For instance, "0" falls back
		// to the shop price.
		if (!TextUtils.isEmpty(promote_price) && !promote_price.equals("0") && !promote_price.equals("免费")) {
			viewHolder.tvGoodPriceLeft.setText(promote_price);
		} else {
			viewHolder.tvGoodPriceLeft.setText(shop_price);
		}
		//选中图标
		if (goodLeft.isIn_car()) {
			//已加入到购物车中，已登录，展示选中图标
			if (TextUtils.isEmpty(uid)) {
				viewHolder.ivLeftChoose.setVisibility(View.GONE);
			} else {
				viewHolder.ivLeftChoose.setVisibility(View.VISIBLE);
			}
		} else {
			//没有加入到购物车中
			viewHolder.ivLeftChoose.setVisibility(View.GONE);
		}

		//图片
		ImageLoader2.getInstance(context)
				.displayImage(viewHolder.srivGoodImgLeft, goodLeft.getImg().getThumb());

		viewHolder.llItemLeft.setOnClickListener(new ShopGoodsDetailClickListener(this, goodLeft));
		viewHolder.ivShoppingCarLeft.setOnClickListener(new ShopGoodsItemClickListener(this, position));

		if (goodRight == null) {
			// INVISIBLE, unlike GONE, keeps the empty right half occupying its space in the row.
			viewHolder.llItemRight.setVisibility(View.INVISIBLE);
			return convertView;
		}

		viewHolder.llItemRight.setVisibility(View.VISIBLE);
		//名称和标价
		viewHolder.tvGoodNameRight.setText(goodRight.getName());
		promote_price = goodRight.getPromote_price();
		shop_price = goodRight.getShop_price();
		if (!TextUtils.isEmpty(promote_price) && !promote_price.equals("0") && !promote_price.equals("免费")) {
			viewHolder.tvGoodPriceRight.setText(promote_price);
		} else {
			viewHolder.tvGoodPriceRight.setText(shop_price);
		}

		//选中图标
		if (goodRight.isIn_car()) {
			//已加入到购物车中，已登录，展示选中图标
			if (TextUtils.isEmpty(uid)) {
				viewHolder.ivRightChoose.setVisibility(View.GONE);
			} else {
				viewHolder.ivRightChoose.setVisibility(View.VISIBLE);
			}
		} else {
			//没有加入到购物车中
			viewHolder.ivRightChoose.setVisibility(View.GONE);
		}

		//图片
		ImageLoader2.getInstance(context)
				.displayImage(viewHolder.srivGoodImgRight, goodRight.getImg().getThumb());

		// The right cart icon uses a different listener class from the left one, though both
		// receive the row position rather than an item index.
		viewHolder.llItemRight.setOnClickListener(new ShopGoodsDetailClickListener(this, goodRight));
		viewHolder.ivShoppingCarRight.setOnClickListener(new ShopGoodsPositionClickListener(this, position));

		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.sriv_good_img_left)
		SelectableRoundedImageView srivGoodImgLeft;
		@BindView(R.id.ll_good_img_left)
		FrameLayout llGoodImgLeft;
		@BindView(R.id.tv_good_name_left)
		TextView tvGoodNameLeft;
		@BindView(R.id.tv_good_price_left)
		TextView tvGoodPriceLeft;
		@BindView(R.id.iv_shopping_car_left)
		ImageView ivShoppingCarLeft;
		@BindView(R.id.iv_left_choose)
		ImageView ivLeftChoose;
		@BindView(R.id.ll_item_left)
		LinearLayout llItemLeft;
		@BindView(R.id.sriv_good_img_right)
		SelectableRoundedImageView srivGoodImgRight;
		@BindView(R.id.ll_good_img_right)
		FrameLayout llGoodImgRight;
		@BindView(R.id.tv_good_name_right)
		TextView tvGoodNameRight;
		@BindView(R.id.tv_good_price_right)
		TextView tvGoodPriceRight;
		@BindView(R.id.iv_shopping_car_right)
		ImageView ivShoppingCarRight;
		@BindView(R.id.iv_right_choose)
		ImageView ivRightChoose;
		@BindView(R.id.ll_item_right)
		LinearLayout llItemRight;
		@BindView(R.id.ll_both_item)
		LinearLayout llBothItem;
		@BindView(R.id.goods_item_top)
		View goodsItemTop;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * The context must be an Activity, or the casts throw ClassCastException. Returns the smaller
	 * of the default display's width and height, so the result is the same in portrait and
	 * landscape.
	 */
	public int getScreenSize() {
		return Math.min(((Activity) context).getWindowManager().getDefaultDisplay().getWidth(),
				((Activity) context).getWindowManager().getDefaultDisplay().getHeight());
	}

	public interface OnGoodsClickListener {
		public void onCartClick(View v, int position);
	}
}
