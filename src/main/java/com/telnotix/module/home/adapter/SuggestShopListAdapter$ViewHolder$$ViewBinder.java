/*
 * Binds the child views of a suggested-shop row into a SuggestShopListAdapter.ViewHolder and
 * clears them again. bind looks up each required child by resource ID in the source, casts it to
 * the holder field's type and assigns it, then returns an unbinder that holds the same target. The
 * unbinder's unbind nulls every bound field and drops its target, so each unbinder can be used
 * once.
 */
package com.telnotix.module.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.MyGridView;
import com.meltarix.android.fydj.R;

public class SuggestShopListAdapter$ViewHolder$$ViewBinder<T extends SuggestShopListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and returned only after all thirteen fields are
    // set.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field if the ID is absent, so the row
    // layout must contain every one of these IDs.
    view = finder.findRequiredView(source, R.id.iv_shop_logo, "field 'ivShopLogo'");
    target.ivShopLogo = finder.castView(view, R.id.iv_shop_logo, "field 'ivShopLogo'");
    view = finder.findRequiredView(source, R.id.shopdetail_shop_name, "field 'shopdetailShopName'");
    target.shopdetailShopName = finder.castView(view, R.id.shopdetail_shop_name, "field 'shopdetailShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_manage_mode, "field 'tvShopManageMode'");
    target.tvShopManageMode = finder.castView(view, R.id.tv_shop_manage_mode, "field 'tvShopManageMode'");
    view = finder.findRequiredView(source, R.id.tv_shop_time, "field 'tvShopTime'");
    target.tvShopTime = finder.castView(view, R.id.tv_shop_time, "field 'tvShopTime'");
    view = finder.findRequiredView(source, R.id.tv_shop_notice, "field 'tvShopNotice'");
    target.tvShopNotice = finder.castView(view, R.id.tv_shop_notice, "field 'tvShopNotice'");
    view = finder.findRequiredView(source, R.id.tv_shop_distance, "field 'tvShopDistance'");
    target.tvShopDistance = finder.castView(view, R.id.tv_shop_distance, "field 'tvShopDistance'");
    view = finder.findRequiredView(source, R.id.ll_shop_goods_shoppart, "field 'llShopGoodsShoppart'");
    target.llShopGoodsShoppart = finder.castView(view, R.id.ll_shop_goods_shoppart, "field 'llShopGoodsShoppart'");
    view = finder.findRequiredView(source, R.id.mgv_favour, "field 'mgvFavour'");
    target.mgvFavour = finder.castView(view, R.id.mgv_favour, "field 'mgvFavour'");
    view = finder.findRequiredView(source, R.id.ll_goodsdetail_favour_item, "field 'llGoodsdetailFavourItem'");
    target.llGoodsdetailFavourItem = finder.castView(view, R.id.ll_goodsdetail_favour_item, "field 'llGoodsdetailFavourItem'");
    view = finder.findRequiredView(source, R.id.gv_shop_goods, "field 'gvShopGoods'");
    target.gvShopGoods = finder.castView(view, R.id.gv_shop_goods, "field 'gvShopGoods'");
    view = finder.findRequiredView(source, R.id.ll_shop_goods_goodspart, "field 'llShopGoodsGoodspart'");
    target.llShopGoodsGoodspart = finder.castView(view, R.id.ll_shop_goods_goodspart, "field 'llShopGoodsGoodspart'");
    view = finder.findRequiredView(source, R.id.ll_home_suggest_item, "field 'llHomeSuggestItem'");
    target.llHomeSuggestItem = finder.castView(view, R.id.ll_home_suggest_item, "field 'llHomeSuggestItem'");
    // midLine is a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.mid_line, "field 'midLine'");
    target.midLine = view;
    return (Unbinder) unbinder;
  }

  /**
   * Overridable factory for the unbinder that bind returns.
   */
  protected HolderUnbinder<T> createUnbinder(T target) {
    return new HolderUnbinder<T>(target);
  }

  protected static class HolderUnbinder<T extends SuggestShopListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected HolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      T target = this.target;
      clearFields(target);
      this.target = null;
    }

    /**
     * Must null the same thirteen fields that bind sets, so the holder keeps no views after
     * unbinding.
     */
    protected void clearFields(T target) {
      target.ivShopLogo = null;
      target.shopdetailShopName = null;
      target.tvShopManageMode = null;
      target.tvShopTime = null;
      target.tvShopNotice = null;
      target.tvShopDistance = null;
      target.llShopGoodsShoppart = null;
      target.mgvFavour = null;
      target.llGoodsdetailFavourItem = null;
      target.gvShopGoods = null;
      target.llShopGoodsGoodspart = null;
      target.llHomeSuggestItem = null;
      target.midLine = null;
    }
  }
}
