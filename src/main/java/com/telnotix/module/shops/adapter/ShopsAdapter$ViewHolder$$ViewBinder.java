/*
 * Fills the four view fields of a ShopsAdapter.ViewHolder from an inflated row by resource id, and
 * returns an unbinder that nulls the same four fields once. tvShopName and shopsItem are cast to
 * their field types, while the two line views are plain View fields assigned as found. A second
 * unbind throws IllegalStateException because the first call clears the target reference.
 */
package com.telnotix.module.shops.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class ShopsAdapter$ViewHolder$$ViewBinder<T extends ShopsAdapter.ViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
      ShopsViewUnbinder<T> unbinder = createUnbinder(target);
      target.tvShopName = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'");
      target.shopsItem = finder.castView(finder.findRequiredView(source, R.id.shops_item, "field 'shopsItem'"), R.id.shops_item, "field 'shopsItem'");
      target.shopBottomLine = finder.findRequiredView(source, R.id.shop_bottom_line, "field 'shopBottomLine'");
      target.shopBottomLongLine = finder.findRequiredView(source, R.id.shop_bottom_long_line, "field 'shopBottomLongLine'");
      return unbinder;
    }

    protected ShopsViewUnbinder<T> createUnbinder(T target) {
      return new ShopsViewUnbinder<T>(target);
    }

    protected static class ShopsViewUnbinder<T extends ShopsAdapter.ViewHolder> implements Unbinder {
      private T target;

      protected ShopsViewUnbinder(T target) {
        this.target = target;
      }

      @Override public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        clearFields(target);
        this.target = null;
      }

      /**
       * Must list the same fields that bind assigns, so unbind releases every view.
       */
      protected void clearFields(T target) {
        target.tvShopName = null;
        target.shopsItem = null;
        target.shopBottomLine = null;
        target.shopBottomLongLine = null;
      }
    }
  }
