/*
 * Looks up the three required views of the move-to screen, casts them and stores them on the
 * activity, without attaching any click listeners. The returned unbinder nulls those three fields
 * on its first unbind and throws if called again.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class SK_CategoryMoveToActivity$$ViewBinder<T extends SK_CategoryMoveToActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // This unbinder records no views, because none of the bound views gets a listener here.
    CategoryActivityUnbinder<T> unbinder = createUnbinder(target);
    target.goodscategoryTopview = (TelnoTixTopView) finder.castView((View) finder.findRequiredView(source, R.id.goodscategory_topview, "field 'goodscategoryTopview'"), R.id.goodscategory_topview, "field 'goodscategoryTopview'");
    target.tvFilterName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filter_name, "field 'tvFilterName'"), R.id.tv_filter_name, "field 'tvFilterName'");
    target.lvCategory = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_category, "field 'lvCategory'"), R.id.lv_category, "field 'lvCategory'");
    return unbinder;
  }

  protected CategoryActivityUnbinder<T> createUnbinder(T target) {
    return new CategoryActivityUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind, and uses it to null the three view fields.
   */
  protected static class CategoryActivityUnbinder<T extends SK_CategoryMoveToActivity> implements Unbinder {
    private T target;

    protected CategoryActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder has already cleared its fields, so a second call is
      // rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.goodscategoryTopview = null;
      target.tvFilterName = null;
      target.lvCategory = null;
    }
  }
}
