/*
 * Connects the twelve views of a shop-category row, found by resource id in the given source, to
 * the matching ViewHolder fields. Three of them, the top line and the two bottom lines, are plain
 * View fields and are assigned straight from the lookup. The others are cast to their declared
 * widget types, so a type mismatch in the layout fails here. The returned Unbinder holds the
 * holder and, on its single unbind, nulls all twelve fields that bind filled. createUnbinder is
 * the only place that chooses the Unbinder object.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.MyGridView;
import com.meltarix.android.fydj.R;

/**
 * <p>
 * GENERATED CODE Do not modify!
 * </p>
 */
public class ShopCategoryAdapter$ViewHolder$$ViewBinder<T extends ShopCategoryAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before the first lookup, so it and the assignments share one target; an
    // exception midway leaves earlier fields set and returns nothing.
    ShopCategoryUnbinder<T> unbinder = createUnbinder(target);
    // The field type is View, so the found view is used without castView; any view type at this id
    // is accepted, but the id itself is still required.
    target.topLine = finder.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.ivShopLogo = finder.castView(finder.<View>findRequiredView(source, R.id.iv_shop_logo, "field 'ivShopLogo'"), R.id.iv_shop_logo, "field 'ivShopLogo'");
    target.shopdetailShopName = finder.castView(finder.<View>findRequiredView(source, R.id.shopdetail_shop_name, "field 'shopdetailShopName'"), R.id.shopdetail_shop_name, "field 'shopdetailShopName'");
    target.bottomShortLine = finder.findRequiredView(source, R.id.bottom_short_line, "field 'bottomShortLine'");
    target.bottomLongLine = finder.findRequiredView(source, R.id.bottom_long_line, "field 'bottomLongLine'");
    target.llShopCategoryItem = finder.castView(finder.<View>findRequiredView(source, R.id.ll_shop_category_item, "field 'llShopCategoryItem'"), R.id.ll_shop_category_item, "field 'llShopCategoryItem'");
    target.llGoodsdetailFavourItem = finder.castView(finder.<View>findRequiredView(source, R.id.ll_goodsdetail_favour_item, "field 'llGoodsdetailFavourItem'"), R.id.ll_goodsdetail_favour_item, "field 'llGoodsdetailFavourItem'");
    target.tvShopManageMode = finder.castView(finder.<View>findRequiredView(source, R.id.tv_shop_manage_mode, "field 'tvShopManageMode'"), R.id.tv_shop_manage_mode, "field 'tvShopManageMode'");
    target.tvShopDistance = finder.castView(finder.<View>findRequiredView(source, R.id.tv_shop_distance, "field 'tvShopDistance'"), R.id.tv_shop_distance, "field 'tvShopDistance'");
    target.tvShopTime = finder.castView(finder.<View>findRequiredView(source, R.id.tv_shop_time, "field 'tvShopTime'"), R.id.tv_shop_time, "field 'tvShopTime'");
    target.tvShopNotice = finder.castView(finder.<View>findRequiredView(source, R.id.tv_shop_notice, "field 'tvShopNotice'"), R.id.tv_shop_notice, "field 'tvShopNotice'");
    // mgvFavour must be a MyGridView in the layout, since castView checks the found view against
    // the field's type.
    target.mgvFavour = finder.castView(finder.<View>findRequiredView(source, R.id.mgv_favour, "field 'mgvFavour'"), R.id.mgv_favour, "field 'mgvFavour'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an Unbinder that also clears fields of its own.
   */
  protected ShopCategoryUnbinder<T> createUnbinder(T target) {
    return new ShopCategoryUnbinder<T>(target);
  }

  protected static class ShopCategoryUnbinder<T extends ShopCategoryAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ShopCategoryUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Once unbind has run, target is null and a second call throws, so each binding is released
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must list the same twelve fields that bind assigns, including the three plain View dividers.
     */
    protected void clearFields(T target) {
      target.topLine = null;
      target.ivShopLogo = null;
      target.shopdetailShopName = null;
      target.bottomShortLine = null;
      target.bottomLongLine = null;
      target.llShopCategoryItem = null;
      target.llGoodsdetailFavourItem = null;
      target.tvShopManageMode = null;
      target.tvShopDistance = null;
      target.tvShopTime = null;
      target.tvShopNotice = null;
      target.mgvFavour = null;
    }
  }
}
