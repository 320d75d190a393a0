/*
 * Connects a DispatchOrdersAdapter.ViewHolder to its row layout. It looks up six views by resource
 * id, casts each one to its field's declared type and stores it on the holder. bind creates a
 * HolderUnbinder for the same holder and returns it, and that unbinder later nulls exactly those
 * six fields. Each lookup carries a quoted field description, which ButterKnife's Finder uses to
 * name the field when a required view is missing.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class DispatchOrdersAdapter$ViewHolder$$ViewBinder<T extends DispatchOrdersAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Views are bound in a fixed order, and the first id that source lacks makes findRequiredView
   * fail, leaving the earlier fields set and the later ones untouched.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // topShortLine is declared as a plain View, so the found view is assigned directly with no
    // castView step.
    view = finder.findRequiredView(source, R.id.top_short_line, "field 'topShortLine'");
    target.topShortLine = view;
    view = finder.findRequiredView(source, R.id.iv_dispatch_orders_check, "field 'ivDispatchOrdersCheck'");
    target.ivDispatchOrdersCheck = finder.castView(view, R.id.iv_dispatch_orders_check, "field 'ivDispatchOrdersCheck'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_mobile, "field 'tvShopMobile'");
    target.tvShopMobile = finder.castView(view, R.id.tv_shop_mobile, "field 'tvShopMobile'");
    view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'");
    target.tvShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'");
    view = finder.findRequiredView(source, R.id.ll_dispatch_orders_list_item, "field 'llDispatchOrdersListItem'");
    target.llDispatchOrdersListItem = finder.castView(view, R.id.ll_dispatch_orders_list_item, "field 'llDispatchOrdersListItem'");
    return unbinder;
  }

  /**
   * This protected hook lets a subclass return its own HolderUnbinder, for example one whose
   * clearFields also resets extra fields.
   */
  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  /**
   * Simple unbinder that has traditional binding logic methods.
   * Subclasses can override clearFields() to clear fields for different types.
   */
  protected static class HolderUnbinder<T extends DispatchOrdersAdapter.ViewHolder> implements Unbinder {
    /**
     * Holds the holder until unbind runs; null afterwards marks the bindings as cleared.
     */
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * The method is final and can run once only: a second call finds target null and throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls the same six fields that bind assigns, so a binding added to bind needs a matching
     * line here.
     */
    protected void clearFields(T target) {
      target.topShortLine = null;
      target.ivDispatchOrdersCheck = null;
      target.tvShopName = null;
      target.tvShopMobile = null;
      target.tvShopAddress = null;
      target.llDispatchOrdersListItem = null;
    }
  }
}
