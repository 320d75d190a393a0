/*
 * Supplies the rows of a shop's goods list: each row shows a thumbnail, name, price and cart
 * quantity controls. getView reuses a row's ViewHolder through the view tag and rewrites every
 * visibility on each call, choosing between a plain add/reduce frame and an attribute-chooser
 * frame from the goods' specifications. Clicks are handled by separate listener objects that
 * receive the adapter, the holder and the goods. updateGoodsNumbers copies cart quantities into
 * the shared list and redraws, and cart updates reported to this adapter are passed on to the
 * animation listener when one is set.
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
import com.telnotix.module.goods.view.DisplayUtils;
import com.telnotix.module.shopkeeper.util.PriceUtil;
import com.telnotix.module.shops.interfaces.GoodsSelectionListener;
import com.telnotix.module.shops.interfaces.OnAddToCartAnimationLitsener;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class NewShopDetailGoodsAdapter extends BaseAdapter implements OnAddToCartAnimationLitsener {

	/**
	 * Holds the caller's list itself, so changes made to it show once notifyDataSetChanged runs;
	 * it must be non-null, because getCount calls size on it.
	 */
	public ArrayList<SIMPLEGOODS> goodsList;
	Context context ;
	ItemClickListener itemClickListener = null ;
	GoodsSelectionListener cartListener ;
	OnAddToCartAnimationLitsener animationListener ;

	public void setAnimationListener(OnAddToCartAnimationLitsener animationListener) {
		this.animationListener = animationListener;
	}

	public NewShopDetailGoodsAdapter(Context context , ArrayList<SIMPLEGOODS> goodsList){
		this.context = context ;
		this.goodsList = goodsList ;
		// 15 dp converted to pixels once, for the context's screen, when the adapter is built.
		spacing = DisplayUtils.dip2px(context,15);
	}
	
	@Override
	public int getCount() {
		return goodsList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return getGoods(arg0);
	}

	/**
	 * Typed form of getItem; a position outside the list throws IndexOutOfBoundsException from the
	 * list.
	 */
	public SIMPLEGOODS getGoods(int arg0) {
		return goodsList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The id is the position, so ids shift when items are inserted or removed.
		return arg0;
	}
	
	private final int spacing;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// A recycled row keeps its holder in the view tag, so every view state below must be set
		// on both sides of each branch, or the row would show values left from the goods it showed
		// before.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_detail_goods_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)convertView.getTag();
		}

		// An empty stored uid hides the reduce button and count. For goods without specifications
		// the quantity check below sets them again, so a logged-out row with quantity 2 still
		// shows both.
		if (TextUtils.isEmpty(SpUtils.getString(context, "userInfo", "uid"))) {
			holder.goods_edit_delete.setVisibility(View.GONE);
			holder.goods_number.setVisibility(View.GONE);

		} else {
			holder.goods_edit_delete.setVisibility(View.VISIBLE);
			holder.goods_number.setVisibility(View.VISIBLE);
		}
		
		final SIMPLEGOODS goods = goodsList.get(position);
		
		// Goods with at least one specification use the attribute-chooser frame and show the
		// goods_number2 badge only when the quantity is above 0; other goods use the plain
		// add/reduce frame.
		if(goods.getSpecifications().size() > 0){
			holder.fl_choose_normal.setVisibility(View.GONE);
			holder.fl_choose_attr.setVisibility(View.VISIBLE);
			if (goods.getGoodsNumber() > 0) {
				holder.goods_number2.setVisibility(View.VISIBLE);
			} else {
				holder.goods_number2.setVisibility(View.GONE);

			}
		}else{
			holder.fl_choose_normal.setVisibility(View.VISIBLE);
			holder.fl_choose_attr.setVisibility(View.GONE);
			if (goods.getGoodsNumber() > 0) {
				holder.goods_edit_delete.setVisibility(View.VISIBLE);
				holder.goods_number.setVisibility(View.VISIBLE);
			} else {
				holder.goods_edit_delete.setVisibility(View.GONE);
				holder.goods_number.setVisibility(View.GONE);
			}
		}
		
		
		
		// Hides the divider on the last row so that no line follows the final item.
		if(goodsList.size() ==1 || position == goodsList.size() -1 ){
			holder.bottom_line.setVisibility(View.GONE);
		}else{
			holder.bottom_line.setVisibility(View.VISIBLE);
		}

		// The thumbnail is loaded through Universal Image Loader only when the goods has an image
		// object.
		if (goods.getImg() != null) {
			ImageLoader.getInstance().displayImage(goods.getImg().getThumb(), holder.goods_image);
		}

		holder.name.setText(goods.getName());

		// GENERAL_GOODS always shows the shop price. Other activity types show the promote price
		// unless the unformatted promote price parses to 0, so a promotion whose unformatted price
		// is "0" still shows the shop price.
		if (goods.getActivity_type().equals("GENERAL_GOODS")) {
			holder.goods_price.setText("" + goods.getShop_price());
		} else {
			if (PriceUtil.parsePrice(goods.getUnformatted_promote_price())==0) {
				holder.goods_price.setText("" + goods.getShop_price());
			} else {
				holder.goods_price.setText("" + goods.getPromote_price());
			}
		}
		// Both counters get the same quantity; the specification check above decides which frame
		// is visible.
		holder.goods_number.setText(goods.getGoodsNumber() + "");
		holder.goods_number2.setText(goods.getGoodsNumber() + "");

		// New listeners are created on each call so that they capture this row's current goods and
		// holder, not those of the goods a recycled view showed earlier.
		holder.goods_item.setOnClickListener(new ShopDetailGoodsClickListener(context, goods));

		holder.goods_image.setOnClickListener(new ShopDetailGoodsOpenClickListener(context, goods));

		holder.goods_edit_add.setOnClickListener(new ShopDetailAddToCartClickListener(this, holder, goods));

		holder.goods_edit_delete.setOnClickListener(new ShopDetailReduceCartClickListener(this, holder, goods));

		// The attribute chooser gets the position instead of the goods, so the listener looks the
		// goods up through this adapter.
		holder.fl_choose_attr.setOnClickListener(new ShopDetailItemClickListener(this, position));
		return convertView;
	}

	/**
	 * Cart updates are dropped when no animation listener has been set.
	 */
	@Override
	public void onCartUpdate(int[] start_location, UpdateType type, String string, int goodsID) {
		if(animationListener != null){
			animationListener.onCartUpdate(start_location, type, string, goodsID);
		}
	}
	
	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener =  itemClickListener;
	}
	
	public static interface ItemClickListener {
		void onItemClick(View view , int position);
	}
	
	public void setCartListener (GoodsSelectionListener cartListener){
		this.cartListener = cartListener ;
	}
	
	
	/**
	 * Keys are goods ids as strings, and any goods missing from the map is reset to 0: with {"12":
	 * 3}, goods 12 gets 3 and goods 15 gets 0. The items map must be non-null.
	 */
	public void updateGoodsNumbers(HashMap<String, Integer> items) {
		for(int i = 0 ; i < goodsList.size() ; i++){
			SIMPLEGOODS goods = goodsList.get(i);
			String key = goods.getId() + "";
			if(items.get(key) != null){
				int count = items.get(key);
				goods.setGoodsNumber(count);
			}else{
				goods.setGoodsNumber(0);
			}
		}
		notifyDataSetChanged();
	}
	
	/**
	 * ButterKnife.bind fills these fields from the row view by the ids in the annotations.
	 */
	static class ViewHolder {
		@BindView(R.id.goods_item) View goods_item;
		@BindView(R.id.goods_image) ImageView goods_image;
		@BindView(R.id.name) TextView name;
		@BindView(R.id.goods_price) TextView goods_price;
		@BindView(R.id.goods_edit_delete) ImageView goods_edit_delete;
		@BindView(R.id.fl_choose_normal) FrameLayout fl_choose_normal;
		@BindView(R.id.fl_choose_attr) FrameLayout fl_choose_attr;
		@BindView(R.id.goods_edit_add) ImageView goods_edit_add;
		@BindView(R.id.goods_number) TextView goods_number;
		@BindView(R.id.goods_number2) TextView goods_number2;
		@BindView(R.id.bottom_line) View bottom_line;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
