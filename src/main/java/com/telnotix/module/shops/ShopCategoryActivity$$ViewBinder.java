/*
 * Binds ShopCategoryActivity's title bar, list and empty view by id into its fields, and returns
 * an unbinder that nulls them again. No listeners are installed, so the unbinder keeps only the
 * target reference, which it clears after the first unbind.
 */
package com.telnotix.module.shops;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.meltarix.android.fydj.R;

public class ShopCategoryActivity$$ViewBinder<T extends ShopCategoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ShopCategoryUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a layout lacking one of these ids fails during bind instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.shop_category_topview, "field 'shopCategoryTopview'");
    target.shopCategoryTopview = finder.castView(view, R.id.shop_category_topview, "field 'shopCategoryTopview'");
    target.xlvShopCategory = finder.castView(finder.findRequiredView(source, R.id.xlv_shop_category, "field 'xlvShopCategory'"), R.id.xlv_shop_category, "field 'xlvShopCategory'");
    target.nullPager = finder.castView(finder.findRequiredView(source, R.id.null_pager, "field 'nullPager'"), R.id.null_pager, "field 'nullPager'");
    return unbinder;
  }

  protected ShopCategoryUnbinder<T> createUnbinder(T target) {
    return new ShopCategoryUnbinder<>(target);
  }

  protected static class ShopCategoryUnbinder<T extends ShopCategoryActivity> implements Unbinder {
    private T target;

    protected ShopCategoryUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Overridable hook, run before the target reference is dropped.
     */
    protected void unbindViews(T target) {
      target.shopCategoryTopview = null;
      target.xlvShopCategory = null;
      target.nullPager = null;
    }
  }
}
