/*
 * Connects the search activity's fields to the views in its layout and detaches them again. bind
 * looks up each view by id in the source, casts it where the field is narrower than View, and
 * stores it on the target. It also wires the checkout view's click to a listener that holds both
 * this binder and the target. The returned ViewUnbinder keeps the target and that clicked view so
 * that a single unbind can remove the click listener and null every bound field.
 */
package com.telnotix.module.shops;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.module.shopkeeper.component.view.XListView;
import com.meltarix.android.fydj.R;

public class SearchShopGoodsActivity$$ViewBinder<T extends SearchShopGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the checkout view can be recorded on it as soon as that
    // view is found.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target.xlvGoods = finder.castView(finder.findRequiredView(source, R.id.right_goods_list, "field 'xlvGoods'"), R.id.right_goods_list, "field 'xlvGoods'");
    target.shop_goods_main = finder.findRequiredView(source, R.id.ll_search, "field 'shop_goods_main'");
    target.cart_total_fl = finder.castView(finder.findRequiredView(source, R.id.cart_total_fl, "field 'cart_total_fl'"), R.id.cart_total_fl, "field 'cart_total_fl'");
    target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.cart_empty_attention = finder.castView(finder.findRequiredView(source, R.id.cart_empty_attention, "field 'cart_empty_attention'"), R.id.cart_empty_attention, "field 'cart_empty_attention'");
    target.cart_total_ll = finder.castView(finder.findRequiredView(source, R.id.cart_total_ll, "field 'cart_total_ll'"), R.id.cart_total_ll, "field 'cart_total_ll'");
    View view;
    // One lookup serves both the field and the click handler, so its description names both for
    // the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.iv_to_balance, "field 'iv_to_balance' and method 'onClick'");
    target.iv_to_balance = finder.castView(view, R.id.iv_to_balance, "field 'iv_to_balance'");
    // Kept on the unbinder because unbindViews removes the listener through this reference rather
    // than through the target's field.
    unbinder.clickedView = view;
    view.setOnClickListener(new SearchShopGoodsClickListener(this, target));
    target.cart_total_saving = finder.castView(finder.findRequiredView(source, R.id.cart_total_saving, "field 'cart_total_saving'"), R.id.cart_total_saving, "field 'cart_total_saving'");
    target.shoppingCartNum = finder.castView(finder.findRequiredView(source, R.id.shopping_cart_num, "field 'shoppingCartNum'"), R.id.shopping_cart_num, "field 'shoppingCartNum'");
    target.cart_total_price = finder.castView(finder.findRequiredView(source, R.id.cart_total_price, "field 'cart_total_price'"), R.id.cart_total_price, "field 'cart_total_price'");
    return unbinder;
  }
  /**
   * Protected and overridable, so a subclass can return its own ViewUnbinder with extra cleanup in
   * unbindViews.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }
  protected static class ViewUnbinder<T extends SearchShopGoodsActivity> implements Unbinder {
    private T target;
    View clickedView;
    protected ViewUnbinder(T target) {
      this.target = target;
    }
    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes any second call throw here instead of
      // touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
    protected void unbindViews(T target) {
      target.xlvGoods = null;
      target.shop_goods_main = null;
      target.cart_total_fl = null;
      target.empty_view = null;
      target.cart_empty_attention = null;
      target.cart_total_ll = null;
      // The listener is removed before the field is nulled, and this works without the target
      // because clickedView keeps the view.
      clickedView.setOnClickListener(null);
      target.iv_to_balance = null;
      target.cart_total_saving = null;
      target.shoppingCartNum = null;
      target.cart_total_price = null;
    }
  }
}
