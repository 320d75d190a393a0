/*
 * Shows RecommendGoods as list rows, each with a thumbnail, name and price. getView reuses a
 * recycled row when it gets one and takes that row's ViewHolder from the view tag. Otherwise it
 * inflates goods_in_shops_item and binds a new holder. It then fills the holder from the good at
 * that position and attaches a click listener that holds this adapter and that good. getCount and
 * getView read the public goods field on every call, so a change to that list shows up the next
 * time rows are requested.
 */
package com.telnotix.module.shops.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.RecommendGoods;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.TextBinder;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class GoodsInShopsAdapter extends BaseAdapter {

	Context context;
	public ArrayList<RecommendGoods> goods;

	public GoodsInShopsAdapter(Context context, ArrayList<RecommendGoods> goods) {
		super();
		this.context = context;
		this.goods = goods;
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int i) {
		return getGoods(i);
	}

	public RecommendGoods getGoods(int i) {
		return goods.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Ids are positions, so an id does not stay tied to one good if the list is reordered.
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		final RecommendGoods good = goods.get(i);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.goods_in_shops_item, null);
			holder = new ViewHolder(convertView);
			// Storing the holder in the tag lets the else branch recover it from a recycled row
			// without finding the views again.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoader2.getInstance().displayImage(holder.ivShopGoods, good.getPhoto().getThumb());
		holder.tvShopGoodsName.setText(good.getName());
		TextBinder.bindPrice(holder.tvShopGoodsPrice, good);
		// A new listener is made on every call because a recycled row may now show a different
		// good.
		holder.llShopGoodsItem.setOnClickListener(new GoodsInShopsClickListener(this, good));
		return convertView;
	}

	static class ViewHolder {
		@BindView(R.id.iv_shop_goods)
		ImageView ivShopGoods;
		@BindView(R.id.tv_shop_goods_name)
		TextView tvShopGoodsName;
		@BindView(R.id.tv_shop_goods_price)
		TextView tvShopGoodsPrice;
		@BindView(R.id.ll_shop_goods_item)
		LinearLayout llShopGoodsItem;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
