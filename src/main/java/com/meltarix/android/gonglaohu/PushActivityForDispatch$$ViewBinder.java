/*
 * ButterKnife binder that fills the three @BindView fields of PushActivityForDispatch from its
 * layout. It returns an Unbinder that sets the same fields back to null. bind looks up each id in
 * the source and casts the view to its field's type. The unbinder holds the target until its
 * single allowed unbind call.
 */
package com.meltarix.android.gonglaohu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class PushActivityForDispatch$$ViewBinder<T extends com.meltarix.android.gonglaohu.PushActivityForDispatch> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    PushActivityForDispatchUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws, with the quoted field name in the message, when the id is absent,
    // so setContentView must run before binding.
    target.dispatchPushTopview = finder.castView(finder.findRequiredView(source, R.id.dispatch_push_topview, "field 'dispatchPushTopview'"), R.id.dispatch_push_topview, "field 'dispatchPushTopview'");
    target.pushListview = finder.castView(finder.findRequiredView(source, R.id.dispatch_push_listview, "field 'pushListview'"), R.id.dispatch_push_listview, "field 'pushListview'");
    target.flNotnull = finder.castView(finder.findRequiredView(source, R.id.dispatch_push_null, "field 'flNotnull'"), R.id.dispatch_push_null, "field 'flNotnull'");
    return unbinder;
  }

  protected PushActivityForDispatchUnbinder<T> createUnbinder(T target) {
    return new PushActivityForDispatchUnbinder<T>(target);
  }

  protected static class PushActivityForDispatchUnbinder<T extends com.meltarix.android.gonglaohu.PushActivityForDispatch> implements Unbinder {
    private T target;

    protected PushActivityForDispatchUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.dispatchPushTopview = null;
      target.pushListview = null;
      target.flNotnull = null;
    }
  }
}
