/*
 * Binds the widgets of one dispatch history row to its holder and clears them on request. bind
 * fills the nine holder fields in layout order: the top divider, the whole-row layout, the six
 * text fields and the bottom divider. Each comes from a required lookup in the row, and the
 * returned unbinder later nulls all of them. The unbinder works only once, because it drops its
 * holder after clearing.
 */
package com.telnotix.module.dispatch.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class DispatchHistoryAdapter$ViewHolder$$ViewBinder<T extends DispatchHistoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Creation goes through createUnbinder, so a subclass can supply its own unbinder type with
    // extra clearing.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // Divider views are stored as plain Views with no cast; a missing id makes findRequiredView
    // throw, naming the field in the message.
    view = finder.findRequiredView(source, R.id.top_divide_view, "field 'topDivideView'");
    target.topDivideView = view;
    view = finder.findRequiredView(source, R.id.ll_history_item, "field 'llHistoryItem'");
    // castView throws if the found view is not a LinearLayout, so the row layout must use one for
    // this id.
    target.llHistoryItem = finder.castView(view, R.id.ll_history_item, "field 'llHistoryItem'");
    view = finder.findRequiredView(source, R.id.tv_info_type, "field 'tvInfoType'");
    target.tvInfoType = finder.castView(view, R.id.tv_info_type, "field 'tvInfoType'");
    view = finder.findRequiredView(source, R.id.tv_history_fee, "field 'tvHistoryFee'");
    target.tvHistoryFee = finder.castView(view, R.id.tv_history_fee, "field 'tvHistoryFee'");
    view = finder.findRequiredView(source, R.id.tv_history_create_time, "field 'tvHistoryCreateTime'");
    target.tvHistoryCreateTime = finder.castView(view, R.id.tv_history_create_time, "field 'tvHistoryCreateTime'");
    view = finder.findRequiredView(source, R.id.dispatch_history_seller_address, "field 'dispatchHistorySellerAddress'");
    target.dispatchHistorySellerAddress = finder.castView(view, R.id.dispatch_history_seller_address, "field 'dispatchHistorySellerAddress'");
    view = finder.findRequiredView(source, R.id.dispatch_history_consignee_address, "field 'dispatchHistoryConsigneeAddress'");
    target.dispatchHistoryConsigneeAddress = finder.castView(view, R.id.dispatch_history_consignee_address, "field 'dispatchHistoryConsigneeAddress'");
    view = finder.findRequiredView(source, R.id.dispatch_history_order_state, "field 'dispatchHistoryOrderState'");
    target.dispatchHistoryOrderState = finder.castView(view, R.id.dispatch_history_order_state, "field 'dispatchHistoryOrderState'");
    view = finder.findRequiredView(source, R.id.bottom_divide_view, "field 'bottomDivideView'");
    target.bottomDivideView = view;
    return unbinder;
  }

  protected HistoryViewUnbinder<T> createUnbinder(T target) {
    return new HistoryViewUnbinder<T>(target);
  }

  protected static class HistoryViewUnbinder<T extends DispatchHistoryAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected HistoryViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against clearing twice: after a first unbind, target is null and any further call
      // throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * This must null every field that bind set, so the holder keeps no view of the row after
     * unbinding; each new binding needs a matching line here.
     */
    protected void clearViews(T target) {
      target.topDivideView = null;
      target.llHistoryItem = null;
      target.tvInfoType = null;
      target.tvHistoryFee = null;
      target.tvHistoryCreateTime = null;
      target.dispatchHistorySellerAddress = null;
      target.dispatchHistoryConsigneeAddress = null;
      target.dispatchHistoryOrderState = null;
      target.bottomDivideView = null;
    }
  }
}
