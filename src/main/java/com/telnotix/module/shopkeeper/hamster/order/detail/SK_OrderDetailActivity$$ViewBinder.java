/*
 * Copies views from source into the matching fields of SK_OrderDetailActivity, looking each one up
 * by resource id through the Finder and casting it to the field's type. ship_status_ll is the only
 * view that also gets a click listener. It is kept in the returned ViewUnbinder so that listener
 * can be removed later. Calling unbind on that unbinder nulls every field this class set, detaches
 * the listener and drops the target; a second call fails. bind must run once the views exist in
 * source, because every lookup here is required and throws when a view is missing.
 */
package com.telnotix.module.shopkeeper.hamster.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MyListView;
import com.meltarix.android.fydj.R;

/**
 * The target fields are package-private and this class sits in the same package, which is what
 * lets bind and clearViews assign them directly. T can be SK_OrderDetailActivity or any subclass
 * of it.
 */
public class SK_OrderDetailActivity$$ViewBinder<T extends SK_OrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable view can be stored on it partway through
    // binding; it holds the target until unbind.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if source has no view with this id, using the quoted description in
    // the message. castView then casts to the field's type and reports the same id and description
    // if the view is of another class.
    target.shipStatus = finder.castView(finder.findRequiredView(source, R.id.ship_status, "field 'shipStatus'"), R.id.ship_status, "field 'shipStatus'");
    target.shipStatusLable = finder.castView(finder.findRequiredView(source, R.id.ship_status_lable, "field 'shipStatusLable'"), R.id.ship_status_lable, "field 'shipStatusLable'");
    // A local is needed for the one binding that uses the raw View three times: for the field, for
    // the unbinder and for the listener.
    View view;
    view = finder.findRequiredView(source, R.id.ship_status_ll, "field 'shipStatusLl' and method 'onClick'");
    target.shipStatusLl = finder.castView(view, R.id.ship_status_ll, "field 'shipStatusLl'");
    // Stored on the unbinder because clearViews nulls target.shipStatusLl and still needs a
    // reference to remove the listener.
    unbinder.shipStatusView = view;
    // ButtonClickListener receives both this binder and the target. It stays attached to the view
    // until clearViews sets the listener back to null.
    view.setOnClickListener(
      new ButtonClickListener(this, target));
    target.orderDicountFee = finder.castView(finder.findRequiredView(source, R.id.order_dicount_fee, "field 'orderDicountFee'"), R.id.order_dicount_fee, "field 'orderDicountFee'");
    target.realPayName = finder.castView(finder.findRequiredView(source, R.id.real_pay_name, "field 'realPayName'"), R.id.real_pay_name, "field 'realPayName'");
    target.orderPayTimeLl = finder.castView(finder.findRequiredView(source, R.id.order_pay_time_ll, "field 'orderPayTimeLl'"), R.id.order_pay_time_ll, "field 'orderPayTimeLl'");
    target.orderdetailSc = finder.castView(finder.findRequiredView(source, R.id.orderdetail_sc, "field 'orderdetailSc'"), R.id.orderdetail_sc, "field 'orderdetailSc'");
    target.ivOrderDelivery = finder.castView(finder.findRequiredView(source, R.id.iv_order_delivery, "field 'ivOrderDelivery'"), R.id.iv_order_delivery, "field 'ivOrderDelivery'");
    target.orderExpectTime = finder.castView(finder.findRequiredView(source, R.id.order_expect_time, "field 'orderExpectTime'"), R.id.order_expect_time, "field 'orderExpectTime'");
    target.llOrderExpectTime = finder.castView(finder.findRequiredView(source, R.id.ll_order_expect_time, "field 'llOrderExpectTime'"), R.id.ll_order_expect_time, "field 'llOrderExpectTime'");
    target.orderStatusImage = finder.castView(finder.findRequiredView(source, R.id.order_status_image, "field 'orderStatusImage'"), R.id.order_status_image, "field 'orderStatusImage'");
    target.orderStatusText = finder.castView(finder.findRequiredView(source, R.id.order_status_text, "field 'orderStatusText'"), R.id.order_status_text, "field 'orderStatusText'");
    target.closeReason = finder.castView(finder.findRequiredView(source, R.id.close_reason, "field 'closeReason'"), R.id.close_reason, "field 'closeReason'");
    target.tvConsigneeName = finder.castView(finder.findRequiredView(source, R.id.tv_consignee_name, "field 'tvConsigneeName'"), R.id.tv_consignee_name, "field 'tvConsigneeName'");
    target.tvConsigneePhone = finder.castView(finder.findRequiredView(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone'"), R.id.tv_consignee_phone, "field 'tvConsigneePhone'");
    target.tvConsigneeAddress = finder.castView(finder.findRequiredView(source, R.id.tv_consignee_address, "field 'tvConsigneeAddress'"), R.id.tv_consignee_address, "field 'tvConsigneeAddress'");
    target.consigneePhone = finder.castView(finder.findRequiredView(source, R.id.consignee_phone, "field 'consigneePhone'"), R.id.consignee_phone, "field 'consigneePhone'");
    target.llConsignee = finder.castView(finder.findRequiredView(source, R.id.ll_consignee, "field 'llConsignee'"), R.id.ll_consignee, "field 'llConsignee'");
    target.orderGoodsListview = finder.castView(finder.findRequiredView(source, R.id.order_goods_listview, "field 'orderGoodsListview'"), R.id.order_goods_listview, "field 'orderGoodsListview'");
    target.orderRemark = finder.castView(finder.findRequiredView(source, R.id.order_remark, "field 'orderRemark'"), R.id.order_remark, "field 'orderRemark'");
    target.orderGoodsTotalFee = finder.castView(finder.findRequiredView(source, R.id.order_goods_total_fee, "field 'orderGoodsTotalFee'"), R.id.order_goods_total_fee, "field 'orderGoodsTotalFee'");
    target.orderShippingFee = finder.castView(finder.findRequiredView(source, R.id.order_shipping_fee, "field 'orderShippingFee'"), R.id.order_shipping_fee, "field 'orderShippingFee'");
    target.orderInvFee = finder.castView(finder.findRequiredView(source, R.id.order_inv_fee, "field 'orderInvFee'"), R.id.order_inv_fee, "field 'orderInvFee'");
    target.orderIntegralFee = finder.castView(finder.findRequiredView(source, R.id.order_integral_fee, "field 'orderIntegralFee'"), R.id.order_integral_fee, "field 'orderIntegralFee'");
    target.orderBonusFee = finder.castView(finder.findRequiredView(source, R.id.order_bonus_fee, "field 'orderBonusFee'"), R.id.order_bonus_fee, "field 'orderBonusFee'");
    target.orderTotalFee = finder.castView(finder.findRequiredView(source, R.id.order_total_fee, "field 'orderTotalFee'"), R.id.order_total_fee, "field 'orderTotalFee'");
    target.orderPaymentName = finder.castView(finder.findRequiredView(source, R.id.order_payment_name, "field 'orderPaymentName'"), R.id.order_payment_name, "field 'orderPaymentName'");
    target.orderShippingName = finder.castView(finder.findRequiredView(source, R.id.order_shipping_name, "field 'orderShippingName'"), R.id.order_shipping_name, "field 'orderShippingName'");
    target.orderInvStatus = finder.castView(finder.findRequiredView(source, R.id.order_inv_status, "field 'orderInvStatus'"), R.id.order_inv_status, "field 'orderInvStatus'");
    target.orderNumber = finder.castView(finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'"), R.id.order_number, "field 'orderNumber'");
    target.orderFrom = finder.castView(finder.findRequiredView(source, R.id.order_from, "field 'orderFrom'"), R.id.order_from, "field 'orderFrom'");
    target.orderCreateTime = finder.castView(finder.findRequiredView(source, R.id.order_create_time, "field 'orderCreateTime'"), R.id.order_create_time, "field 'orderCreateTime'");
    target.orderPayTime = finder.castView(finder.findRequiredView(source, R.id.order_pay_time, "field 'orderPayTime'"), R.id.order_pay_time, "field 'orderPayTime'");
    target.orderdetailTopview = finder.castView(finder.findRequiredView(source, R.id.orderdetail_topview, "field 'orderdetailTopview'"), R.id.orderdetail_topview, "field 'orderdetailTopview'");
    target.grab_status = finder.castView(finder.findRequiredView(source, R.id.grab_status, "field 'grab_status'"), R.id.grab_status, "field 'grab_status'");
    // Returned so the caller can later release every binding made above through a single unbind
    // call.
    return unbinder;
  }

  /**
   * A protected hook: a subclass binder can override it to return its own ViewUnbinder subclass,
   * which bind then fills and returns.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable view between bind and unbind. unbind is final, so the guard
   * and ordering stay fixed, while clearViews can be extended by a subclass.
   */
  protected static class ViewUnbinder<T extends SK_OrderDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; a null value afterwards marks the
     * bindings as already cleared.
     */
    private T target;

    /**
     * Package-visible so bind in the enclosing class can set it right after the ship_status_ll
     * lookup, before the listener is attached.
     */
    View shipStatusView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind. After the first, target is null and this throws
      // IllegalStateException instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the reference arms the guard above, and the unbinder no longer keeps the activity
      // reachable if it outlives it.
      target = null;
    }

    /**
     * Sets back to null every field that bind assigned, so the activity stops referencing its
     * views. A field added to bind needs a matching line here.
     */
    protected void clearViews(T target) {
      target.shipStatus = null;
      target.shipStatusLable = null;
      // Removes the listener bind attached. It goes through the view saved on the unbinder, not
      // through target.shipStatusLl, which is nulled on the next line.
      shipStatusView.setOnClickListener(null);
      target.shipStatusLl = null;
      target.orderDicountFee = null;
      target.realPayName = null;
      target.orderPayTimeLl = null;
      target.orderdetailSc = null;
      target.ivOrderDelivery = null;
      target.orderExpectTime = null;
      target.llOrderExpectTime = null;
      target.orderStatusImage = null;
      target.orderStatusText = null;
      target.closeReason = null;
      target.tvConsigneeName = null;
      target.tvConsigneePhone = null;
      target.tvConsigneeAddress = null;
      target.consigneePhone = null;
      target.llConsignee = null;
      target.orderGoodsListview = null;
      target.orderRemark = null;
      target.orderGoodsTotalFee = null;
      target.orderShippingFee = null;
      target.orderInvFee = null;
      target.orderIntegralFee = null;
      target.orderBonusFee = null;
      target.orderTotalFee = null;
      target.orderPaymentName = null;
      target.orderShippingName = null;
      target.orderInvStatus = null;
      target.orderNumber = null;
      target.orderFrom = null;
      target.orderCreateTime = null;
      target.orderPayTime = null;
      target.orderdetailTopview = null;
      target.grab_status = null;
    }
  }
}
