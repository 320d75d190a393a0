/*
 * Implements ButterKnife's ViewBinder for ShippingDateAdapter.ViewHolder. bind looks up each
 * required child view of the shipping date row by id, casts it to the field's type and assigns it.
 * It returns an Unbinder that clears those fields again, and unbinding the same holder twice
 * throws.
 */
package com.telnotix.module.shopping.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class ShippingDateAdapter$ViewHolder$$ViewBinder<T extends ShippingDateAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target, so it can later null the
    // same fields.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The quoted string names the target field so that a lookup or cast failure can identify which
    // binding went wrong.
    view = finder.findRequiredView(source, R.id.tv_shipping_date_name, "field 'tvShippingDateName'");
    target.tvShippingDateName = finder.castView(view, R.id.tv_shipping_date_name, "field 'tvShippingDateName'");
    view = finder.findRequiredView(source, R.id.iv_shipping_date_status, "field 'ivShippingDateStatus'");
    target.ivShippingDateStatus = finder.castView(view, R.id.iv_shipping_date_status, "field 'ivShippingDateStatus'");
    view = finder.findRequiredView(source, R.id.ll_shipping_date_item, "field 'llShippingDateItem'");
    target.llShippingDateItem = finder.castView(view, R.id.ll_shipping_date_item, "field 'llShippingDateItem'");
    view = finder.findRequiredView(source, R.id.shipping_date_item_middel_line, "field 'middelLine'");
    // The two divider lines are plain View fields, so they are assigned without a cast.
    target.middelLine = view;
    view = finder.findRequiredView(source, R.id.shipping_date_item_bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
    return unbinder;
  }

  /**
   * Kept separate and overridable so that bind obtains its Unbinder from one place.
   */
  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  /**
   * Holds the bound holder until unbind; a null target is what marks the bindings as already
   * released.
   */
  protected static class HolderUnbinder<T extends ShippingDateAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already null and throws IllegalStateException instead of
      // silently succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls the same five fields that bind assigned, dropping the holder's references to the row
     * views.
     */
    protected void releaseViews(T target) {
      target.tvShippingDateName = null;
      target.ivShippingDateStatus = null;
      target.llShippingDateItem = null;
      target.middelLine = null;
      target.bottomLine = null;
    }
  }
}
