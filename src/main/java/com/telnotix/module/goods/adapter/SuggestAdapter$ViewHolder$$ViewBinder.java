/*
 * Binds the sixteen view fields of SuggestAdapter.ViewHolder to views found by id in a source, and
 * returns an Unbinder that later sets the same fields to null. Each lookup goes through
 * ButterKnife's Finder. findRequiredView fetches the view for an id and carries a field
 * description for its error report when the view is absent. castView then converts the view to the
 * field's declared type. The unbinder keeps the target until unbind clears all sixteen fields and
 * drops its reference, so a second unbind throws IllegalStateException.
 */
package com.telnotix.module.goods.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.SelectableRoundedImageView;
import com.meltarix.android.fydj.R;

/**
 * The type bound admits ViewHolder or any subclass of it.
 */
public class SuggestAdapter$ViewHolder$$ViewBinder<T extends SuggestAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Writes the target's fields directly, which works because they are package-private and this
   * class shares their package.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the target; the bind method returns it once every
    // field is set.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The seven left-half views are looked up first: image, image box, shop name, goods name,
    // price, manage-mode badge and item layout.
    view = finder.findRequiredView(source, R.id.suggest_good_img_left, "field 'suggestGoodImgLeft'");
    target.suggestGoodImgLeft = finder.castView(view, R.id.suggest_good_img_left, "field 'suggestGoodImgLeft'");
    view = finder.findRequiredView(source, R.id.ll_suggest_good_img_left, "field 'llSuggestGoodImgLeft'");
    target.llSuggestGoodImgLeft = finder.castView(view, R.id.ll_suggest_good_img_left, "field 'llSuggestGoodImgLeft'");
    view = finder.findRequiredView(source, R.id.suggest_shop_name_left, "field 'suggestShopNameLeft'");
    target.suggestShopNameLeft = finder.castView(view, R.id.suggest_shop_name_left, "field 'suggestShopNameLeft'");
    view = finder.findRequiredView(source, R.id.suggest_good_name_left, "field 'suggestGoodNameLeft'");
    target.suggestGoodNameLeft = finder.castView(view, R.id.suggest_good_name_left, "field 'suggestGoodNameLeft'");
    view = finder.findRequiredView(source, R.id.suggest_good_price_left, "field 'suggestGoodPriceLeft'");
    target.suggestGoodPriceLeft = finder.castView(view, R.id.suggest_good_price_left, "field 'suggestGoodPriceLeft'");
    view = finder.findRequiredView(source, R.id.tv_shop_manage_mode_left, "field 'tvShopManageModeLeft'");
    target.tvShopManageModeLeft = finder.castView(view, R.id.tv_shop_manage_mode_left, "field 'tvShopManageModeLeft'");
    view = finder.findRequiredView(source, R.id.ll_suggest_item_left, "field 'llSuggestItemLeft'");
    target.llSuggestItemLeft = finder.castView(view, R.id.ll_suggest_item_left, "field 'llSuggestItemLeft'");
    // The right half repeats the same seven lookups in the same order.
    view = finder.findRequiredView(source, R.id.suggest_good_img_right, "field 'suggestGoodImgRight'");
    target.suggestGoodImgRight = finder.castView(view, R.id.suggest_good_img_right, "field 'suggestGoodImgRight'");
    view = finder.findRequiredView(source, R.id.ll_suggest_good_img_right, "field 'llSuggestGoodImgRight'");
    target.llSuggestGoodImgRight = finder.castView(view, R.id.ll_suggest_good_img_right, "field 'llSuggestGoodImgRight'");
    view = finder.findRequiredView(source, R.id.suggest_shop_name_right, "field 'suggestShopNameRight'");
    target.suggestShopNameRight = finder.castView(view, R.id.suggest_shop_name_right, "field 'suggestShopNameRight'");
    view = finder.findRequiredView(source, R.id.suggest_good_name_right, "field 'suggestGoodNameRight'");
    target.suggestGoodNameRight = finder.castView(view, R.id.suggest_good_name_right, "field 'suggestGoodNameRight'");
    view = finder.findRequiredView(source, R.id.suggest_good_price_right, "field 'suggestGoodPriceRight'");
    target.suggestGoodPriceRight = finder.castView(view, R.id.suggest_good_price_right, "field 'suggestGoodPriceRight'");
    view = finder.findRequiredView(source, R.id.tv_shop_manage_mode_right, "field 'tvShopManageModeRight'");
    target.tvShopManageModeRight = finder.castView(view, R.id.tv_shop_manage_mode_right, "field 'tvShopManageModeRight'");
    view = finder.findRequiredView(source, R.id.ll_suggest_item_right, "field 'llSuggestItemRight'");
    target.llSuggestItemRight = finder.castView(view, R.id.ll_suggest_item_right, "field 'llSuggestItemRight'");
    // The container for both halves, which the adapter hides when a row has no left item.
    view = finder.findRequiredView(source, R.id.ll_both_item, "field 'llBothItem'");
    target.llBothItem = finder.castView(view, R.id.ll_both_item, "field 'llBothItem'");
    view = finder.findRequiredView(source, R.id.goods_item_top, "field 'goodsItemTop'");
    // Declared as a plain View, so it is assigned without castView.
    target.goodsItemTop = view;
    return unbinder;
  }

  /** Creates a unbinder. */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }

  /**
   * Static, so it holds no reference to the binder, only to the target.
   */
  protected static class ViewHolderUnbinder<T extends SuggestAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is set to null after the first unbind, so a repeat call throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /** Performs field clearing previously bound with the target object. */
    protected void clearFields(T target) {
      target.suggestGoodImgLeft = null;
      target.llSuggestGoodImgLeft = null;
      target.suggestShopNameLeft = null;
      target.suggestGoodNameLeft = null;
      target.suggestGoodPriceLeft = null;
      target.tvShopManageModeLeft = null;
      target.llSuggestItemLeft = null;
      target.suggestGoodImgRight = null;
      target.llSuggestGoodImgRight = null;
      target.suggestShopNameRight = null;
      target.suggestGoodNameRight = null;
      target.suggestGoodPriceRight = null;
      target.tvShopManageModeRight = null;
      target.llSuggestItemRight = null;
      target.llBothItem = null;
      target.goodsItemTop = null;
    }
  }
}
