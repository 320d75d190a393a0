/*
 * Connects a HomeDownAdapter.ViewHolder to its row layout. It finds an image, a text view and a
 * RelativeLayout by resource id, casts each to its field type and assigns it to the holder. The
 * HolderUnbinder returned by bind clears those three fields when unbind is called.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class HomeDownAdapter$ViewHolder$$ViewBinder<T extends HomeDownAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * If source lacks one of these ids, findRequiredView fails and uses the quoted field name in its
   * message. Fields bound before the failing one stay set.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_home_down_item, "field 'ivHomeDownItem'");
    target.ivHomeDownItem = finder.castView(view, R.id.iv_home_down_item, "field 'ivHomeDownItem'");
    view = finder.findRequiredView(source, R.id.tv_home_down_item, "field 'tvHomeDownItem'");
    target.tvHomeDownItem = finder.castView(view, R.id.tv_home_down_item, "field 'tvHomeDownItem'");
    view = finder.findRequiredView(source, R.id.rl_home_down_item, "field 'rlHomeDownItem'");
    target.rlHomeDownItem = finder.castView(view, R.id.rl_home_down_item, "field 'rlHomeDownItem'");
    return unbinder;
  }

  /**
   * This protected hook lets a subclass supply a HolderUnbinder with a different clearFields.
   */
  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  /**
   * Simple unbinder that has traditional binding logic methods.
   * Subclasses can override clearFields() to clear fields for different types.
   */
  protected static class HolderUnbinder<T extends HomeDownAdapter.ViewHolder> implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final and single-use: the second call throws IllegalStateException because target was
     * already set to null.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Clears exactly the three fields bind assigns, so the two methods must change together.
     */
    protected void clearFields(T target) {
      target.ivHomeDownItem = null;
      target.tvHomeDownItem = null;
      target.rlHomeDownItem = null;
    }
  }
}
