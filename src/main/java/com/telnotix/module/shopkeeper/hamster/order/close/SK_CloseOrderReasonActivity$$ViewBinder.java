/*
 * Binds SK_CloseOrderReasonActivity's top bar and list fields to views found by id, and returns an
 * unbinder that clears them again. findRequiredView fails when an id is missing, naming the field
 * in its message, and castView checks that the view has the field's type.
 */
package com.telnotix.module.shopkeeper.hamster.order.close;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class SK_CloseOrderReasonActivity$$ViewBinder<T extends SK_CloseOrderReasonActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ReasonActivityUnbinder<T> unbinder = createUnbinder(target);
    target.closeorderReasonTopview = (TelnoTixTopView) finder.castView(finder.<View>findRequiredView(source, R.id.closeorder_reason_topview, "field 'closeorderReasonTopview'"), R.id.closeorder_reason_topview, "field 'closeorderReasonTopview'");
    target.reasonListview = (ListView) finder.castView(finder.<View>findRequiredView(source, R.id.reason_listview, "field 'reasonListview'"), R.id.reason_listview, "field 'reasonListview'");
    return unbinder;
  }

  protected ReasonActivityUnbinder<T> createUnbinder(T target) {
    return new ReasonActivityUnbinder<T>(target);
  }

  /**
   * Keeps the target only until unbind. A second unbind throws because target is then null.
   */
  protected static class ReasonActivityUnbinder<T extends SK_CloseOrderReasonActivity> implements Unbinder {
    private T target;

    protected ReasonActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    /**
     * Nulls both bound fields so the activity no longer refers to the views.
     */
    protected void releaseFields(T target) {
      target.closeorderReasonTopview = null;
      target.reasonListview = null;
    }
  }
}
