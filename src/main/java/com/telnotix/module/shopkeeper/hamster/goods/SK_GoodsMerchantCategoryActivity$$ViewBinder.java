/*
 * Wires the merchant category page's top bar, filter text and list into its fields by id, each
 * view being required. It routes the preview button's clicks to MerchantCategoryClickListener2.
 * bind hands back an unbinder that keeps the button, and unbinding nulls the three fields and
 * detaches the listener. createUnbinder can be overridden to supply a different unbinder.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class SK_GoodsMerchantCategoryActivity$$ViewBinder<T extends SK_GoodsMerchantCategoryActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) { 
      MerchantCategoryActivityUnbinder<T> unbinder = createUnbinder(target); 
      target.goodscategoryTopview = finder.castView((View) finder.findRequiredView(source, R.id.goodscategory_topview, "field 'goodscategoryTopview'"), R.id.goodscategory_topview, "field 'goodscategoryTopview'");
      target.tvFilterName = finder.castView((View) finder.findRequiredView(source, R.id.tv_filter_name, "field 'tvFilterName'"), R.id.tv_filter_name, "field 'tvFilterName'");
      target.lvCategory = finder.castView((View) finder.findRequiredView(source, R.id.lv_category, "field 'lvCategory'"), R.id.lv_category, "field 'lvCategory'");
      // Kept on the unbinder so that clearFields can remove its click listener; the activity has
      // no field for it.
      unbinder.previewButton = (android.view.View) finder.findRequiredView(source, R.id.btn_goods_basicinfo_preview, "method 'onClick'"); 
      unbinder.previewButton.setOnClickListener(new MerchantCategoryClickListener2(this,target)); 
      return unbinder;
    }

    protected MerchantCategoryActivityUnbinder<T> createUnbinder(T target) { 
      return new MerchantCategoryActivityUnbinder<T>(target);
    }

    protected static class MerchantCategoryActivityUnbinder<T extends SK_GoodsMerchantCategoryActivity> implements Unbinder { 
      private T target;

      View previewButton;

      protected MerchantCategoryActivityUnbinder(T target) { 
        this.target = target;
      }

      @Override
      public final void unbind() { 
        // The target is nulled after the first unbind, so calling unbind again raises this
        // exception.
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
