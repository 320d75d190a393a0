/*
 * Fills the fourteen view fields of a GoodsListAdapter.ViewHolder and returns an Unbinder that
 * clears them. The fields cover a left and a right product cell, a wrapper around both and a top
 * strip. bind looks up each id in source through the Finder in field order, casts the view to the
 * field's declared type and stores it on the holder. The unbinder keeps the holder until its one
 * allowed unbind call, which sets to null every field that bind assigned.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class GoodsListAdapter$ViewHolder$$ViewBinder<T extends GoodsListAdapter.ViewHolder> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		Unbinder unbinder = createUnbinder(target);
		View view;
		// Every lookup is required. If the layout lacks one of these ids, bind fails at that
		// lookup, and the holder keeps only the fields assigned before it.
		view = finder.findRequiredView(source, R.id.suggest_good_img_left, "field 'suggestGoodImgLeft'");
		// castView converts the view to the declared field type, here SelectableRoundedImageView.
		// If the layout holds a view of another type, it fails with the field name in its message.
		target.suggestGoodImgLeft = finder.castView(view, R.id.suggest_good_img_left, "field 'suggestGoodImgLeft'");
		view = finder.findRequiredView(source, R.id.ll_suggest_good_img_left, "field 'llSuggestGoodImgLeft'");
		target.llSuggestGoodImgLeft = finder.castView(view, R.id.ll_suggest_good_img_left, "field 'llSuggestGoodImgLeft'");
		view = finder.findRequiredView(source, R.id.suggest_shop_name_left, "field 'suggestShopNameLeft'");
		target.suggestShopNameLeft = finder.castView(view, R.id.suggest_shop_name_left, "field 'suggestShopNameLeft'");
		view = finder.findRequiredView(source, R.id.suggest_good_name_left, "field 'suggestGoodNameLeft'");
		target.suggestGoodNameLeft = finder.castView(view, R.id.suggest_good_name_left, "field 'suggestGoodNameLeft'");
		view = finder.findRequiredView(source, R.id.suggest_good_price_left, "field 'suggestGoodPriceLeft'");
		target.suggestGoodPriceLeft = finder.castView(view, R.id.suggest_good_price_left, "field 'suggestGoodPriceLeft'");
		view = finder.findRequiredView(source, R.id.ll_suggest_item_left, "field 'llSuggestItemLeft'");
		target.llSuggestItemLeft = finder.castView(view, R.id.ll_suggest_item_left, "field 'llSuggestItemLeft'");
		view = finder.findRequiredView(source, R.id.suggest_good_img_right, "field 'suggestGoodImgRight'");
		target.suggestGoodImgRight = finder.castView(view, R.id.suggest_good_img_right, "field 'suggestGoodImgRight'");
		view = finder.findRequiredView(source, R.id.ll_suggest_good_img_right, "field 'llSuggestGoodImgRight'");
		target.llSuggestGoodImgRight = finder.castView(view, R.id.ll_suggest_good_img_right, "field 'llSuggestGoodImgRight'");
		view = finder.findRequiredView(source, R.id.suggest_shop_name_right, "field 'suggestShopNameRight'");
		target.suggestShopNameRight = finder.castView(view, R.id.suggest_shop_name_right, "field 'suggestShopNameRight'");
		view = finder.findRequiredView(source, R.id.suggest_good_name_right, "field 'suggestGoodNameRight'");
		target.suggestGoodNameRight = finder.castView(view, R.id.suggest_good_name_right, "field 'suggestGoodNameRight'");
		view = finder.findRequiredView(source, R.id.suggest_good_price_right, "field 'suggestGoodPriceRight'");
		target.suggestGoodPriceRight = finder.castView(view, R.id.suggest_good_price_right, "field 'suggestGoodPriceRight'");
		view = finder.findRequiredView(source, R.id.ll_suggest_item_right, "field 'llSuggestItemRight'");
		target.llSuggestItemRight = finder.castView(view, R.id.ll_suggest_item_right, "field 'llSuggestItemRight'");
		view = finder.findRequiredView(source, R.id.ll_both_item, "field 'llBothItem'");
		target.llBothItem = finder.castView(view, R.id.ll_both_item, "field 'llBothItem'");
		view = finder.findRequiredView(source, R.id.goods_item_top, "field 'goodsItemTop'");
		// goodsItemTop is declared as a plain View, so the found view is stored without a cast.
		target.goodsItemTop = view;
		return unbinder;
	}

	/**
	 * Protected and returning the nested type, so a subclass can supply its own unbinder, for
	 * instance one that overrides unbindViews to clear more fields.
	 */
	protected GoodsListViewHolderUnbinder<T> createUnbinder(T target) {
		return new GoodsListViewHolderUnbinder<>(target);
	}

	protected static class GoodsListViewHolderUnbinder<T extends GoodsListAdapter.ViewHolder> implements Unbinder {
		private T target;

		protected GoodsListViewHolderUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			T target = this.target;
			if (target == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}
			unbindViews(target);

			this.target = null;
		}

		/**
		 * Must stay in step with bind: each field assigned there is set to null here, so the
		 * holder keeps no view references after unbinding.
		 */
		protected void unbindViews(T target) {
			target.suggestGoodImgLeft = null;
			target.llSuggestGoodImgLeft = null;
			target.suggestShopNameLeft = null;
			target.suggestGoodNameLeft = null;
			target.suggestGoodPriceLeft = null;
			target.llSuggestItemLeft = null;
			target.suggestGoodImgRight = null;
			target.llSuggestGoodImgRight = null;
			target.suggestShopNameRight = null;
			target.suggestGoodNameRight = null;
			target.suggestGoodPriceRight = null;
			target.llSuggestItemRight = null;
			target.llBothItem = null;
			target.goodsItemTop = null;
		}
	}
}
