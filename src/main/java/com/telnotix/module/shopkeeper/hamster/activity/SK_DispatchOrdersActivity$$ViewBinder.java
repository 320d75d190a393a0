/*
 * Binds SK_DispatchOrdersActivity's top view, store list and confirm button to their layout views,
 * and sends confirm clicks to the activity through DispatchSureClickListener. The returned
 * unbinder later clears those fields and the click listener, and it may be used only once.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class SK_DispatchOrdersActivity$$ViewBinder<T extends SK_DispatchOrdersActivity> implements ViewBinder<T> {
	@Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it can keep the confirm view whose listener it will have to
    // clear.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.dispatchOrdersTopview = (TelnoTixTopView) finder.castView((View) finder.findRequiredView(source, R.id.dispatch_orders_topview, "field 'dispatchOrdersTopview'"), R.id.dispatch_orders_topview, "field 'dispatchOrdersTopview'");
    target.lvDispatchOrders = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_dispatch_orders, "field 'lvDispatchOrders'"), R.id.lv_dispatch_orders, "field 'lvDispatchOrders'");
    View view;
		view = (View) finder.findRequiredView(source, R.id.tv_dispatch_sure, "field 'tvDispatchSure' and method 'onClick'");
    target.tvDispatchSure = (TextView) finder.castView(view, R.id.tv_dispatch_sure, "field 'tvDispatchSure'");
    // The view is kept here because the target field is set to null during unbind, yet the
    // listener on the view still has to be removed.
    unbinder.sureView = view;
    view.setOnClickListener(new DispatchSureClickListener(this, target));
    return unbinder;
  }
	protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }
	protected static class ActivityUnbinder<T extends SK_DispatchOrdersActivity> implements Unbinder {
    private T target;
    View sureView;
    protected ActivityUnbinder(T target) {
      this.target = target;
    }
    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
    protected void unbindViews(T target) {
      target.dispatchOrdersTopview = null;
      target.lvDispatchOrders = null;
      sureView.setOnClickListener(null);
      target.tvDispatchSure = null;
    }
  }
}
