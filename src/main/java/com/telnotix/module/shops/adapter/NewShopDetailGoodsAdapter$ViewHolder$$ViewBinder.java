/*
 * Binds every view field of the goods row holder to its view in an inflated row, and returns an
 * unbinder that clears those fields again. The bind method creates the unbinder first, then looks
 * up each id with findRequiredView and passes typed fields through castView. The unbinder keeps
 * the holder until its single allowed unbind call, which nulls the same fields that bind set.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class NewShopDetailGoodsAdapter$ViewHolder$$ViewBinder<T extends NewShopDetailGoodsAdapter.ViewHolder>
		implements ViewBinder<T> {
	/**
	 * The description string given with each lookup names the field, so a missing or wrongly typed
	 * view produces an error that says which field failed. goods_item and bottom_line are declared
	 * as plain View, so they skip castView.
	 */
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		DetailViewUnbinder<T> unbinder = createUnbinder(target);
		target.goods_item = finder.findRequiredView(source, R.id.goods_item, "field 'goods_item'");
		target.goods_image = finder.castView(
				finder.findRequiredView(source, R.id.goods_image, "field 'goods_image'"), R.id.goods_image, "field 'goods_image'");
		target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
		target.goods_price = finder.castView(
				finder.findRequiredView(source, R.id.goods_price, "field 'goods_price'"), R.id.goods_price, "field 'goods_price'");
		target.goods_edit_delete = finder.castView(
				finder.findRequiredView(source, R.id.goods_edit_delete, "field 'goods_edit_delete'"), R.id.goods_edit_delete, "field 'goods_edit_delete'");
		target.fl_choose_normal = finder.castView(
				finder.findRequiredView(source, R.id.fl_choose_normal, "field 'fl_choose_normal'"), R.id.fl_choose_normal, "field 'fl_choose_normal'");
		target.fl_choose_attr = finder.castView(
				finder.findRequiredView(source, R.id.fl_choose_attr, "field 'fl_choose_attr'"), R.id.fl_choose_attr, "field 'fl_choose_attr'");
		target.goods_edit_add = finder.castView(
				finder.findRequiredView(source, R.id.goods_edit_add, "field 'goods_edit_add'"), R.id.goods_edit_add, "field 'goods_edit_add'");
		target.goods_number = finder.castView(
				finder.findRequiredView(source, R.id.goods_number, "field 'goods_number'"), R.id.goods_number, "field 'goods_number'");
		target.goods_number2 = finder.castView(
				finder.findRequiredView(source, R.id.goods_number2, "field 'goods_number2'"), R.id.goods_number2, "field 'goods_number2'");
		target.bottom_line = finder.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
		return unbinder;
	}

	/**
	 * Protected so that a subclass binder can return an unbinder that also clears fields it adds.
	 */
	protected DetailViewUnbinder<T> createUnbinder(T target) {
		return new DetailViewUnbinder<>(target);
	}

	/**
	 * Holds the bound holder only until unbind runs, so the holder's views can be released
	 * afterwards.
	 */
	protected static class DetailViewUnbinder<T extends NewShopDetailGoodsAdapter.ViewHolder> implements Unbinder {
		private T target;

		protected DetailViewUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// The null check makes unbind one-shot: the first call clears target, so a second call
			// throws instead of touching a holder again.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			clearFields(target);
			target = null;
		}

		/**
		 * Must null the same eleven fields that bind assigns; a field added to bind but not here
		 * would keep its view referenced after unbind.
		 */
		protected void clearFields(T target) {
			target.goods_item = null;
			target.goods_image = null;
			target.name = null;
			target.goods_price = null;
			target.goods_edit_delete = null;
			target.fl_choose_normal = null;
			target.fl_choose_attr = null;
			target.goods_edit_add = null;
			target.goods_number = null;
			target.goods_number2 = null;
			target.bottom_line = null;
		}
	}
}
