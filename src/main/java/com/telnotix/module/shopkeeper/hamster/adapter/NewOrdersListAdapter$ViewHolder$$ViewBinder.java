/*
 * Connects each view field of NewOrdersListAdapter.ViewHolder to the view with the matching id in
 * an order row, and returns an Unbinder that later sets the same fields to null. bind must run
 * before the holder's fields are read. unbind may then run once, and a second call throws. The
 * unbinder holds the holder only between those two calls.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

/**
 * T is bounded by the holder type so the binder can write the holder's package-visible fields
 * directly.
 */
public class NewOrdersListAdapter$ViewHolder$$ViewBinder<T extends NewOrdersListAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * The unbinder is created first, then the fields are filled one by one. A missing or wrongly
   * typed view stops binding with an exception that names the field through its description
   * string.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingUnbinder<T> unbinder = createUnbinder(target);
    // firstView is declared as a plain View, so it skips the castView step. Every other field is
    // looked up as required and then cast to its declared widget type.
    target.firstView = finder.findRequiredView(source, R.id.first_view, "field 'firstView'");
    target.tvOrderlistContact = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_orderlist_contact, "field 'tvOrderlistContact'"), R.id.tv_orderlist_contact, "field 'tvOrderlistContact'");
    target.ivOrderlistDeal = finder.castView(finder.<ImageView>findRequiredView(source, R.id.iv_orderlist_deal, "field 'ivOrderlistDeal'"), R.id.iv_orderlist_deal, "field 'ivOrderlistDeal'");
    target.tvOrderlistStatus = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_orderlist_status, "field 'tvOrderlistStatus'"), R.id.tv_orderlist_status, "field 'tvOrderlistStatus'");
    target.tvOrderlistTime = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_orderlist_time, "field 'tvOrderlistTime'"), R.id.tv_orderlist_time, "field 'tvOrderlistTime'");
    target.tvOrderlistSn = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_orderlist_sn, "field 'tvOrderlistSn'"), R.id.tv_orderlist_sn, "field 'tvOrderlistSn'");
    target.ivSingleOrderlistGoods = finder.castView(finder.<ImageView>findRequiredView(source, R.id.iv_single_orderlist_goods, "field 'ivSingleOrderlistGoods'"), R.id.iv_single_orderlist_goods, "field 'ivSingleOrderlistGoods'");
    target.tvTradeOrderlistName = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_trade_orderlist_name, "field 'tvTradeOrderlistName'"), R.id.tv_trade_orderlist_name, "field 'tvTradeOrderlistName'");
    target.llSingleOrderlistGoods = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.ll_single_orderlist_goods, "field 'llSingleOrderlistGoods'"), R.id.ll_single_orderlist_goods, "field 'llSingleOrderlistGoods'");
    // The goods strip is a RecyclerView. The adapter gives it a layout manager and an adapter only
    // for orders with more than one item.
    target.rlvOrderlistGoods = finder.castView(finder.<RecyclerView>findRequiredView(source, R.id.rlv_orderlist_goods, "field 'rlvOrderlistGoods'"), R.id.rlv_orderlist_goods, "field 'rlvOrderlistGoods'");
    target.llMultipleOrderlistGoods = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.ll_multiple_orderlist_goods, "field 'llMultipleOrderlistGoods'"), R.id.ll_multiple_orderlist_goods, "field 'llMultipleOrderlistGoods'");
    target.tvOrderlistNumCost = finder.castView(finder.<TextView>findRequiredView(source, R.id.tv_orderlist_num_cost, "field 'tvOrderlistNumCost'"), R.id.tv_orderlist_num_cost, "field 'tvOrderlistNumCost'");
    target.ivOrderlistMore = finder.castView(finder.<ImageView>findRequiredView(source, R.id.iv_orderlist_more, "field 'ivOrderlistMore'"), R.id.iv_orderlist_more, "field 'ivOrderlistMore'");
    target.llOrderlistItem = finder.castView(finder.<LinearLayout>findRequiredView(source, R.id.ll_orderlist_item, "field 'llOrderlistItem'"), R.id.ll_orderlist_item, "field 'llOrderlistItem'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own BindingUnbinder subclass.
   */
  protected BindingUnbinder<T> createUnbinder(T target) {
    return new BindingUnbinder<T>(target);
  }

  protected static class BindingUnbinder<T extends NewOrdersListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected BindingUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks an unbinder that has already run, so a repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // Clears exactly the fields set in bind, in the same order.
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
