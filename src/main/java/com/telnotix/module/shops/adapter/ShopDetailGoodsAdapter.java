/*
 * Fills a list with a shop's goods, one row per item, showing picture, name, price and the count
 * already in the cart. Taps on the row, the image, the add and remove icons and the attribute
 * frame are handed to listener objects. getView reuses a tagged ViewHolder when a row is recycled
 * and picks controls by whether the goods has specifications. Cart counts come in through
 * updateGoodsNumbers, which writes them onto the shared goods list before redrawing. Cart
 * animation events reach this adapter as a listener and are passed on to whatever
 * setCartAnimationListener registered.
 */
package com.telnotix.module.shops.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.SIMPLEGOODS;
import com.telnotix.module.goods.InputListener;
import com.telnotix.module.shops.interfaces.OnAddToCartAnimationLitsener;
import com.telnotix.module.goods.view.DisplayUtils;
import com.telnotix.utils.PriceUtils;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopDetailGoodsAdapter extends BaseAdapter implements OnAddToCartAnimationLitsener {
	Context context;
	public ArrayList<SIMPLEGOODS> goods;
	OnAddToCartAnimationLitsener cartAnimationListener;
	/**
	 * Fifteen dp converted to pixels once, for the context given to the constructor.
	 */
	private final int spacing;

	public interface OnAttrClickListener {
		public void onAttrClick(View view, int position);
	}

	OnAttrClickListener attrClickListener = null;

	public ShopDetailGoodsAdapter(Context context, ArrayList<SIMPLEGOODS> goods) {
		super();
		this.context = context;
		this.goods = goods;
		spacing = DisplayUtils.dip2px(context, 15);
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	public SIMPLEGOODS getGoodsAt(int index) {
		return goods.get(index);
	}

	@Override
	public Object getItem(int position) {
		return getGoodsAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated and its holder stored as the tag only when no recycled view is
		// offered. Otherwise the tag already holds the holder from an earlier call.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_detail_goods_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final SIMPLEGOODS goodsModel = goods.get(position);

		//判断是否有商品属性
		if (goodsModel.getSpecifications().size() > 0) {
			holder.fl_choose_normal.setVisibility(View.GONE);//普通的网店隐藏
			holder.fl_choose_attr.setVisibility(View.VISIBLE);//属性的网店显示
			// The count badge appears only when the count is positive and a non-empty uid is
			// stored under userInfo, so users without a stored uid see no counts.
			if (goodsModel.getGoodsNumber() > 0 && !TextUtils.isEmpty(SpUtils.getString(context, "userInfo", "uid"))) {
				holder.goods_number2.setVisibility(View.VISIBLE);//已经添加到购物车的数量显示
			} else {
				holder.goods_number2.setVisibility(View.GONE);//已经添加到购物车的数量隐藏
			}
		} else {
			holder.fl_choose_normal.setVisibility(View.VISIBLE);//普通的网店显示
			holder.fl_choose_attr.setVisibility(View.GONE);//属性的网店隐藏
			if (goodsModel.getGoodsNumber() > 0 && !TextUtils.isEmpty(SpUtils.getString(context, "userInfo", "uid"))) {
				holder.goods_edit_delete.setVisibility(View.VISIBLE);
				holder.goods_number.setVisibility(View.VISIBLE);
			} else {
				holder.goods_edit_delete.setVisibility(View.GONE);
				holder.goods_number.setVisibility(View.GONE);
			}
		}

		// Hides the divider under the last row. A single-item list is also its own last row.
		if (goods.size() == 1 || position == goods.size() - 1) {
			holder.bottom_line.setVisibility(View.GONE);
		} else {
			holder.bottom_line.setVisibility(View.VISIBLE);
		}

		if (goodsModel.getImg() != null) {
			ImageLoader.getInstance().displayImage(goodsModel.getImg().getThumb(), holder.goods_image);
		}

		holder.name.setText(goodsModel.getName());

		// getActivity_type must be non-null here. GENERAL_GOODS shows the shop price. Other types
		// show the promote price unless the unformatted promote price parses to 0, in which case
		// the shop price is shown instead.
		if (goodsModel.getActivity_type().equals("GENERAL_GOODS")) {
			holder.goods_price.setText(goodsModel.getShop_price() + "");
		} else {
			if (PriceUtils.parsePrice(goodsModel.getUnformatted_promote_price()) != 0) {
				holder.goods_price.setText(goodsModel.getPromote_price() + "");
			} else {
				holder.goods_price.setText(goodsModel.getShop_price() + "");
			}
		}

		holder.goods_number.setText(goodsModel.getGoodsNumber() + "");
		holder.goods_number2.setText(goodsModel.getGoodsNumber() + "");

		// Listeners are recreated on every call because rows are recycled, so each must refer to
		// the goods and holder at the current position.
		holder.goods_item.setOnClickListener(new ShopDetailGoodsClickListener(context, goodsModel));//商品详情
		holder.goods_image.setOnClickListener(new ShopDetailGoodsOpenClickListener(context, goodsModel));//商品的预览图片
		holder.goods_edit_add.setOnClickListener(new ShopDetailGoodsAddClickListener(this, holder, goodsModel));//商品添加到购物车
		holder.goods_edit_delete.setOnClickListener(new ShopDetailGoodsDeleteClickListener(this, holder, goodsModel));//商品从购物车移除
		holder.fl_choose_attr.setOnClickListener(new ShopDetailGoodsAttrClickListener(this, position));//选择商品属性
		return convertView;
	}

	@Override
	public void onCartUpdate(int[] startPos, OnAddToCartAnimationLitsener.UpdateType updateType, String thumb, int i) {
		if (cartAnimationListener != null)
			cartAnimationListener.onCartUpdate(startPos, updateType, thumb, i);
	}

	public void setCartAnimationListener(OnAddToCartAnimationLitsener cartAnimationListener) {
		this.cartAnimationListener = cartAnimationListener;
	}

	static class ViewHolder {
		@BindView(R.id.goods_item)
		View goods_item;
		@BindView(R.id.goods_image)
		ImageView goods_image;
		@BindView(R.id.name)
		TextView name;
		@BindView(R.id.goods_price)
		TextView goods_price;
		@BindView(R.id.goods_edit_delete)
		ImageView goods_edit_delete;
		@BindView(R.id.goods_edit_add)
		ImageView goods_edit_add;
		@BindView(R.id.goods_number)
		TextView goods_number;
		@BindView(R.id.goods_number2)
		TextView goods_number2;
		@BindView(R.id.bottom_line)
		View bottom_line;
		@BindView(R.id.fl_choose_normal)
		FrameLayout fl_choose_normal;
		@BindView(R.id.fl_choose_attr)
		FrameLayout fl_choose_attr;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	InputListener cartListener;

	public void setCartListener(InputListener cartListener) {
		this.cartListener = cartListener;
	}

	/**
	 * Each goods id is turned into a string to look up its cart count, and ids missing from map
	 * get 0. For example, map {"12"=3} sets goods 12 to 3 and every other item to 0, then
	 * notifyDataSetChanged redraws the rows.
	 */
	public void updateGoodsNumbers(HashMap<String, Integer> map) {
		for (int i = 0; i < goods.size(); i++) {
			String id = goods.get(i).getId() + "";
			if (map.get(id) != null) {
				int num = map.get(id);
				goods.get(i).setGoodsNumber(num);
			} else {
				goods.get(i).setGoodsNumber(0);
			}
		}
		notifyDataSetChanged();
	}

	public void setAttrClickListener(OnAttrClickListener attrClickListener) {
		this.attrClickListener = attrClickListener;
	}
}
