/*
 * Binds the category edit screen's views by resource id into the activity's fields and wires
 * clicks for four views: the main image, the save button, the parent row and the goods row. bind
 * fills the fields, keeps those four views in the returned unbinder and gives each one a listener
 * built from this binder and the target. The unbinder works once: it detaches the four listeners
 * and nulls every bound field, and a second call throws.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class SK_CategoryAddActivity$$ViewBinder<T extends SK_CategoryAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so each clickable view can be stored in it as soon as it is found;
    // findRequiredView throws when an id is absent, so all four stored views are set once bind
    // returns.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    target.goodscategoryTopview = finder.castView(finder.findRequiredView(source, R.id.goodscategory_topview, "field 'goodscategoryTopview'"), R.id.goodscategory_topview, "field 'goodscategoryTopview'");
    target.etCategoryName = finder.castView(finder.findRequiredView(source, R.id.et_category_name, "field 'etCategoryName'"), R.id.et_category_name, "field 'etCategoryName'");
    View view;
    // The main image is both a bound field and a click source, so the same view is cast into the
    // field, kept for the unbinder and given a listener.
    view = finder.findRequiredView(source, R.id.iv_category_main, "field 'ivCategoryMain' and method 'onClick'");
    target.ivCategoryMain = finder.castView(view, R.id.iv_category_main, "field 'ivCategoryMain'");
    unbinder.imageView = view;
    view.setOnClickListener(
      new AddActivityClickListener1(this, target));
    target.tvCategoryParent = finder.castView(finder.findRequiredView(source, R.id.tv_category_parent, "field 'tvCategoryParent'"), R.id.tv_category_parent, "field 'tvCategoryParent'");
    target.tvCategoryGoodsNum = finder.castView(finder.findRequiredView(source, R.id.tv_category_goods_num, "field 'tvCategoryGoodsNum'"), R.id.tv_category_goods_num, "field 'tvCategoryGoodsNum'");
    target.llCategoryGoodsPart = finder.castView(finder.findRequiredView(source, R.id.ll_category_goods_part, "field 'llCategoryGoodsPart'"), R.id.ll_category_goods_part, "field 'llCategoryGoodsPart'");
    target.tvCategoryParentTitle = finder.castView(finder.findRequiredView(source, R.id.tv_category_parent_title, "field 'tvCategoryParentTitle'"), R.id.tv_category_parent_title, "field 'tvCategoryParentTitle'");
    target.cbCategorySetParentTop = finder.castView(finder.findRequiredView(source, R.id.cb_category_set_parent_top, "field 'cbCategorySetParentTop'"), R.id.cb_category_set_parent_top, "field 'cbCategorySetParentTop'");
    // The save, parent and goods views are click-only: no field of the target holds them, so the
    // unbinder's copy is the reference used to detach their listeners.
    view = finder.findRequiredView(source, R.id.btn_category_save, "method 'onClick'");
    unbinder.saveView = view;
    view.setOnClickListener(
      new AddActivityClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.ll_category_parent, "method 'onClick'");
    unbinder.parentView = view;
    view.setOnClickListener(
      new AddActivityClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.ll_category_goods, "method 'onClick'");
    unbinder.goodsView = view;
    view.setOnClickListener(
      new AddActivityClickListener4(this, target));
    return unbinder;
  }

  /**
   * Overridable hook so a subclass can return its own unbinder; the default wraps the target as
   * given.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends SK_CategoryAddActivity> implements Unbinder {
    private T target;

    View imageView;

    View saveView;

    View parentView;

    View goodsView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after clearing, so a second call fails the null check and throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Nulls the eight fields bind set and detaches the four listeners that hold the target.
     */
    protected void clearViews(T target) {
      target.goodscategoryTopview = null;
      target.etCategoryName = null;
      imageView.setOnClickListener(null);
      target.ivCategoryMain = null;
      target.tvCategoryParent = null;
      target.tvCategoryGoodsNum = null;
      target.llCategoryGoodsPart = null;
      target.tvCategoryParentTitle = null;
      target.cbCategorySetParentTop = null;
      saveView.setOnClickListener(null);
      parentView.setOnClickListener(null);
      goodsView.setOnClickListener(null);
    }
  }
}
