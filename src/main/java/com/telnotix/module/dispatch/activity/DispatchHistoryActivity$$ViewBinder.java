/*
 * Wires the three view fields of the delivery history screen and clears them again. bind finds
 * each required view by resource id, casts it to the field's type and stores it on the target; the
 * returned unbinder later sets those same three fields to null.
 */
package com.telnotix.module.dispatch.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class DispatchHistoryActivity$$ViewBinder<T extends DispatchHistoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target.dispatchInfoTopview = finder.castView(finder.findRequiredView(source, R.id.dispatch_history_topview, "field 'dispatchInfoTopview'"), R.id.dispatch_history_topview, "field 'dispatchInfoTopview'");
    target.dispatchHistoryList = finder.castView(finder.findRequiredView(source, R.id.dispatch_history_list, "field 'dispatchHistoryList'"), R.id.dispatch_history_list, "field 'dispatchHistoryList'");
    target.historyNull = finder.castView(finder.findRequiredView(source, R.id.dispatch_history_null, "field 'historyNull'"), R.id.dispatch_history_null, "field 'historyNull'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends DispatchHistoryActivity> implements Unbinder {
    private T target;
    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated call throws because target is already null, so the fields are released only
      // once.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    protected void unbindViews(T target) {
      target.dispatchInfoTopview = null;

      target.dispatchHistoryList = null;

      target.historyNull = null;
    }
  }
}
