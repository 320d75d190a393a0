/*
 * Binds the eight view fields of a DispatchSendingAdapter.ViewHolder to views in a given source by
 * resource id, and returns an Unbinder that later nulls those same fields. bind creates the
 * unbinder first and then looks up each required view. Any missing view, or any view of the wrong
 * type, fails with the field name in the message. The unbinder holds the target until unbind is
 * called once; a second call throws.
 */
package com.telnotix.module.dispatch.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class DispatchSendingAdapter$ViewHolder$$ViewBinder<T extends DispatchSendingAdapter.ViewHolder> implements ViewBinder<T> {
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. createUnbinder is protected, so a subclass can
    // return its own HolderUnbinder, for example one that clears extra fields.
    HolderUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup runs in two steps: findRequiredView finds the view by id, and castView converts
    // it to the field's type. The quoted description names the field in any error.
    target.tvOrderSn = finder.castView(finder.findRequiredView(source, R.id.tv_order_sn, "field 'tvOrderSn'"), R.id.tv_order_sn, "field 'tvOrderSn'");
    target.tvOrderPayType = finder.castView(finder.findRequiredView(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'"), R.id.tv_order_pay_type, "field 'tvOrderPayType'");
    target.tvSendAddress = finder.castView(finder.findRequiredView(source, R.id.tv_send_address, "field 'tvSendAddress'"), R.id.tv_send_address, "field 'tvSendAddress'");
    target.tvExpectReceiveTime = finder.castView(finder.findRequiredView(source, R.id.tv_expect_receive_time, "field 'tvExpectReceiveTime'"), R.id.tv_expect_receive_time, "field 'tvExpectReceiveTime'");
    target.llSendingDetail = finder.castView(finder.findRequiredView(source, R.id.ll_sending_detail, "field 'llSendingDetail'"), R.id.ll_sending_detail, "field 'llSendingDetail'");
    target.ivDispatchType = finder.castView(finder.findRequiredView(source, R.id.iv_dispatch_type, "field 'ivDispatchType'"), R.id.iv_dispatch_type, "field 'ivDispatchType'");
    target.tvWatchRoute = finder.castView(finder.findRequiredView(source, R.id.tv_watch_route, "field 'tvWatchRoute'"), R.id.tv_watch_route, "field 'tvWatchRoute'");
    // bottomDivideView is declared as a plain View, so it is assigned without castView.
    target.bottomDivideView = finder.findRequiredView(source, R.id.bottom_divide_view, "field 'bottomDivideView'");
    return unbinder;
  }

  protected DispatchSendingAdapter$ViewHolder$$ViewBinder.HolderUnbinder<T> createUnbinder(T target) {
    return new DispatchSendingAdapter$ViewHolder$$ViewBinder.HolderUnbinder<>(target);
  }

  protected static class HolderUnbinder<T extends DispatchSendingAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * unbind works only once. It clears the fields and then drops its own reference, so a second
     * call finds null and throws IllegalStateException.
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
     * This must clear exactly the fields that bind sets. A field added to bind but not cleared
     * here would keep holding its view after unbinding.
     */
    protected void clearFields(T target) {
      target.tvOrderSn = null;
      target.tvOrderPayType = null;
      target.tvSendAddress = null;
      target.tvExpectReceiveTime = null;
      target.llSendingDetail = null;
      target.ivDispatchType = null;
      target.tvWatchRoute = null;
      target.bottomDivideView = null;
    }
  }
}
