/*
 * Fills the four view fields of a GoodsInShopsAdapter.ViewHolder from a row layout and returns an
 * Unbinder that later sets them to null. bind first creates the unbinder. It then looks up each id
 * in source through the Finder, casts the view to the field's type and stores it on the holder.
 * The unbinder keeps the holder until its one allowed unbind call.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class GoodsInShopsAdapter$ViewHolder$$ViewBinder<T extends GoodsInShopsAdapter.ViewHolder>
		implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		Unbinder unbinder = createUnbinder(target);
		View view;
		// findRequiredView fails instead of returning null when the id is absent, so all four
		// fields are set once bind returns. The string names the field in that failure message.
		view = finder.findRequiredView(source, R.id.iv_shop_goods, "field 'ivShopGoods'");
		target.ivShopGoods = finder.castView(view, R.id.iv_shop_goods, "field 'ivShopGoods'");
		view = finder.findRequiredView(source, R.id.tv_shop_goods_name, "field 'tvShopGoodsName'");
		target.tvShopGoodsName = finder.castView(view, R.id.tv_shop_goods_name, "field 'tvShopGoodsName'");
		view = finder.findRequiredView(source, R.id.tv_shop_goods_price, "field 'tvShopGoodsPrice'");
		target.tvShopGoodsPrice = finder.castView(view, R.id.tv_shop_goods_price, "field 'tvShopGoodsPrice'");
		view = finder.findRequiredView(source, R.id.ll_shop_goods_item, "field 'llShopGoodsItem'");
		target.llShopGoodsItem = finder.castView(view, R.id.ll_shop_goods_item, "field 'llShopGoodsItem'");
		return unbinder;
	}

	protected GoodsInShopsViewHolderUnbinder<T> createUnbinder(T target) {
		return new GoodsInShopsViewHolderUnbinder<>(target);
	}

	protected static class GoodsInShopsViewHolderUnbinder<T extends GoodsInShopsAdapter.ViewHolder>
			implements Unbinder {
		private T target;

		protected GoodsInShopsViewHolderUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			T target = this.target;
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}
			unbindViews(target);

			// Clearing the stored holder makes the unbinder single-use, so a repeated unbind hits
			// the check above and throws.
			this.target = null;
		}

		protected void unbindViews(T target) {
			target.ivShopGoods = null;
			target.tvShopGoodsName = null;
			target.tvShopGoodsPrice = null;
			target.llShopGoodsItem = null;
		}
	}
}
