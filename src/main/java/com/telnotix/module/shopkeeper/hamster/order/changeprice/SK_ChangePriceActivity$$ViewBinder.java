/*
 * Binds the change-price activity's views for ButterKnife: bind looks up each required view by id,
 * casts it into the matching package-private field of the target, and attaches click listeners to
 * the goods, shipping and confirm views. The returned ViewUnbinder keeps those three clickable
 * views so it can later detach their listeners and null every bound field. Fields are usable only
 * after bind, and unbind may run once.
 */
package com.telnotix.module.shopkeeper.hamster.order.changeprice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class SK_ChangePriceActivity$$ViewBinder<T extends SK_ChangePriceActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView and castView take a description that ButterKnife puts in its error when the
    // view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.changeprice_topview, "field 'changepriceTopview'");
    target.changepriceTopview = finder.castView(view, R.id.changeprice_topview, "field 'changepriceTopview'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    // Clicks here reach the activity's onClick, which only acts on sure_change, so tapping the
    // price field itself changes nothing.
    view = finder.findRequiredView(source, R.id.new_goods_price, "field 'newGoodsPrice' and method 'onClick'");
    target.newGoodsPrice = finder.castView(view, R.id.new_goods_price, "field 'newGoodsPrice'");
    // Kept on the unbinder so unbindViews can remove the listener from the same view it was set
    // on.
    unbinder.goodsPriceView = view;
    view.setOnClickListener(new GoodsPriceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.new_shipping_price, "field 'newShippingPrice' and method 'onClick'");
    target.newShippingPrice = finder.castView(view, R.id.new_shipping_price, "field 'newShippingPrice'");
    unbinder.shippingPriceView = view;
    view.setOnClickListener(new ShippingPriceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.new_total_price, "field 'newTotalPrice'");
    target.newTotalPrice = finder.castView(view, R.id.new_total_price, "field 'newTotalPrice'");
    view = finder.findRequiredView(source, R.id.sure_change, "field 'sureChange' and method 'onClick'");
    target.sureChange = finder.castView(view, R.id.sure_change, "field 'sureChange'");
    unbinder.sureChangeView = view;
    view.setOnClickListener(new SureChangeClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends SK_ChangePriceActivity> implements Unbinder {
    private T target;

    View goodsPriceView;

    View shippingPriceView;

    View sureChangeView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws, because target is set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.changepriceTopview = null;
      target.totalPrice = null;

      goodsPriceView.setOnClickListener(null);
      target.newGoodsPrice = null;

      shippingPriceView.setOnClickListener(null);
      target.newShippingPrice = null;
      target.newTotalPrice = null;

      sureChangeView.setOnClickListener(null);
      target.sureChange = null;
    }
  }
}
