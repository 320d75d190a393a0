/*
 * ButterKnife binder for SK_PushActivity's three @BindView fields. bind finds each id in the
 * source and casts the view to its field's type. The returned unbinder nulls those fields on
 * unbind.
 */
package com.meltarix.android.gonglaohu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class SK_PushActivity$$ViewBinder<T extends com.meltarix.android.gonglaohu.SK_PushActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SkPushActivityUnbinder<T> unbinder = createUnbinder(target);
    target.pushTopview = finder.castView(finder.findRequiredView(source, R.id.push_topview, "field 'pushTopview'"), R.id.push_topview, "field 'pushTopview'");
    // Each lookup throws, naming the field, when the id is missing. The cast must also fit, so the
    // view with id push_null has to be an XListView.
    target.pushListview = finder.castView(finder.findRequiredView(source, R.id.push_null, "field 'pushListview'"), R.id.push_null, "field 'pushListview'");
    target.flNotnull = finder.castView(finder.findRequiredView(source, R.id.listview_ll, "field 'flNotnull'"), R.id.listview_ll, "field 'flNotnull'");
    return unbinder;
  }

  protected SkPushActivityUnbinder<T> createUnbinder(T target) {
    return new SkPushActivityUnbinder<T>(target);
  }

  protected static class SkPushActivityUnbinder<T extends com.meltarix.android.gonglaohu.SK_PushActivity> implements Unbinder {
    private T target;

    protected SkPushActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.pushTopview = null;
      target.pushListview = null;
      target.flNotnull = null;
    }
  }
}
