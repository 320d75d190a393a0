/*
 * Connects ShippingDateActivity's five annotated view fields to views found by id in the given
 * source, and clears them again on unbind. bind looks up each view as required, casts it to the
 * field's type, and returns an unbinder that holds the target. unbind sets the same five fields to
 * null and then drops its target, so a second call throws IllegalStateException.
 */
package com.telnotix.module.shopping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class ShippingDateActivity$$ViewBinder<T extends ShippingDateActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the layout lacks the id, with a message that names the field. A
    // layout must therefore keep all five ids for bind to succeed.
    target.shippingDateTopview = (TelnoTixTopView) finder.castView((View) finder.findRequiredView(source, R.id.shipping_date_topview, "field 'shippingDateTopview'"), R.id.shipping_date_topview, "field 'shippingDateTopview'");
    target.lvShippingDate = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_shipping_date, "field 'lvShippingDate'"), R.id.lv_shipping_date, "field 'lvShippingDate'");
    target.llShippingDate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_shipping_date, "field 'llShippingDate'"), R.id.ll_shipping_date, "field 'llShippingDate'");
    target.lvShippingTime = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_shipping_time, "field 'lvShippingTime'"), R.id.lv_shipping_time, "field 'lvShippingTime'");
    target.llShippingTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_shipping_time, "field 'llShippingTime'"), R.id.ll_shipping_time, "field 'llShippingTime'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder type of their own.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends ShippingDateActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Must clear exactly the fields that bind sets, so adding a binding above also means adding
     * its null-out here.
     */
    protected void unbindViews(T target) {
      target.shippingDateTopview = null;
      target.lvShippingDate = null;
      target.llShippingDate = null;
      target.lvShippingTime = null;
      target.llShippingTime = null;
    }
  }
}
