/*
 * Fills the action list activity's four view fields from their layout ids and returns an unbinder
 * that clears them again. bind looks up each id in the source with findRequiredView, which fails
 * when that view is absent. It then casts the view to the field's declared type. The unbinder
 * keeps the target until unbind runs, and a second unbind is rejected.
 */
package com.telnotix.module.shopkeeper.hamster.order.actionlist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class SK_ActionListActivity$$ViewBinder<T extends com.telnotix.module.shopkeeper.hamster.order.actionlist.SK_ActionListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, and it is returned only after all four fields are
    // set.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.actionListTopview = finder.castView(finder.<View>findRequiredView(source, R.id.actionlist_topview, "field 'actionListTopview'"), R.id.actionlist_topview, "field 'actionListTopview'");
    target.errorview = finder.castView(finder.<View>findRequiredView(source, R.id.errorview, "field 'errorview'"), R.id.errorview, "field 'errorview'");
    target.listView = finder.castView(finder.<View>findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.listviewLl = finder.castView(finder.<View>findRequiredView(source, R.id.listview_ll, "field 'listviewLl'"), R.id.listview_ll, "field 'listviewLl'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder subclass whose unbindFields clears more
   * fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends com.telnotix.module.shopkeeper.hamster.order.actionlist.SK_ActionListActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call lands here and throws instead
      // of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Sets each bound field back to null so the activity no longer holds its views once unbound.
     */
    protected void unbindFields(T target) {
      target.actionListTopview = null;
      target.errorview = null;
      target.listView = null;
      target.listviewLl = null;
    }
  }
}
