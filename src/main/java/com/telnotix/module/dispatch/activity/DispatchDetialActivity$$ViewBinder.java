/*
 * Wires the detail activity's fields to views in its inflated layout and later releases them. bind
 * looks up each view by id with Finder, casts it to the field's type and assigns it on the target.
 * The route image also gets a click listener, and that view is stored in the unbinder that bind
 * returns. Calling unbind on that unbinder clears every field bind set and detaches the listener.
 * Only the first call does this; a second call throws.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.expand.common.MyListView;
import com.meltarix.android.fydj.R;

/**
 * The bound on T lets this binder serve the activity or any subclass of it, since it only touches
 * fields declared on the activity.
 */
public class DispatchDetialActivity$$ViewBinder<T extends DispatchDetialActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so the clickable view can be recorded on it while binding runs.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails binding when the id is absent from source, using the quoted
    // description in its message. castView then casts to the field's declared type, so a layout
    // view of another type also fails here.
    target.dispatchDetailTopview = finder.castView(finder.findRequiredView(source, R.id.dispatch_detail_topview, "field 'dispatchDetailTopview'"), R.id.dispatch_detail_topview, "field 'dispatchDetailTopview'");
    target.tvCustomerName = finder.castView(finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'"), R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerPhone = finder.castView(finder.findRequiredView(source, R.id.tv_customer_phone, "field 'tvCustomerPhone'"), R.id.tv_customer_phone, "field 'tvCustomerPhone'");
    target.tvDispatchAddress = finder.castView(finder.findRequiredView(source, R.id.tv_dispatch_address, "field 'tvDispatchAddress'"), R.id.tv_dispatch_address, "field 'tvDispatchAddress'");
    target.mlvOrderGoods = finder.castView(finder.findRequiredView(source, R.id.mlv_order_goods, "field 'mlvOrderGoods'"), R.id.mlv_order_goods, "field 'mlvOrderGoods'");
    target.tvGoodsNum = finder.castView(finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'"), R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvProductFee = finder.castView(finder.findRequiredView(source, R.id.tv_product_fee, "field 'tvProductFee'"), R.id.tv_product_fee, "field 'tvProductFee'");
    target.tvDispatchDistanceAndFee = finder.castView(finder.findRequiredView(source, R.id.tv_dispatch_distance_and_fee, "field 'tvDispatchDistanceAndFee'"), R.id.tv_dispatch_distance_and_fee, "field 'tvDispatchDistanceAndFee'");
    target.tvDispatchOrderSn = finder.castView(finder.findRequiredView(source, R.id.tv_dispatch_order_sn, "field 'tvDispatchOrderSn'"), R.id.tv_dispatch_order_sn, "field 'tvDispatchOrderSn'");
    target.tvDispatchOrderTime = finder.castView(finder.findRequiredView(source, R.id.tv_dispatch_order_time, "field 'tvDispatchOrderTime'"), R.id.tv_dispatch_order_time, "field 'tvDispatchOrderTime'");
    target.tvDispatchExpectReceiveTime = finder.castView(finder.findRequiredView(source, R.id.tv_dispatch_expect_receive_time, "field 'tvDispatchExpectReceiveTime'"), R.id.tv_dispatch_expect_receive_time, "field 'tvDispatchExpectReceiveTime'");
    target.tvDispatchOrderPayway = finder.castView(finder.findRequiredView(source, R.id.tv_dispatch_order_payway, "field 'tvDispatchOrderPayway'"), R.id.tv_dispatch_order_payway, "field 'tvDispatchOrderPayway'");
    target.tvReceiveProductTime = finder.castView(finder.findRequiredView(source, R.id.tv_receive_product_time, "field 'tvReceiveProductTime'"), R.id.tv_receive_product_time, "field 'tvReceiveProductTime'");
    target.tvDispatchDispatchSource = finder.castView(finder.findRequiredView(source, R.id.tv_dispatch_dispatch_source, "field 'tvDispatchDispatchSource'"), R.id.tv_dispatch_dispatch_source, "field 'tvDispatchDispatchSource'");
    target.contextItem = finder.castView(finder.findRequiredView(source, R.id.context_item, "field 'contextItem'"), R.id.context_item, "field 'contextItem'");
    target.tvArriveTime = finder.castView(finder.findRequiredView(source, R.id.tv_arrive_time, "field 'tvArriveTime'"), R.id.tv_arrive_time, "field 'tvArriveTime'");
    target.llArriveTime = finder.castView(finder.findRequiredView(source, R.id.ll_arrive_time, "field 'llArriveTime'"), R.id.ll_arrive_time, "field 'llArriveTime'");
    // The route view is held in a local because it is used three times: for the field, for the
    // unbinder and for the listener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_watch_route, "field 'ivWatchRoute' and method 'onClick'");
    target.ivWatchRoute = finder.castView(view, R.id.iv_watch_route, "field 'ivWatchRoute'");
    // Recording the view here is what lets unbindViews remove the listener later, since
    // unbindViews reads clickedView and not the field.
    unbinder.clickedView = view;
    view.setOnClickListener(new WatchRouteClickListener(this, target));
    // The field name differs from the id: errorView comes from dispatch_detail_null.
    target.errorView = finder.castView(finder.findRequiredView(source, R.id.dispatch_detail_null, "field 'errorView'"), R.id.dispatch_detail_null, "field 'errorView'");
    // The caller must keep this unbinder to release the views later.
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own ViewUnbinder, for example one whose
   * unbindViews clears extra fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  /**
   * Keeps the bound target until unbind; a null target marks the bindings as already cleared.
   */
  protected static class ViewUnbinder<T extends DispatchDetialActivity> implements Unbinder {
    private T target;

    /**
     * Set only by bind; unbindViews calls a method on it, so it must be assigned before unbind
     * runs.
     */
    View clickedView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Stops a second unbind from reaching unbindViews once this unbinder has released its
      // activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Dropping the reference lets the activity be collected and arms the check above.
      target = null;
    }

    /**
     * Fields are nulled in the same order bind assigned them. The listener is detached through
     * clickedView before ivWatchRoute is cleared.
     */
    protected void unbindViews(T target) {
      target.dispatchDetailTopview = null;
      target.tvCustomerName = null;
      target.tvCustomerPhone = null;
      target.tvDispatchAddress = null;
      target.mlvOrderGoods = null;
      target.tvGoodsNum = null;
      target.tvProductFee = null;
      target.tvDispatchDistanceAndFee = null;
      target.tvDispatchOrderSn = null;
      target.tvDispatchOrderTime = null;
      target.tvDispatchExpectReceiveTime = null;
      target.tvDispatchOrderPayway = null;
      target.tvReceiveProductTime = null;
      target.tvDispatchDispatchSource = null;
      target.contextItem = null;
      target.tvArriveTime = null;
      target.llArriveTime = null;
      clickedView.setOnClickListener(null);
      target.ivWatchRoute = null;
      target.errorView = null;
    }
  }
}
