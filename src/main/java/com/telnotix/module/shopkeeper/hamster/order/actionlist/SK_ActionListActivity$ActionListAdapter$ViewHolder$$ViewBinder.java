/*
 * Fills an action list row holder's four view fields from the inflated row and returns an unbinder
 * that clears them again. Each id is resolved with findRequiredView, which fails when the row
 * layout lacks that view. The three text fields are cast to their declared type, while the divider
 * is stored as a plain View. The unbinder holds the holder until a single unbind call.
 */
package com.telnotix.module.shopkeeper.hamster.order.actionlist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class SK_ActionListActivity$ActionListAdapter$ViewHolder$$ViewBinder<T extends com.telnotix.module.shopkeeper.hamster.order.actionlist.SK_ActionListActivity.ActionListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.tvPostion = finder.castView(finder.<View>findRequiredView(source, R.id.tv_postion, "field 'tvPostion'"), R.id.tv_postion, "field 'tvPostion'");
    target.tvActionTime = finder.castView(finder.<View>findRequiredView(source, R.id.tv_action_time, "field 'tvActionTime'"), R.id.tv_action_time, "field 'tvActionTime'");
    target.tvActionLog = finder.castView(finder.<View>findRequiredView(source, R.id.tv_action_log, "field 'tvActionLog'"), R.id.tv_action_log, "field 'tvActionLog'");
    // bottomLine is declared as View, so the found view is assigned without a cast.
    target.bottomLine = finder.<View>findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends com.telnotix.module.shopkeeper.hamster.order.actionlist.SK_ActionListActivity.ActionListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind target is null, so any later call throws rather than clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Nulls every bound row view so the holder drops its references to the row.
     */
    protected void unbindFields(T target) {
      target.tvPostion = null;
      target.tvActionTime = null;
      target.tvActionLog = null;
      target.bottomLine = null;
    }
  }
}
