/*
 * Binds the views of one goods row in the shop detail list into a
 * ShopDetailGoodsAdapter.ViewHolder and returns an unbinder that nulls them again. bind looks up
 * each id in source through the finder, casts it to the field's type and stores it on the target.
 * The returned ViewUnbinder holds that same target until unbind clears every field set here, so
 * the two lists of fields must stay in step.
 */
package com.telnotix.module.shops.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class ShopDetailGoodsAdapter$ViewHolder$$ViewBinder<T extends ShopDetailGoodsAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is absent from source, so every listed view must
   * exist in the row layout. The quoted field text only labels that failure. goods_item and
   * bottom_line are stored without castView because their fields are plain View.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.goods_item, "field 'goods_item'");
    target.goods_item = view;
    view = finder.findRequiredView(source, R.id.goods_image, "field 'goods_image'");
    target.goods_image = finder.castView(view, R.id.goods_image, "field 'goods_image'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goods_price'");
    target.goods_price = finder.castView(view, R.id.goods_price, "field 'goods_price'");
    view = finder.findRequiredView(source, R.id.goods_edit_delete, "field 'goods_edit_delete'");
    target.goods_edit_delete = finder.castView(view, R.id.goods_edit_delete, "field 'goods_edit_delete'");
    view = finder.findRequiredView(source, R.id.goods_edit_add, "field 'goods_edit_add'");
    target.goods_edit_add = finder.castView(view, R.id.goods_edit_add, "field 'goods_edit_add'");
    view = finder.findRequiredView(source, R.id.goods_number, "field 'goods_number'");
    target.goods_number = finder.castView(view, R.id.goods_number, "field 'goods_number'");
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    target.bottom_line = view;
    view = finder.findRequiredView(source, R.id.fl_choose_normal, "field 'fl_choose_normal'");
    target.fl_choose_normal = finder.castView(view, R.id.fl_choose_normal, "field 'fl_choose_normal'");
    view = finder.findRequiredView(source, R.id.fl_choose_attr, "field 'fl_choose_attr'");
    target.fl_choose_attr = finder.castView(view, R.id.fl_choose_attr, "field 'fl_choose_attr'");
    view = finder.findRequiredView(source, R.id.goods_number2, "field 'goods_number2'");
    target.goods_number2 = finder.castView(view, R.id.goods_number2, "field 'goods_number2'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return a different ViewUnbinder for the same target.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends ShopDetailGoodsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target already null and throws, so each binding can be cleared only
     * once.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.goods_item = null;
      target.goods_image = null;
      target.name = null;
      target.goods_price = null;
      target.goods_edit_delete = null;
      target.goods_edit_add = null;
      target.goods_number = null;
      target.bottom_line = null;
      target.fl_choose_normal = null;
      target.fl_choose_attr = null;
      target.goods_number2 = null;
    }
  }
}
