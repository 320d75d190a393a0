/*
 * Binds the fifteen view fields of a DispatchWaitPickupAdapter.ViewHolder to views in a given
 * source, and returns an Unbinder that later nulls them. bind creates the unbinder around the
 * target and then resolves each field by resource id. Each lookup requires the view to exist and
 * to match the field's type, and otherwise fails with a message naming the field. The returned
 * HolderUnbinder owns the only reference to the target that the binder keeps, and it releases that
 * reference on its single allowed unbind call.
 */
package com.telnotix.module.dispatch.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class DispatchWaitPickupAdapter$ViewHolder$$ViewBinder<T extends DispatchWaitPickupAdapter.ViewHolder> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before the lookups and returned at the end. createUnbinder is
    // protected, so a subclass can return a HolderUnbinder subclass whose clearFields does more.
    HolderUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView resolves the id in the source. castView then converts the view to the
    // field's declared type, which here is TextView. The quoted description appears in either
    // step's error.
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
    // btnReceive is a Button, so its view must be a Button or a subclass of Button for the cast to
    // pass.
    target.btnReceive = finder.castView(finder.findRequiredView(source, R.id.btn_receive, "field 'btnReceive'"), R.id.btn_receive, "field 'btnReceive'");
    target.ivDispatchType = finder.castView(finder.findRequiredView(source, R.id.iv_dispatch_type, "field 'ivDispatchType'"), R.id.iv_dispatch_type, "field 'ivDispatchType'");
    // bottomDivideView is declared as a plain View, so no cast step is needed and any view type is
    // accepted.
    target.bottomDivideView = finder.findRequiredView(source, R.id.bottom_divide_view, "field 'bottomDivideView'");
    return unbinder;
  }

  protected DispatchWaitPickupAdapter$ViewHolder$$ViewBinder.HolderUnbinder<T> createUnbinder(T target) {
    return new DispatchWaitPickupAdapter$ViewHolder$$ViewBinder.HolderUnbinder<>(target);
  }

  /**
   * Keeps the bound holder so that its fields can be cleared later. The field order in clearFields
   * follows bind, but only the set of fields matters.
   */
  protected static class HolderUnbinder<T extends DispatchWaitPickupAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check is what turns a second unbind into an IllegalStateException. The order is
     * clear first, then null the reference, so the fields are cleared before the target is
     * released.
     */
    public final void unbind() {
      if(this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.clearFields(this.target);
        this.target = null;
      }
    }

    /**
     * Must list every field that bind assigns, here all fifteen. A field missed here would keep a
     * reference to its view after unbind.
     */
    protected void clearFields(T target) {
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
      target.bottomDivideView = null;
    }
  }
}
