/*
 * Binds three required views from the wait-pickup layout into the activity's fields and returns an
 * unbinder that later nulls them. bind() creates the unbinder first, then looks up each id with
 * findRequiredView, which throws if the view is missing, and casts it to the field's type. The
 * unbinder holds the activity until unbind(), after which a second call fails.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.meltarix.android.fydj.R;

public class DispatchWaitPickupActivity$$ViewBinder<T extends com.telnotix.module.dispatch.activity.DispatchWaitPickupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    WaitPickupUnbinder<T> unbinder = createUnbinder(target);
    target.topviewWaitPickup = finder.castView(finder.findRequiredView(source, R.id.topview_wait_pickup, "field 'topviewWaitPickup'"), R.id.topview_wait_pickup, "field 'topviewWaitPickup'");
    target.nullPager = finder.castView(finder.findRequiredView(source, R.id.null_pager, "field 'nullPager'"), R.id.null_pager, "field 'nullPager'");
    target.xlvWaitPickup = finder.castView(finder.findRequiredView(source, R.id.xlv_wait_pickup, "field 'xlvWaitPickup'"), R.id.xlv_wait_pickup, "field 'xlvWaitPickup'");
    return unbinder;
  }

  /**
   * Overridable factory: bind() returns whatever unbinder this produces, so a subclass binder can
   * supply its own subclass.
   */
  protected WaitPickupUnbinder<T> createUnbinder(T target) {
    return new WaitPickupUnbinder<T>(target);
  }

  protected static class WaitPickupUnbinder<T extends com.telnotix.module.dispatch.activity.DispatchWaitPickupActivity> implements Unbinder {
    private T target;

    protected WaitPickupUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind(), so calling it twice throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears exactly the three fields bind() set; a subclass overriding this should also call it.
     */
    protected void unbindViews(T target) {
      target.topviewWaitPickup = null;
      target.nullPager = null;
      target.xlvWaitPickup = null;
    }
  }
}
