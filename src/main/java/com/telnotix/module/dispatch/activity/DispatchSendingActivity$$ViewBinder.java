/*
 * Binds the sending screen's three view fields, its topview, empty-state view and pull list, on a
 * DispatchSendingActivity by resource id. No view here gets a listener. The returned
 * SendingUnbinder nulls those fields on unbind and rejects a second call with
 * IllegalStateException.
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

public class DispatchSendingActivity$$ViewBinder<T extends DispatchSendingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Built first, in the same order as the other binders, even though it holds no view
    // references.
    SendingUnbinder<T> unbinder = createUnbinder(target);
    target.topviewSending = finder.castView(finder.findRequiredView(source, R.id.topview_sending, "field 'topviewSending'"), R.id.topview_sending, "field 'topviewSending'");
    target.nullPager = finder.castView(finder.findRequiredView(source, R.id.null_pager, "field 'nullPager'"), R.id.null_pager, "field 'nullPager'");
    target.xlvSending = finder.castView(finder.findRequiredView(source, R.id.xlv_sending, "field 'xlvSending'"), R.id.xlv_sending, "field 'xlvSending'");
    return unbinder;
  }

  protected SendingUnbinder<T> createUnbinder(T target) {
    return new SendingUnbinder<T>(target);
  }

  protected static class SendingUnbinder<T extends DispatchSendingActivity> implements Unbinder {
    private T target;

    protected SendingUnbinder(T target) {
      this.target = target;
    }

    /**
     * After the first unbind the target is null, so calling unbind again throws rather than
     * clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Only the three fields assigned in bind are reset.
     */
    protected void unbindViews(T target) {
      target.topviewSending = null;
      target.nullPager = null;
      target.xlvSending = null;
    }
  }
}
