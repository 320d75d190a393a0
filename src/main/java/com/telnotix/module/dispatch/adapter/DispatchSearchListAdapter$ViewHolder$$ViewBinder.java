/*
 * Copies the views of one search-list row into the fields of a
 * DispatchSearchListAdapter.ViewHolder and later clears those same fields. bind looks up each view
 * by resource id in the given source, casts it to the field's declared type and assigns it. It
 * returns a HolderUnbinder that keeps the holder until unbind is called. unbind then nulls every
 * field that bind set and refuses a second call. The field list in bind and the list in clearViews
 * must name the same 32 holder fields, or a field stays bound after unbind.
 */
package com.telnotix.module.dispatch.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

/**
 * The type bound T is the holder type, so each castView result must match the declared type of the
 * field it is assigned to.
 */
public class DispatchSearchListAdapter$ViewHolder$$ViewBinder<T extends com.telnotix.module.dispatch.adapter.DispatchSearchListAdapter.ViewHolder> implements
    ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    HolderUnbinder<T> unbinder = createUnbinder(target);
    // Each line finds the required view by id in source, then casts it to the field type. The
    // quoted field text is passed along so that a failed lookup or cast can name the field
    // involved.
    target.tvOrderSn = finder.castView(finder.findRequiredView(source, R.id.tv_order_sn, "field 'tvOrderSn'"), R.id.tv_order_sn, "field 'tvOrderSn'");
    target.tvOrderPayType = finder.castView(finder.findRequiredView(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'"), R.id.tv_order_pay_type, "field 'tvOrderPayType'");
    target.tvReceiveAddress = finder.castView(finder.findRequiredView(source, R.id.tv_receive_address, "field 'tvReceiveAddress'"), R.id.tv_receive_address, "field 'tvReceiveAddress'");
    target.tvSendAddress = finder.castView(finder.findRequiredView(source, R.id.tv_send_address, "field 'tvSendAddress'"), R.id.tv_send_address, "field 'tvSendAddress'");
    target.tvDispatchAwayMe = finder.castView(finder.findRequiredView(source, R.id.tv_dispatch_away_me, "field 'tvDispatchAwayMe'"), R.id.tv_dispatch_away_me, "field 'tvDispatchAwayMe'");
    target.tvWatchRoute = finder.castView(finder.findRequiredView(source, R.id.tv_watch_route, "field 'tvWatchRoute'"), R.id.tv_watch_route, "field 'tvWatchRoute'");
    target.tvCustomerName = finder.castView(finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'"), R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerPhone = finder.castView(finder.findRequiredView(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'"), R.id.tv_customer_phone, "field 'tvCustomerPhone'");
    target.tvOrderTime = finder.castView(finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvExpectReceiveTime = finder.castView(finder.findRequiredView(source, R.id.tv_expect_receive_time, "field 'tvExpectReceiveTime'"), R.id.tv_expect_receive_time, "field 'tvExpectReceiveTime'");
    target.tvProductFee = finder.castView(finder.findRequiredView(source, R.id.tv_product_fee, "field 'tvProductFee'"), R.id.tv_product_fee, "field 'tvProductFee'");
    target.tvDispatchDistanceAndFee = finder.castView(finder.findRequiredView(source, R.id.tv_dispatch_distance_and_fee, "field 'tvDispatchDistanceAndFee'"), R.id.tv_dispatch_distance_and_fee, "field 'tvDispatchDistanceAndFee'");
    target.btnReceive = finder.castView(finder.findRequiredView(source, R.id.btn_receive, "field 'btnReceive'"), R.id.btn_receive, "field 'btnReceive'");
    target.ivDispatchType = finder.castView(finder.findRequiredView(source, R.id.iv_dispatch_type, "field 'ivDispatchType'"), R.id.iv_dispatch_type, "field 'ivDispatchType'");
    // The three frame layouts (wait-pickup, sending and history) are the alternative panels that
    // the adapter shows or hides per row.
    target.flItemWaitPickup = finder.castView(finder.findRequiredView(source, R.id.fl_item_wait_pickup, "field 'flItemWaitPickup'"), R.id.fl_item_wait_pickup, "field 'flItemWaitPickup'");
    target.tvOrderSn2 = finder.castView(finder.findRequiredView(source, R.id.tv_order_sn2, "field 'tvOrderSn2'"), R.id.tv_order_sn2, "field 'tvOrderSn2'");
    target.tvOrderPayType2 = finder.castView(finder.findRequiredView(source, R.id.tv_order_pay_type2, "field 'tvOrderPayType2'"), R.id.tv_order_pay_type2, "field 'tvOrderPayType2'");
    target.tvSendAddress2 = finder.castView(finder.findRequiredView(source, R.id.tv_send_address2, "field 'tvSendAddress2'"), R.id.tv_send_address2, "field 'tvSendAddress2'");
    target.tvWatchRoute2 = finder.castView(finder.findRequiredView(source, R.id.tv_watch_route2, "field 'tvWatchRoute2'"), R.id.tv_watch_route2, "field 'tvWatchRoute2'");
    target.tvExpectReceiveTime2 = finder.castView(finder.findRequiredView(source, R.id.tv_expect_receive_time2, "field 'tvExpectReceiveTime2'"), R.id.tv_expect_receive_time2, "field 'tvExpectReceiveTime2'");
    target.llSendingDetail = finder.castView(finder.findRequiredView(source, R.id.ll_sending_detail, "field 'llSendingDetail'"), R.id.ll_sending_detail, "field 'llSendingDetail'");
    target.ivDispatchType2 = finder.castView(finder.findRequiredView(source, R.id.iv_dispatch_type2, "field 'ivDispatchType2'"), R.id.iv_dispatch_type2, "field 'ivDispatchType2'");
    target.flItemSending = finder.castView(finder.findRequiredView(source, R.id.fl_item_sending, "field 'flItemSending'"), R.id.fl_item_sending, "field 'flItemSending'");
    target.tvInfoType = finder.castView(finder.findRequiredView(source, R.id.tv_info_type, "field 'tvInfoType'"), R.id.tv_info_type, "field 'tvInfoType'");
    target.tvHistoryFee = finder.castView(finder.findRequiredView(source, R.id.tv_history_fee, "field 'tvHistoryFee'"), R.id.tv_history_fee, "field 'tvHistoryFee'");
    target.tvHistoryCreateTime = finder.castView(finder.findRequiredView(source, R.id.tv_history_create_time, "field 'tvHistoryCreateTime'"), R.id.tv_history_create_time, "field 'tvHistoryCreateTime'");
    target.dispatchHistorySellerAddress = finder.castView(finder.findRequiredView(source, R.id.dispatch_history_seller_address, "field 'dispatchHistorySellerAddress'"), R.id.dispatch_history_seller_address, "field 'dispatchHistorySellerAddress'");
    target.dispatchHistoryConsigneeAddress = finder.castView(finder.findRequiredView(source, R.id.dispatch_history_consignee_address, "field 'dispatchHistoryConsigneeAddress'"), R.id.dispatch_history_consignee_address, "field 'dispatchHistoryConsigneeAddress'");
    target.dispatchHistoryOrderState = finder.castView(finder.findRequiredView(source, R.id.dispatch_history_order_state, "field 'dispatchHistoryOrderState'"), R.id.dispatch_history_order_state, "field 'dispatchHistoryOrderState'");
    target.llHistoryItem = finder.castView(finder.findRequiredView(source, R.id.ll_history_item, "field 'llHistoryItem'"), R.id.ll_history_item, "field 'llHistoryItem'");
    target.flItemHistory = finder.castView(finder.findRequiredView(source, R.id.fl_item_history, "field 'flItemHistory'"), R.id.fl_item_history, "field 'flItemHistory'");
    // There is no castView call here because the holder field is a plain View, so the found view
    // is assigned as it is.
    target.bottomDivideView = finder.findRequiredView(source, R.id.bottom_divide_view, "field 'bottomDivideView'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass can return its own HolderUnbinder subclass, for
   * example one that overrides clearViews to clear more fields.
   */
  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<>(target);
  }

  /**
   * Holds a reference to one bound holder from bind until unbind. A null target marks the bindings
   * as already cleared.
   */
  protected static class HolderUnbinder<T extends com.telnotix.module.dispatch.adapter.DispatchSearchListAdapter.ViewHolder> implements Unbinder {
    /**
     * This field is not final, because unbind sets it to null to record that clearing has
     * happened.
     */
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * This method is final, so the clear-once check cannot be overridden. Only clearViews is meant
     * to be extended.
     */
    @Override
    public final void unbind() {
      // A second call finds target already null and throws. For example, bind, then unbind, then
      // unbind again fails on the second unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before the reference is dropped, because clearViews needs the target to
      // reach its fields.
      clearViews(target);
      target = null;
    }

    /**
     * Nulls each view field that bind assigned, in the same order. A field added to bind must also
     * be added here, or it keeps its view after unbind.
     */
    protected void clearViews(T target) {
      target.tvOrderSn = null;
      target.tvOrderPayType = null;
      target.tvReceiveAddress = null;
      target.tvSendAddress = null;
      target.tvDispatchAwayMe = null;
      target.tvWatchRoute = null;
      target.tvCustomerName = null;
      target.tvCustomerPhone = null;
      target.tvOrderTime = null;
      target.tvExpectReceiveTime = null;
      target.tvProductFee = null;
      target.tvDispatchDistanceAndFee = null;
      target.btnReceive = null;
      target.ivDispatchType = null;
      target.flItemWaitPickup = null;
      target.tvOrderSn2 = null;
      target.tvOrderPayType2 = null;
      target.tvSendAddress2 = null;
      target.tvWatchRoute2 = null;
      target.tvExpectReceiveTime2 = null;
      target.llSendingDetail = null;
      target.ivDispatchType2 = null;
      target.flItemSending = null;
      target.tvInfoType = null;
      target.tvHistoryFee = null;
      target.tvHistoryCreateTime = null;
      target.dispatchHistorySellerAddress = null;
      target.dispatchHistoryConsigneeAddress = null;
      target.dispatchHistoryOrderState = null;
      target.llHistoryItem = null;
      target.flItemHistory = null;
      target.bottomDivideView = null;
    }
  }
}
