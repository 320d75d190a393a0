/*
 * Binds the views of one two-item row of the shop goods grid into a ShopGoodsAdapter.ViewHolder
 * and returns an unbinder that nulls them. bind fetches every id from source with the finder,
 * casts it to the field type and stores it. The left and right halves each get an image, its
 * frame, name, price, cart icon, chosen mark and item container, plus the top spacer and the
 * wrapper around both. The ViewUnbinder keeps the target until unbind, and clearViews nulls
 * exactly the fields bind set, so adding a view means editing both lists.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.SelectableRoundedImageView;
import com.meltarix.android.fydj.R;

public class ShopGoodsAdapter$ViewHolder$$ViewBinder<T extends ShopGoodsAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout missing any of these ids makes binding fail, with
   * the quoted field name identifying which one. goodsItemTop stays a plain View and needs no
   * cast.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.goods_item_top, "field 'goodsItemTop'");
    target.goodsItemTop = view;
    view = finder.findRequiredView(source, R.id.sriv_good_img_left, "field 'srivGoodImgLeft'");
    target.srivGoodImgLeft = finder.castView(view, R.id.sriv_good_img_left, "field 'srivGoodImgLeft'");
    view = finder.findRequiredView(source, R.id.ll_good_img_left, "field 'llGoodImgLeft'");
    target.llGoodImgLeft = finder.castView(view, R.id.ll_good_img_left, "field 'llGoodImgLeft'");
    view = finder.findRequiredView(source, R.id.tv_good_name_left, "field 'tvGoodNameLeft'");
    target.tvGoodNameLeft = finder.castView(view, R.id.tv_good_name_left, "field 'tvGoodNameLeft'");
    view = finder.findRequiredView(source, R.id.tv_good_price_left, "field 'tvGoodPriceLeft'");
    target.tvGoodPriceLeft = finder.castView(view, R.id.tv_good_price_left, "field 'tvGoodPriceLeft'");
    view = finder.findRequiredView(source, R.id.iv_shopping_car_left, "field 'ivShoppingCarLeft'");
    target.ivShoppingCarLeft = finder.castView(view, R.id.iv_shopping_car_left, "field 'ivShoppingCarLeft'");
    view = finder.findRequiredView(source, R.id.iv_left_choose, "field 'ivLeftChoose'");
    target.ivLeftChoose = finder.castView(view, R.id.iv_left_choose, "field 'ivLeftChoose'");
    view = finder.findRequiredView(source, R.id.ll_item_left, "field 'llItemLeft'");
    target.llItemLeft = finder.castView(view, R.id.ll_item_left, "field 'llItemLeft'");
    view = finder.findRequiredView(source, R.id.sriv_good_img_right, "field 'srivGoodImgRight'");
    target.srivGoodImgRight = finder.castView(view, R.id.sriv_good_img_right, "field 'srivGoodImgRight'");
    view = finder.findRequiredView(source, R.id.ll_good_img_right, "field 'llGoodImgRight'");
    target.llGoodImgRight = finder.castView(view, R.id.ll_good_img_right, "field 'llGoodImgRight'");
    view = finder.findRequiredView(source, R.id.tv_good_name_right, "field 'tvGoodNameRight'");
    target.tvGoodNameRight = finder.castView(view, R.id.tv_good_name_right, "field 'tvGoodNameRight'");
    view = finder.findRequiredView(source, R.id.tv_good_price_right, "field 'tvGoodPriceRight'");
    target.tvGoodPriceRight = finder.castView(view, R.id.tv_good_price_right, "field 'tvGoodPriceRight'");
    view = finder.findRequiredView(source, R.id.iv_shopping_car_right, "field 'ivShoppingCarRight'");
    target.ivShoppingCarRight = finder.castView(view, R.id.iv_shopping_car_right, "field 'ivShoppingCarRight'");
    view = finder.findRequiredView(source, R.id.iv_right_choose, "field 'ivRightChoose'");
    target.ivRightChoose = finder.castView(view, R.id.iv_right_choose, "field 'ivRightChoose'");
    view = finder.findRequiredView(source, R.id.ll_item_right, "field 'llItemRight'");
    target.llItemRight = finder.castView(view, R.id.ll_item_right, "field 'llItemRight'");
    view = finder.findRequiredView(source, R.id.ll_both_item, "field 'llBothItem'");
    target.llBothItem = finder.castView(view, R.id.ll_both_item, "field 'llBothItem'");
    return unbinder;
  }

  /**
   * Protected hook that a subclass can override to return a different unbinder for the same
   * target.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends ShopGoodsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throws on a second call because target is already null, so the same binding cannot be
     * cleared twice. The field is nulled after clearViews so the unbinder no longer holds the
     * holder.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Sets every view field of the holder back to null, in the same order bind assigned them.
     */
    protected void clearViews(T target) {
      target.goodsItemTop = null;
      target.srivGoodImgLeft = null;
      target.llGoodImgLeft = null;
      target.tvGoodNameLeft = null;
      target.tvGoodPriceLeft = null;
      target.ivShoppingCarLeft = null;
      target.ivLeftChoose = null;
      target.llItemLeft = null;
      target.srivGoodImgRight = null;
      target.llGoodImgRight = null;
      target.tvGoodNameRight = null;
      target.tvGoodPriceRight = null;
      target.ivShoppingCarRight = null;
      target.ivRightChoose = null;
      target.llItemRight = null;
      target.llBothItem = null;
    }
  }
}
