/*
 * Assigns the five views of a seller-discount row, looked up by resource id in the given source,
 * to the matching ViewHolder fields. It returns an Unbinder that later nulls those same fields.
 * Each lookup goes through the Finder, which fails if an id is missing from the layout or if the
 * view found is not of the field's declared type. createUnbinder is the one point that decides
 * which Unbinder object comes back. That Unbinder keeps the holder until its single unbind call.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.CircleImage;
import com.meltarix.android.fydj.R;

/**
 * <p>
 * GENERATED CODE Do not modify!
 * </p>
 */
public class SellerDiscountAdapter$ViewHolder$$ViewBinder<T extends SellerDiscountAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any field is set, so it holds the same target that the
    // assignments below fill in; if a lookup throws partway through, no unbinder is returned.
    SellerDiscountUnbinder<T> unbinder = createUnbinder(target);
    target.ivShopLogo = finder.castView(finder.<View>findRequiredView(source, R.id.iv_shop_logo, "field 'ivShopLogo'"), R.id.iv_shop_logo, "field 'ivShopLogo'");
    target.tvShopName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'");
    target.tvDiscountName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_discount_name, "field 'tvDiscountName'"), R.id.tv_discount_name, "field 'tvDiscountName'");
    target.ivFillLine = finder.castView(finder.<View>findRequiredView(source, R.id.iv_fill_line, "field 'ivFillLine'"), R.id.iv_fill_line, "field 'ivFillLine'");
    target.tvEnterShop = finder.castView(finder.<View>findRequiredView(source, R.id.tv_enter_shop, "field 'tvEnterShop'"), R.id.tv_enter_shop, "field 'tvEnterShop'");
    return unbinder;
  }

  /**
   * Being protected, this is the point a subclass would override to return an Unbinder whose
   * clearFields nulls further fields.
   */
  protected SellerDiscountUnbinder<T> createUnbinder(T target) {
    return new SellerDiscountUnbinder<T>(target);
  }

  protected static class SellerDiscountUnbinder<T extends SellerDiscountAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected SellerDiscountUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After the first unbind, target is null, so a second call throws instead of clearing again;
      // each binding can be cleared exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls exactly the five fields that bind assigned, so the holder drops its references to the
     * row's views.
     */
    protected void clearFields(T target) {
      target.ivShopLogo = null;
      target.tvShopName = null;
      target.tvDiscountName = null;
      target.ivFillLine = null;
      target.tvEnterShop = null;
    }
  }
}
