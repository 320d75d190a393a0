/*
 * Fills a reason row's holder with its check icon, text and divider views, looked up by id inside
 * the row, and returns an unbinder that clears them. A missing id makes findRequiredView fail,
 * naming the field in its message.
 */
package com.telnotix.module.shopkeeper.hamster.order.close;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class SK_CloseOrderReasonActivity$ReasonAdapter$ViewHolder$$ViewBinder<T extends SK_CloseOrderReasonActivity.ReasonAdapter.ViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ReasonHolderUnbinder<T> unbinder = createUnbinder(target);
    target.checkStatus = (ImageView) finder.castView(finder.<View>findRequiredView(source, R.id.check_status, "field 'checkStatus'"), R.id.check_status, "field 'checkStatus'");
    target.reason = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.reason, "field 'reason'"), R.id.reason, "field 'reason'");
    // bottomLine is declared as a plain View, so no cast is needed.
    target.bottomLine = (View) finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    return unbinder;
  }

  protected ReasonHolderUnbinder<T> createUnbinder(T target) {
    return new ReasonHolderUnbinder<T>(target);
  }

  protected static class ReasonHolderUnbinder<T extends SK_CloseOrderReasonActivity.ReasonAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ReasonHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    /**
     * Clears all three view fields of the holder.
     */
    protected void releaseFields(T target) {
      target.checkStatus = null;
      target.reason = null;
      target.bottomLine = null;
    }
  }
}
