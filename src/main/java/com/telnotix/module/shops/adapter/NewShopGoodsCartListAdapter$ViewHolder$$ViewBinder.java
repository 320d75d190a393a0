/*
 * Binds every view field of the cart row holder to its view in an inflated row, and returns an
 * unbinder that clears them again. bind creates the unbinder before the lookups, fetches each id
 * with findRequiredView and casts the typed fields with castView. The unbinder allows one unbind
 * call, which nulls the same twelve fields.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class NewShopGoodsCartListAdapter$ViewHolder$$ViewBinder<T extends NewShopGoodsCartListAdapter.ViewHolder>
		implements ViewBinder<T> {
	/**
	 * Each lookup's description names its field, so a missing id or a view of the wrong type is
	 * reported against that field. goods_item, bottom_line and disable_view stay plain View and
	 * skip the cast.
	 */
	@Override public butterknife.Unbinder bind(Finder finder, final T target,
											   Object source) {
		CartViewUnbinder<T> unbinder = createUnbinder(target);
		target.goods_item = finder.findRequiredView(source, R.id.goods_item, "field 'goods_item'");
		target.goods_image = finder.castView(
				finder.findRequiredView(source, R.id.goods_image, "field 'goods_image'"),
				R.id.goods_image, "field 'goods_image'");
		target.name = finder.castView(finder.findRequiredView(source, R.id.name, "field 'name'"),
				R.id.name, "field 'name'");
		target.spec = finder.castView(finder.findRequiredView(source, R.id.spec, "field 'spec'"),
				R.id.spec, "field 'spec'");
		target.goods_price = finder.castView(
				finder.findRequiredView(source, R.id.goods_price, "field 'goods_price'"),
				R.id.goods_price, "field 'goods_price'");
		target.goods_edit_delete = finder.castView(
				finder.findRequiredView(source, R.id.goods_edit_delete, "field 'goods_edit_delete'"),
				R.id.goods_edit_delete, "field 'goods_edit_delete'");
		target.goods_edit_add = finder.castView(
				finder.findRequiredView(source, R.id.goods_edit_add, "field 'goods_edit_add'"),
				R.id.goods_edit_add, "field 'goods_edit_add'");
		target.goods_number = finder.castView(
				finder.findRequiredView(source, R.id.goods_number, "field 'goods_number'"),
				R.id.goods_number, "field 'goods_number'");
		target.bottom_line = finder.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
		target.item_check = finder.castView(
				finder.findRequiredView(source, R.id.item_check, "field 'item_check'"),
				R.id.item_check, "field 'item_check'");
		target.disable_view = finder.findRequiredView(source, R.id.disable_view, "field 'disable_view'");
		target.disable_label = finder.castView(
				finder.findRequiredView(source, R.id.disable_label, "field 'disable_label'"),
				R.id.disable_label, "field 'disable_label'");
		return unbinder;
	}

	/**
	 * Protected so that a subclass binder can supply an unbinder that clears extra fields.
	 */
	protected CartViewUnbinder<T> createUnbinder(T target) {
		return new CartViewUnbinder<>(target);
	}

	/**
	 * Keeps a reference to the holder only between bind and the first unbind.
	 */
	protected static class CartViewUnbinder<T extends NewShopGoodsCartListAdapter.ViewHolder> implements Unbinder {

		private T target;

		protected CartViewUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// After the first unbind target is null, so a repeated call throws rather than
			// clearing a holder twice.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			clearFields(target);
			target = null;
		}

		/**
		 * Must mirror bind field for field; a field bound but not cleared here would stay
		 * referenced after unbind.
		 */
		protected void clearFields(T target) {
			target.goods_item = null;
			target.goods_image = null;
			target.name = null;
			target.spec = null;
			target.goods_price = null;
			target.goods_edit_delete = null;
			target.goods_edit_add = null;
			target.goods_number = null;
			target.bottom_line = null;
			target.item_check = null;
			target.disable_view = null;
			target.disable_label = null;
		}
	}
}
