/*
 * Attaches the eight widgets of one dispatch info row to its holder and detaches them again. bind
 * creates the unbinder first, then looks up each field's required view in the row. Where the field
 * is a TextView or LinearLayout it casts the view, and it stores the three dividers uncast. unbind
 * clears the same eight fields, once.
 */
package com.telnotix.module.dispatch.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class DispatchInfoAdapter$ViewHolder$$ViewBinder<T extends DispatchInfoAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only records the holder here; the fields it will clear are filled by the
    // lookups that follow.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.top_divide_view, "field 'topDivideView'");
    target.topDivideView = view;
    // The quoted name in each call is used only in the exception text thrown when the id is
    // missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.ll_info_item, "field 'lInfoItem'");
    target.lInfoItem = finder.castView(view, R.id.ll_info_item, "field 'lInfoItem'");
    view = finder.findRequiredView(source, R.id.tv_info_type, "field 'tvInfoType'");
    target.tvInfoType = finder.castView(view, R.id.tv_info_type, "field 'tvInfoType'");
    view = finder.findRequiredView(source, R.id.tv_info_create_time, "field 'tvInfoCreateTime'");
    target.tvInfoCreateTime = finder.castView(view, R.id.tv_info_create_time, "field 'tvInfoCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_info_distpatch_fee, "field 'tvInfoDistpatchFee'");
    target.tvInfoDistpatchFee = finder.castView(view, R.id.tv_info_distpatch_fee, "field 'tvInfoDistpatchFee'");
    view = finder.findRequiredView(source, R.id.tv_info_dispatch_state, "field 'tvInfoDispatchState'");
    target.tvInfoDispatchState = finder.castView(view, R.id.tv_info_dispatch_state, "field 'tvInfoDispatchState'");
    view = finder.findRequiredView(source, R.id.middle_divide_view, "field 'middleDivideView'");
    // The middle and bottom dividers are plain Views, so no cast is needed and only the presence
    // check applies.
    target.middleDivideView = view;
    view = finder.findRequiredView(source, R.id.bottom_divide_view, "field 'bottomDivideView'");
    target.bottomDivideView = view;
    return unbinder;
  }

  protected InfoViewUnbinder<T> createUnbinder(T target) {
    return new InfoViewUnbinder<T>(target);
  }

  protected static class InfoViewUnbinder<T extends DispatchInfoAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InfoViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Second and later calls fail fast here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind filled, in the same order; a field bound but not cleared here
     * would keep the row view reachable through the holder.
     */
    protected void clearViews(T target) {
      target.topDivideView = null;
      target.lInfoItem = null;
      target.tvInfoType = null;
      target.tvInfoCreateTime = null;
      target.tvInfoDistpatchFee = null;
      target.tvInfoDispatchState = null;
      target.middleDivideView = null;
      target.bottomDivideView = null;
    }
  }
}
