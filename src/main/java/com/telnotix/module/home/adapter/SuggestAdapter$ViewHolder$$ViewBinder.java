/*
 * Fills a SuggestAdapter.ViewHolder with the views of a two-column suggestion row: six per column
 * and one container wrapping both. Each view is found by resource id in the source and cast to its
 * field's type. The returned Unbinder nulls all of those fields once. The holder's fields can only
 * be used after bind has returned.
 */
package com.telnotix.module.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.SelectableRoundedImageView;
import com.meltarix.android.fydj.R;

public class SuggestAdapter$ViewHolder$$ViewBinder<T extends SuggestAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned when every required view
    // was found.
    SuggestViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // castView converts to the field's SelectableRoundedImageView type, so the view with this id
    // must be of that class or the cast fails with an error naming the field.
    target.suggestGoodImgLeft = finder.castView(finder.findRequiredView(source, R.id.suggest_good_img_left, "field 'suggestGoodImgLeft'"), R.id.suggest_good_img_left, "field 'suggestGoodImgLeft'");
    target.llSuggestGoodImgLeft = finder.castView(finder.findRequiredView(source, R.id.ll_suggest_good_img_left, "field 'llSuggestGoodImgLeft'"), R.id.ll_suggest_good_img_left, "field 'llSuggestGoodImgLeft'");
    target.suggestShopNameLeft = finder.castView(finder.findRequiredView(source, R.id.suggest_shop_name_left, "field 'suggestShopNameLeft'"), R.id.suggest_shop_name_left, "field 'suggestShopNameLeft'");
    target.suggestGoodNameLeft = finder.castView(finder.findRequiredView(source, R.id.suggest_good_name_left, "field 'suggestGoodNameLeft'"), R.id.suggest_good_name_left, "field 'suggestGoodNameLeft'");
    target.suggestGoodPriceLeft = finder.castView(finder.findRequiredView(source, R.id.suggest_good_price_left, "field 'suggestGoodPriceLeft'"), R.id.suggest_good_price_left, "field 'suggestGoodPriceLeft'");
    target.llSuggestItemLeft = finder.castView(finder.findRequiredView(source, R.id.ll_suggest_item_left, "field 'llSuggestItemLeft'"), R.id.ll_suggest_item_left, "field 'llSuggestItemLeft'");
    // The right column mirrors the left one, each id differing only by its _right suffix.
    target.suggestGoodImgRight = finder.castView(finder.findRequiredView(source, R.id.suggest_good_img_right, "field 'suggestGoodImgRight'"), R.id.suggest_good_img_right, "field 'suggestGoodImgRight'");
    target.llSuggestGoodImgRight = finder.castView(finder.findRequiredView(source, R.id.ll_suggest_good_img_right, "field 'llSuggestGoodImgRight'"), R.id.ll_suggest_good_img_right, "field 'llSuggestGoodImgRight'");
    target.suggestShopNameRight = finder.castView(finder.findRequiredView(source, R.id.suggest_shop_name_right, "field 'suggestShopNameRight'"), R.id.suggest_shop_name_right, "field 'suggestShopNameRight'");
    target.suggestGoodNameRight = finder.castView(finder.findRequiredView(source, R.id.suggest_good_name_right, "field 'suggestGoodNameRight'"), R.id.suggest_good_name_right, "field 'suggestGoodNameRight'");
    target.suggestGoodPriceRight = finder.castView(finder.findRequiredView(source, R.id.suggest_good_price_right, "field 'suggestGoodPriceRight'"), R.id.suggest_good_price_right, "field 'suggestGoodPriceRight'");
    target.llSuggestItemRight = finder.castView(finder.findRequiredView(source, R.id.ll_suggest_item_right, "field 'llSuggestItemRight'"), R.id.ll_suggest_item_right, "field 'llSuggestItemRight'");
    // llBothItem wraps both columns; SuggestAdapter collapses it as a whole when a row has no left
    // goods.
    target.llBothItem = finder.castView(finder.findRequiredView(source, R.id.ll_both_item, "field 'llBothItem'"), R.id.ll_both_item, "field 'llBothItem'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass can return an unbinder that clears extra fields.
   */
  protected SuggestViewHolderUnbinder<T> createUnbinder(T target) {
    return new SuggestViewHolderUnbinder<>(target);
  }

  protected static class SuggestViewHolderUnbinder<T extends SuggestAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected SuggestViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Clearing sets target to null, so calling unbind twice throws here rather than clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must null exactly the thirteen fields bind assigns; a field left out would keep its view
     * reachable after unbind.
     */
    protected void clearFields(T target) {
      target.suggestGoodImgLeft = null;
      target.llSuggestGoodImgLeft = null;
      target.suggestShopNameLeft = null;
      target.suggestGoodNameLeft = null;
      target.suggestGoodPriceLeft = null;
      target.llSuggestItemLeft = null;
      target.suggestGoodImgRight = null;
      target.llSuggestGoodImgRight = null;
      target.suggestShopNameRight = null;
      target.suggestGoodNameRight = null;
      target.suggestGoodPriceRight = null;
      target.llSuggestItemRight = null;
      target.llBothItem = null;
    }
  }
}
