/*
 * Binds the five views of a shipping-method row to ShippingListAdapter.ViewHolder and returns an
 * Unbinder for them. bind creates the unbinder, then finds each id through the Finder, casts it to
 * the field type and stores it. unbind nulls those same fields and can be called only once.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class ShippingListAdapter$ViewHolder$$ViewBinder<T extends ShippingListAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Every view is required; findRequiredView fails with the quoted field name when an id is absent
   * from the row.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.top_short_line, "field 'topShortLine'");
    // The divider field is typed View, so no cast is needed.
    target.topShortLine = view;
    view = finder.findRequiredView(source, R.id.iv_shipping_check, "field 'ivShippingCheck'");
    target.ivShippingCheck = finder.castView(view, R.id.iv_shipping_check, "field 'ivShippingCheck'");
    view = finder.findRequiredView(source, R.id.tv_shipping_name, "field 'tvShippingName'");
    target.tvShippingName = finder.castView(view, R.id.tv_shipping_name, "field 'tvShippingName'");
    view = finder.findRequiredView(source, R.id.tv_shipping_price, "field 'tvShippingPrice'");
    target.tvShippingPrice = finder.castView(view, R.id.tv_shipping_price, "field 'tvShippingPrice'");
    view = finder.findRequiredView(source, R.id.ll_shipping_list_item, "field 'llShippingListItem'");
    target.llShippingListItem = finder.castView(view, R.id.ll_shipping_list_item, "field 'llShippingListItem'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends ShippingListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null after the first unbind, so a repeated call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must null exactly the five fields that bind assigned, or the cleared holder would still
     * reference row views.
     */
    protected void clearFields(T target) {
      target.topShortLine = null;
      target.ivShippingCheck = null;
      target.tvShippingName = null;
      target.tvShippingPrice = null;
      target.llShippingListItem = null;
    }
  }
}
