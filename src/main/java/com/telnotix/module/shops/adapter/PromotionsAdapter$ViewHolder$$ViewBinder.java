/*
 * Binds the four view fields of the promotion row holder to their views in an inflated row, and
 * supplies an unbinder that clears them. bind creates the unbinder, fetches each id with
 * findRequiredView and casts the typed fields with castView. The unbinder allows one unbind call.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class PromotionsAdapter$ViewHolder$$ViewBinder<T extends PromotionsAdapter.ViewHolder>
		implements ViewBinder<T> {
	/**
	 * favourItem is cast to LinearLayout, the two text fields to TextView, and bottomLine stays a
	 * plain View; each description names the field in lookup errors.
	 */
	@Override public butterknife.Unbinder bind(Finder finder, final T target,
											   Object source) {
		PromotionViewUnbinder<T> unbinder = createUnbinder(target);
		target.favourType = finder.castView(
				finder.findRequiredView(source, R.id.favour_type, "field 'favourType'"), R.id.favour_type, "field 'favourType'");
		target.favourName = finder.castView(
				finder.findRequiredView(source, R.id.favour_name, "field 'favourName'"), R.id.favour_name, "field 'favourName'");
		target.favourItem = finder.castView(
				finder.findRequiredView(source, R.id.favour_item, "field 'favourItem'"), R.id.favour_item, "field 'favourItem'");
		target.bottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
		return unbinder;
	}

	/**
	 * Protected so that a subclass can return an unbinder that clears more fields.
	 */
	protected PromotionViewUnbinder<T> createUnbinder(T target) {
		return new PromotionViewUnbinder<>(target);
	}

	protected static class PromotionViewUnbinder<T extends PromotionsAdapter.ViewHolder> implements Unbinder {

		private T target;

		protected PromotionViewUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			// A second unbind throws because the first call cleared target.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			clearFields(target);
			target = null;
		}

		/**
		 * Must clear exactly the fields that bind sets.
		 */
		protected void clearFields(T target) {
			target.favourType = null;
			target.favourName = null;
			target.favourItem = null;
			target.bottomLine = null;
		}
	}
}
