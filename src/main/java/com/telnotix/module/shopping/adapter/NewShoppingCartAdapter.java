/*
 * Turns a list of per-seller cart entries into list rows. Each row shows the seller name, a badge
 * that appears only for the manage mode "self", and up to five goods slots. getView reuses a
 * recycled row through its ViewHolder tag, or inflates a new one, and then fills each slot through
 * bindGoodsView. When a seller has more than five goods, the fifth slot's extras are replaced by a
 * total-count panel. Each bound row also gets click and long-click listener objects built from
 * this adapter and the row position.
 */
package com.telnotix.module.shopping.adapter;

import android.content.Context;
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

import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.base.model.NEWGOODITEM;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class NewShoppingCartAdapter extends BaseAdapter {

	private Context context;
	/**
	 * getCount and getView read this public list directly on every call. getView may append
	 * placeholder goods to the goods list that each entry's getGoods_list returns.
	 */
	public ArrayList<NEWGOODITEM> goodsItems;

	public NewShoppingCartAdapter(Context context, ArrayList<NEWGOODITEM> list) {
		this.context = context;
		this.goodsItems = list;
	}

	@Override
	public int getCount() {
		return goodsItems.size();
	}

	public NEWGOODITEM getGoodsItem(int position) {
		return goodsItems.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getGoodsItem(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order and are not tied to a
		// particular cart entry.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// A recycled row already carries its holder as a tag, so view lookups happen only when a
		// row is first inflated.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_new_shopcar_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final NEWGOODITEM goodsItem = goodsItems.get(position);
		// Both branches set visibility because a recycled row may still show the badge from the
		// seller it displayed before.
		if (goodsItem.getManage_mode().equals("self")) {
			holder.isSelfManage.setVisibility(View.VISIBLE);
		} else {
			holder.isSelfManage.setVisibility(View.GONE);
		}
		holder.tvShopcarShopName.setText(goodsItem.getSeller_name()); // 设置商家名称

		ArrayList<GOODS_LIST> goodsList = goodsItem.getGoods_list();

		// With seven goods this branch hides the last-item frame and shows the total taken from
		// getTotal().getGoodsNumber(), not from the list size. With three goods the else branch
		// appends two placeholders so the list reaches five.
		if (goodsItem.getGoods_list().size() > 5){
			//最后一个位置显示商品总数
			holder.flShopcarLastItem.setVisibility(View.GONE);
			holder.tvShopcarGoodsPrice5.setVisibility(View.INVISIBLE);
			holder.llShopcarGoodsOverNum.setVisibility(View.VISIBLE);
			holder.tvShopcarGoodsAllNum.setText(String.valueOf(goodsItem.getTotal().getGoodsNumber()));
		} else {
			// Padding guarantees that goodsList.get(0) through get(4) below stay in range. This
			// includes an empty list, which grows to five placeholders. A list of exactly five
			// gets no padding and shows its fifth slot normally.
			while (goodsList.size() < 5) {
				goodsList.add(new GOODS_LIST());//不足5个时用空商品补齐
			}
			holder.flShopcarLastItem.setVisibility(View.VISIBLE);
			holder.tvShopcarGoodsPrice5.setVisibility(View.VISIBLE);
			holder.llShopcarGoodsOverNum.setVisibility(View.GONE);
		}


		// Slot n of the row is bound to goodsList.get(n - 1). With more than five goods, only the
		// first five are drawn.
		bindGoodsView(holder.ivShopcarGoods1,
				holder.tvShopcarGoodsPrice1,
				holder.flShopcarGoodsNum1,
				holder.tvShopcarGoodsNum1,
				holder.tvShopcarGoodsOffSale1,
				goodsList.get(0));

		bindGoodsView(holder.ivShopcarGoods2,
				holder.tvShopcarGoodsPrice2,
				holder.flShopcarGoodsNum2,
				holder.tvShopcarGoodsNum2,
				holder.tvShopcarGoodsOffSale2,
				goodsList.get(1));

		bindGoodsView(holder.ivShopcarGoods3,
				holder.tvShopcarGoodsPrice3,
				holder.flShopcarGoodsNum3,
				holder.tvShopcarGoodsNum3,
				holder.tvShopcarGoodsOffSale3,
				goodsList.get(2));

		bindGoodsView(holder.ivShopcarGoods4,
				holder.tvShopcarGoodsPrice4,
				holder.flShopcarGoodsNum4,
				holder.tvShopcarGoodsNum4,
				holder.tvShopcarGoodsOffSale4,
				goodsList.get(3));

		bindGoodsView(holder.ivShopcarGoods5,
				holder.tvShopcarGoodsPrice5,
				holder.flShopcarGoodsNum5,
				holder.tvShopcarGoodsNum5,
				holder.tvShopcarGoodsOffSale5,
				goodsList.get(4));
		// bindGoodsView made the fifth price visible for the real item at index 4. This hides it
		// again, restoring the INVISIBLE set in the more-than-five branch above, which the binding
		// would otherwise undo.
		if (goodsList.size() > 5) {
			holder.tvShopcarGoodsPrice5.setVisibility(View.INVISIBLE);
		}

		// New listener objects are built on every getView call, so a recycled row reports its
		// current position and not the one it was first created for.
		holder.llShopcarItem.setOnClickListener(new ShoppingCartClickListener(this, position));
		holder.llShopcarItem.setOnLongClickListener(new ShoppingCartLongClickListener(this, position));


		return convertView;
	}

	/**
	 * Binds one goods slot. A goods id of 0 marks an empty slot, and its views are made INVISIBLE
	 * rather than GONE so the slot keeps its width and the remaining slots do not shift. For a
	 * real item it sets the price text and loads the thumbnail. The quantity badge appears only
	 * above 1: a quantity of 3 shows "3", while 1 hides it. The off-sale label appears only when
	 * is_disabled is 1.
	 */
	private void bindGoodsView(ImageView goodsImageView,
							   TextView goodsPriceTextView,
							   FrameLayout goodsNumFrameLayout,
							   TextView goodsNumTextView,
							   TextView goodsOffSaleTextView,
							   GOODS_LIST goods) {

		if (goods.getGoods_id() == 0){
			goodsImageView.setVisibility(View.INVISIBLE);
			goodsPriceTextView.setVisibility(View.INVISIBLE);
			goodsNumFrameLayout.setVisibility(View.INVISIBLE);
			goodsOffSaleTextView.setVisibility(View.INVISIBLE);
		}else {
			goodsImageView.setVisibility(View.VISIBLE);
			goodsPriceTextView.setVisibility(View.VISIBLE);
			goodsPriceTextView.setText(goods.getFormated_goods_price());
			ImageLoader2.getInstance().displayImage(goodsImageView, goods.getImg().getThumb());
			if (goods.getGoods_number() > 1) {
				goodsNumFrameLayout.setVisibility(View.VISIBLE);
				goodsNumTextView.setText(String.valueOf(goods.getGoods_number()));
			}else {
				goodsNumFrameLayout.setVisibility(View.GONE);
			}
			if (goods.getIs_disabled() == 1){
				goodsOffSaleTextView.setVisibility(View.VISIBLE);
				goodsOffSaleTextView.setText(goods.getDisabled_label());
			}else {
				goodsOffSaleTextView.setVisibility(View.GONE);
			}
		}
	}

	static class ViewHolder {
		@BindView(R.id.tv_shopcar_shop_name)
		TextView tvShopcarShopName;
		@BindView(R.id.iv_shopcar_goods1)
		ImageView ivShopcarGoods1;
		@BindView(R.id.tv_shopcar_goods_num1)
		TextView tvShopcarGoodsNum1;
		@BindView(R.id.fl_shopcar_goods_num1)
		FrameLayout flShopcarGoodsNum1;
		@BindView(R.id.tv_shopcar_goods_off_sale1)
		TextView tvShopcarGoodsOffSale1;
		@BindView(R.id.tv_shopcar_goods_price1)
		TextView tvShopcarGoodsPrice1;
		@BindView(R.id.iv_shopcar_goods2)
		ImageView ivShopcarGoods2;
		@BindView(R.id.tv_shopcar_goods_num2)
		TextView tvShopcarGoodsNum2;
		@BindView(R.id.fl_shopcar_goods_num2)
		FrameLayout flShopcarGoodsNum2;
		@BindView(R.id.tv_shopcar_goods_off_sale2)
		TextView tvShopcarGoodsOffSale2;
		@BindView(R.id.tv_shopcar_goods_price2)
		TextView tvShopcarGoodsPrice2;
		@BindView(R.id.iv_shopcar_goods3)
		ImageView ivShopcarGoods3;
		@BindView(R.id.tv_shopcar_goods_num3)
		TextView tvShopcarGoodsNum3;
		@BindView(R.id.fl_shopcar_goods_num3)
		FrameLayout flShopcarGoodsNum3;
		@BindView(R.id.tv_shopcar_goods_off_sale3)
		TextView tvShopcarGoodsOffSale3;
		@BindView(R.id.tv_shopcar_goods_price3)
		TextView tvShopcarGoodsPrice3;
		@BindView(R.id.iv_shopcar_goods4)
		ImageView ivShopcarGoods4;
		@BindView(R.id.tv_shopcar_goods_num4)
		TextView tvShopcarGoodsNum4;
		@BindView(R.id.fl_shopcar_goods_num4)
		FrameLayout flShopcarGoodsNum4;
		@BindView(R.id.tv_shopcar_goods_off_sale4)
		TextView tvShopcarGoodsOffSale4;
		@BindView(R.id.tv_shopcar_goods_price4)
		TextView tvShopcarGoodsPrice4;
		@BindView(R.id.iv_shopcar_goods5)
		ImageView ivShopcarGoods5;
		@BindView(R.id.tv_shopcar_goods_num5)
		TextView tvShopcarGoodsNum5;
		@BindView(R.id.fl_shopcar_goods_num5)
		FrameLayout flShopcarGoodsNum5;
		@BindView(R.id.tv_shopcar_goods_off_sale5)
		TextView tvShopcarGoodsOffSale5;
		@BindView(R.id.fl_shopcar_last_item)
		FrameLayout flShopcarLastItem;
		@BindView(R.id.ll_shopcar_item)
		LinearLayout llShopcarItem;
		@BindView(R.id.tv_shopcar_goods_all_num)
		TextView tvShopcarGoodsAllNum;
		@BindView(R.id.ll_shopcar_goods_over_num)
		LinearLayout llShopcarGoodsOverNum;
		@BindView(R.id.tv_shopcar_goods_price5)
		TextView tvShopcarGoodsPrice5;
		@BindView(R.id.is_self_manage)
		TextView isSelfManage;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	public interface OnItemLongClickListener {
		void onItemLongClick(View view, int position);
	}

	/**
	 * Both listener fields start null and are only stored by their setters. They are
	 * package-visible, so code in this package that holds the adapter can read them.
	 */
	OnItemClickListener itemClickListener = null;

	public void setItemClickListener(OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	OnItemLongClickListener itemLongClickListener = null;

	public void setItemLongClickListener(
			OnItemLongClickListener itemLongClickListener) {
		this.itemLongClickListener = itemLongClickListener;
	}
}
