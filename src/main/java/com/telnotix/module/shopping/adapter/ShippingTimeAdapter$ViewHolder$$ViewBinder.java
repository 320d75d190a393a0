/*
 * Implements ButterKnife's ViewBinder for ShippingTimeAdapter.ViewHolder using the same row ids as
 * the date list. bind finds each required view, casts it where the field type needs it and stores
 * it in the holder. The returned Unbinder nulls those fields once and throws if unbind is called
 * again.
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

public class ShippingTimeAdapter$ViewHolder$$ViewBinder<T extends ShippingTimeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first and keeps the target, so unbind later clears exactly the holder
    // that was bound here.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // The ids are the shipping date ones, because the time list inflates the same
    // shipping_date_item layout.
    view = finder.findRequiredView(source, R.id.tv_shipping_date_name, "field 'tvShippingDateName'");
    target.tvShippingDateName = finder.castView(view, R.id.tv_shipping_date_name, "field 'tvShippingDateName'");
    view = finder.findRequiredView(source, R.id.iv_shipping_date_status, "field 'ivShippingDateStatus'");
    target.ivShippingDateStatus = finder.castView(view, R.id.iv_shipping_date_status, "field 'ivShippingDateStatus'");
    view = finder.findRequiredView(source, R.id.ll_shipping_date_item, "field 'llShippingDateItem'");
    target.llShippingDateItem = finder.castView(view, R.id.ll_shipping_date_item, "field 'llShippingDateItem'");
    view = finder.findRequiredView(source, R.id.shipping_date_item_middel_line, "field 'middelLine'");
    // middelLine and bottomLine are declared as View, so the found view is stored without
    // castView.
    target.middelLine = view;
    view = finder.findRequiredView(source, R.id.shipping_date_item_bottom_line, "field 'bottomLine'");
    target.bottomLine = view;
    return unbinder;
  }

  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  /**
   * Keeps the holder until unbind; its null state is the only guard against a second release.
   */
  protected static class HolderUnbinder<T extends ShippingTimeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind after the bindings are cleared throws IllegalStateException rather than
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears the five view fields that bind set, so the holder no longer references the row's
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
