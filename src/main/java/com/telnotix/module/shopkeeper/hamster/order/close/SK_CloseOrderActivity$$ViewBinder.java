/*
 * Binds the close-order activity's views for ButterKnife: bind finds each required view by id,
 * casts it into the activity's package-private field, and attaches click listeners to the confirm
 * button and the reason row. The CloseViewUnbinder it returns keeps those two views so unbind can
 * detach their listeners and then null every bound field. A bound field can be used only after
 * bind and not after unbind.
 */
package com.telnotix.module.shopkeeper.hamster.order.close;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MyListView;
import com.meltarix.android.fydj.R;

public class SK_CloseOrderActivity$$ViewBinder<T extends SK_CloseOrderActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    CloseViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with ButterKnife's error naming the described field if the layout lacks
    // the id or the view has another type.
    view = finder.findRequiredView(source, R.id.closeorder_topview, "field 'closeorderTopview'");
    target.closeorderTopview = finder.castView(view, R.id.closeorder_topview, "field 'closeorderTopview'");
    view = finder.findRequiredView(source, R.id.consignee_mobile, "field 'consigneeMobile'");
    target.consigneeMobile = finder.castView(view, R.id.consignee_mobile, "field 'consigneeMobile'");
    view = finder.findRequiredView(source, R.id.pay_status, "field 'payStatus'");
    target.payStatus = finder.castView(view, R.id.pay_status, "field 'payStatus'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'createTime'");
    target.createTime = finder.castView(view, R.id.create_time, "field 'createTime'");
    view = finder.findRequiredView(source, R.id.order_sn, "field 'orderSn'");
    target.orderSn = finder.castView(view, R.id.order_sn, "field 'orderSn'");
    view = finder.findRequiredView(source, R.id.goods_list, "field 'goodsList'");
    target.goodsList = finder.castView(view, R.id.goods_list, "field 'goodsList'");
    view = finder.findRequiredView(source, R.id.goods_number, "field 'goodsNumber'");
    target.goodsNumber = finder.castView(view, R.id.goods_number, "field 'goodsNumber'");
    view = finder.findRequiredView(source, R.id.order_fee, "field 'orderFee'");
    target.orderFee = finder.castView(view, R.id.order_fee, "field 'orderFee'");
    // The sure_close button is stored in the field named surePay, and the description strings
    // follow that field name.
    view = finder.findRequiredView(source, R.id.sure_close, "field 'surePay' and method 'onClick'");
    target.surePay = finder.castView(view, R.id.sure_close, "field 'surePay'");
    unbinder.sureCloseView = view;
    // The button and the reason row get different listener classes, each built from this binder
    // and the target.
    view.setOnClickListener(new CloseOrderBinderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'");
    target.tvReason = finder.castView(view, R.id.tv_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.ll_reason, "field 'llReason' and method 'onClick'");
    target.llReason = finder.castView(view, R.id.ll_reason, "field 'llReason'");
    // Kept so unbindViews can clear the listener on the exact view it was set on.
    unbinder.reasonView = view;
    view.setOnClickListener(new CloseOrderBinderClickListenerAlt(this, target));
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder.
   */
  protected CloseViewUnbinder<T> createUnbinder(T target) {
    return new CloseViewUnbinder<T>(target);
  }

  protected static class CloseViewUnbinder<T extends SK_CloseOrderActivity> implements Unbinder {
    private T target;

    View sureCloseView;

    View reasonView;

    protected CloseViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind works once: target becomes null afterwards and a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Non-clickable fields are simply nulled; the two clickable views also lose their listeners
     * before their fields are cleared.
     */
    protected void unbindViews(T target) {
      target.closeorderTopview = null;
      target.consigneeMobile = null;
      target.payStatus = null;
      target.createTime = null;
      target.orderSn = null;
      target.goodsList = null;
      target.goodsNumber = null;
      target.orderFee = null;

      sureCloseView.setOnClickListener(null);
      target.surePay = null;
      target.tvReason = null;

      reasonView.setOnClickListener(null);
      target.llReason = null;
    }
  }
}
