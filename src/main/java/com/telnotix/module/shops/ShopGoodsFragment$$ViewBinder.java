/*
 * Binds the five view fields of ShopGoodsFragment from a layout source through ButterKnife's
 * Finder and returns an Unbinder that later sets those same fields to null. bind has to run before
 * the fragment uses any of the fields, and unbind can run only once for each bind.
 */
package com.telnotix.module.shops;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.ErrorView;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.meltarix.android.fydj.R;

public class ShopGoodsFragment$$ViewBinder<T extends com.telnotix.module.shops.ShopGoodsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it holds the target from the start;
    // createUnbinder is protected, so a subclass can supply its own unbinder type.
    ShopGoodsFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, so every id used here must
    // exist in the inflated layout; the string only names the field in that failure message.
    view = finder.findRequiredView(source, R.id.right_goods_list_new, "field 'xlvGoods'");
    // castView converts the found view to the field's declared type, here XListView; a view of
    // another type makes the cast fail.
    target.xlvGoods = finder.castView(view, R.id.right_goods_list_new, "field 'xlvGoods'");
    view = finder.findRequiredView(source, R.id.category_name, "field 'category_name'");
    target.category_name = finder.castView(view, R.id.category_name, "field 'category_name'");
    view = finder.findRequiredView(source, R.id.category_name_goodsnumber, "field 'category_name_goodsnumber'");
    target.category_name_goodsnumber = finder.castView(view, R.id.category_name_goodsnumber, "field 'category_name_goodsnumber'");
    view = finder.findRequiredView(source, R.id.left_category_list_new, "field 'category_listView'");
    target.category_listView = finder.castView(view, R.id.left_category_list_new, "field 'category_listView'");
    // The view with id null_pager fills the field null_result, an ErrorView.
    view = finder.findRequiredView(source, R.id.null_pager, "field 'null_result'");
    target.null_result = finder.castView(view, R.id.null_pager, "field 'null_result'");
    return unbinder;
  }

  protected ShopGoodsFragmentUnbinder<T> createUnbinder(T target) {
    return new ShopGoodsFragmentUnbinder<T>(target);
  }

  protected static class ShopGoodsFragmentUnbinder<T extends com.telnotix.module.shops.ShopGoodsFragment> implements Unbinder {
    private T target;

    protected ShopGoodsFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws, so each bind pairs with exactly one
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      // Dropping the reference after clearing lets the fragment be collected, and it is what arms
      // the guard above.
      target = null;
    }

    /**
     * Sets the same five fields that bind filled back to null; a newly bound field needs a line
     * both here and in bind.
     */
    protected void clearBindings(T target) {
      target.xlvGoods = null;
      target.category_name = null;
      target.category_name_goodsnumber = null;
      target.category_listView = null;
      target.null_result = null;
    }
  }
}
