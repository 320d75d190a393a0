/*
 * Wires each row view of the return-order list to the fields of ReturnListAdapter.ViewHolder, and
 * later clears those fields again. bind creates the unbinder first. It then looks up every id in
 * the row through the Finder, casts each view to its field type and stores it on the holder. The
 * Unbinder it returns holds the same holder; unbind nulls every field that bind filled, and it may
 * run only once.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class ReturnListAdapter$ViewHolder$$ViewBinder<T extends ReturnListAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Fills all fourteen holder fields from source in one pass. findRequiredView fails with the
   * given field description when an id is missing from the row layout, so a layout without one of
   * these ids cannot be bound at all.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that it refers to the same target the fields
    // are written into; a subclass can return its own unbinder through createUnbinder.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // firstView is declared as a plain View, so no cast is needed and the found view is assigned
    // directly.
    view = finder.findRequiredView(source, R.id.first_view, "field 'firstView'");
    target.firstView = view;
    view = finder.findRequiredView(source, R.id.tv_orderlist_contact, "field 'tvOrderlistContact'");
    // castView converts the found View to the field's declared type, such as TextView here, and
    // uses the id and description when reporting a type mismatch.
    target.tvOrderlistContact = finder.castView(view, R.id.tv_orderlist_contact, "field 'tvOrderlistContact'");
    view = finder.findRequiredView(source, R.id.iv_orderlist_deal, "field 'ivOrderlistDeal'");
    target.ivOrderlistDeal = finder.castView(view, R.id.iv_orderlist_deal, "field 'ivOrderlistDeal'");
    view = finder.findRequiredView(source, R.id.tv_orderlist_status, "field 'tvOrderlistStatus'");
    target.tvOrderlistStatus = finder.castView(view, R.id.tv_orderlist_status, "field 'tvOrderlistStatus'");
    view = finder.findRequiredView(source, R.id.tv_orderlist_time, "field 'tvOrderlistTime'");
    target.tvOrderlistTime = finder.castView(view, R.id.tv_orderlist_time, "field 'tvOrderlistTime'");
    view = finder.findRequiredView(source, R.id.tv_orderlist_sn, "field 'tvOrderlistSn'");
    target.tvOrderlistSn = finder.castView(view, R.id.tv_orderlist_sn, "field 'tvOrderlistSn'");
    view = finder.findRequiredView(source, R.id.iv_single_orderlist_goods, "field 'ivSingleOrderlistGoods'");
    target.ivSingleOrderlistGoods = finder.castView(view, R.id.iv_single_orderlist_goods, "field 'ivSingleOrderlistGoods'");
    view = finder.findRequiredView(source, R.id.tv_trade_orderlist_name, "field 'tvTradeOrderlistName'");
    target.tvTradeOrderlistName = finder.castView(view, R.id.tv_trade_orderlist_name, "field 'tvTradeOrderlistName'");
    view = finder.findRequiredView(source, R.id.ll_single_orderlist_goods, "field 'llSingleOrderlistGoods'");
    target.llSingleOrderlistGoods = finder.castView(view, R.id.ll_single_orderlist_goods, "field 'llSingleOrderlistGoods'");
    view = finder.findRequiredView(source, R.id.rlv_orderlist_goods, "field 'rlvOrderlistGoods'");
    target.rlvOrderlistGoods = finder.castView(view, R.id.rlv_orderlist_goods, "field 'rlvOrderlistGoods'");
    view = finder.findRequiredView(source, R.id.ll_multiple_orderlist_goods, "field 'llMultipleOrderlistGoods'");
    target.llMultipleOrderlistGoods = finder.castView(view, R.id.ll_multiple_orderlist_goods, "field 'llMultipleOrderlistGoods'");
    view = finder.findRequiredView(source, R.id.tv_orderlist_num_cost, "field 'tvOrderlistNumCost'");
    target.tvOrderlistNumCost = finder.castView(view, R.id.tv_orderlist_num_cost, "field 'tvOrderlistNumCost'");
    view = finder.findRequiredView(source, R.id.iv_orderlist_more, "field 'ivOrderlistMore'");
    target.ivOrderlistMore = finder.castView(view, R.id.iv_orderlist_more, "field 'ivOrderlistMore'");
    // The whole-row container is bound last; the adapter attaches the row click listener to it.
    view = finder.findRequiredView(source, R.id.ll_orderlist_item, "field 'llOrderlistItem'");
    target.llOrderlistItem = finder.castView(view, R.id.ll_orderlist_item, "field 'llOrderlistItem'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  /**
   * Keeps the bound holder until unbind runs, then drops it, so a second unbind can be told apart
   * from the first.
   */
  protected static class ViewHolderUnbinder<T extends ReturnListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so calling unbind twice throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind set; a field added to bind but not here would keep
     * its view reachable after unbinding.
     */
    protected void clearFields(T target) {
      target.firstView = null;
      target.tvOrderlistContact = null;
      target.ivOrderlistDeal = null;
      target.tvOrderlistStatus = null;
      target.tvOrderlistTime = null;
      target.tvOrderlistSn = null;
      target.ivSingleOrderlistGoods = null;
      target.tvTradeOrderlistName = null;
      target.llSingleOrderlistGoods = null;
      target.rlvOrderlistGoods = null;
      target.llMultipleOrderlistGoods = null;
      target.tvOrderlistNumCost = null;
      target.ivOrderlistMore = null;
      target.llOrderlistItem = null;
    }
  }
}
