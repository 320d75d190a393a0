/*
 * Connects the mall category page's views to its fields. bind looks up three required views by id,
 * casts each into the activity's field, and sends clicks on the preview button to
 * CategoryClickListener. The returned unbinder holds that button, and its unbind nulls the three
 * fields and clears the click listener. createUnbinder is the overridable hook that builds the
 * unbinder.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class SK_GoodsCategoryActivity$$ViewBinder<T extends SK_GoodsCategoryActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) { 
      CategoryActivityUnbinder<T> unbinder = createUnbinder(target); 
      target.goodscategoryTopview = finder.castView((View) finder.findRequiredView(source, R.id.goodscategory_topview, "field 'goodscategoryTopview'"), R.id.goodscategory_topview, "field 'goodscategoryTopview'");
      target.tvFilterName = finder.castView((View) finder.findRequiredView(source, R.id.tv_filter_name, "field 'tvFilterName'"), R.id.tv_filter_name, "field 'tvFilterName'");
      target.lvCategory = finder.castView((View) finder.findRequiredView(source, R.id.lv_category, "field 'lvCategory'"), R.id.lv_category, "field 'lvCategory'");
      // The button is stored on the unbinder, not on the activity, because clearFields needs it
      // later to detach the listener.
      unbinder.previewButton = (android.view.View) finder.findRequiredView(source, R.id.btn_goods_basicinfo_preview, "method 'onClick'"); 
      unbinder.previewButton.setOnClickListener(new CategoryClickListener(this,target)); 
      return unbinder;
    }

    protected CategoryActivityUnbinder<T> createUnbinder(T target) { 
      return new CategoryActivityUnbinder<T>(target);
    }

    protected static class CategoryActivityUnbinder<T extends SK_GoodsCategoryActivity> implements Unbinder { 
      private T target;

      View previewButton;

      protected CategoryActivityUnbinder(T target) { 
        this.target = target;
      }

      @Override
      public final void unbind() { 
        // A second unbind throws, since target is set to null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearFields(target);
        this.target = null;
      }

      protected void clearFields(T target) { 
        target.goodscategoryTopview = null;
        target.tvFilterName = null;
        target.lvCategory = null;

        previewButton.setOnClickListener(null);
      }
    }
}
