/*
 * Wires the seven view fields of the delivery summary screen and attaches click listeners to its
 * two total layouts. bind finds each required view by id, casts it and stores it on the target;
 * for the two layouts it also keeps the raw View in the unbinder and sets a listener built from
 * this binder and the target. unbindViews clears those listeners through the kept views and sets
 * every bound field to null.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class DispatchInfoActivity$$ViewBinder<T extends DispatchInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // Holds the view found for each clickable layout, which is needed for both the field cast and
    // the listener.
    View view;
    target.dispatchInfoTopview = finder.castView(finder.findRequiredView(source, R.id.dispatch_info_topview, "field 'dispatchInfoTopview'"), R.id.dispatch_info_topview, "field 'dispatchInfoTopview'");
    target.dispatchTotalNum = finder.castView(finder.findRequiredView(source, R.id.dispatch_total_num, "field 'dispatchTotalNum'"), R.id.dispatch_total_num, "field 'dispatchTotalNum'");
    view = finder.findRequiredView(source, R.id.dispatch_total_num_layout, "field 'dispatchTotalNumLayout' and method 'onClick'");
    target.dispatchTotalNumLayout = finder.castView(view, R.id.dispatch_total_num_layout, "field 'dispatchTotalNumLayout'");
    // Kept in the unbinder so unbindViews can still reach the view after the target's field is
    // cleared.
    unbinder.totalNumLayoutView = view;
    view.setOnClickListener(new DispatchInfoTotalNumClickListener(this, target));
    target.dispatchTotalFee = finder.castView(finder.findRequiredView(source, R.id.dispatch_total_fee, "field 'dispatchTotalFee'"), R.id.dispatch_total_fee, "field 'dispatchTotalFee'");
    view = finder.findRequiredView(source, R.id.dispatch_total_fee_layout, "field 'dispatchTotalFeeLayout' and method 'onClick'");
    target.dispatchTotalFeeLayout = finder.castView(view, R.id.dispatch_total_fee_layout, "field 'dispatchTotalFeeLayout'");
    unbinder.totalFeeLayoutView = view;
    view.setOnClickListener(new DispatchInfoClickListener(this, target));
    target.dispatchInfoOrderList = finder.castView(finder.findRequiredView(source, R.id.dispatch_info_order_list, "field 'dispatchInfoOrderList'"), R.id.dispatch_info_order_list, "field 'dispatchInfoOrderList'");
    target.dispatchInfoNull = finder.castView(finder.findRequiredView(source, R.id.dispatch_info_null, "field 'dispatchInfoNull'"), R.id.dispatch_info_null, "field 'dispatchInfoNull'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends DispatchInfoActivity> implements Unbinder {
    private T target;
    View totalNumLayoutView;
    View totalFeeLayoutView;
    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated call throws because target is already null, so listeners and fields are
      // released only once.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    protected void unbindViews(T target) {
      target.dispatchInfoTopview = null;

      target.dispatchTotalNum = null;

      // Removing the listener ensures the layout no longer holds the listener that was built with
      // the target.
      totalNumLayoutView.setOnClickListener(null);

      target.dispatchTotalNumLayout = null;

      target.dispatchTotalFee = null;

      totalFeeLayoutView.setOnClickListener(null);

      target.dispatchTotalFeeLayout = null;

      target.dispatchInfoOrderList = null;

      target.dispatchInfoNull = null;
    }
  }
}
