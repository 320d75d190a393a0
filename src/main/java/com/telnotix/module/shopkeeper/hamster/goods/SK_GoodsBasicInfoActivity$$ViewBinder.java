/*
 * Binds SK_GoodsBasicInfoActivity's top bar, name, price and stock fields and its preview image,
 * and attaches click listeners to the preview image and the preview button. The button gets only a
 * listener, no field. Any missing required view fails with the quoted field or method description.
 * The returned unbinder nulls the fields, removes both listeners and can be used once.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class SK_GoodsBasicInfoActivity$$ViewBinder<T extends SK_GoodsBasicInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    GoodsBasicInfoUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.goodsbasicinfoTopview = finder.castView(view = finder.findRequiredView(source, R.id.goodsbasicinfo_topview, "field 'goodsbasicinfoTopview'"), R.id.goodsbasicinfo_topview, "field 'goodsbasicinfoTopview'");
    target.etGoodsBasicinfoName = finder.castView(view = finder.findRequiredView(source, R.id.et_goods_basicinfo_name, "field 'etGoodsBasicinfoName'"), R.id.et_goods_basicinfo_name, "field 'etGoodsBasicinfoName'");
    // This view is looked up once and used three ways: it is kept on the unbinder, cast into the
    // target field and given a listener, so the listener can be removed on unbind.
    view = finder.findRequiredView(source, R.id.iv_goods_preview_main, "field 'ivGoodsPreviewMain' and method 'onClick'");
    unbinder.imagePreviewView = view;
    target.ivGoodsPreviewMain = finder.castView(view, R.id.iv_goods_preview_main, "field 'ivGoodsPreviewMain'");
    view.setOnClickListener(new BasicInfoFirstClickListener(this,target));
    target.etGoodsBasicinfoPrice = finder.castView(view = finder.findRequiredView(source, R.id.et_goods_basicinfo_price, "field 'etGoodsBasicinfoPrice'"), R.id.et_goods_basicinfo_price, "field 'etGoodsBasicinfoPrice'");
    target.etGoodsBasicinfoStock = finder.castView(view = finder.findRequiredView(source, R.id.et_goods_basicinfo_stock, "field 'etGoodsBasicinfoStock'"), R.id.et_goods_basicinfo_stock, "field 'etGoodsBasicinfoStock'");
    view = finder.findRequiredView(source, R.id.btn_goods_basicinfo_preview, "method 'onClick'");
    unbinder.previewButtonView = view;
    view.setOnClickListener(new BasicInfoSecondClickListener(this,target));
    return unbinder;
  }

  protected GoodsBasicInfoUnbinder<T> createUnbinder(T target) {
    return new GoodsBasicInfoUnbinder<T>(target);
  }

  protected static class GoodsBasicInfoUnbinder<T extends SK_GoodsBasicInfoActivity> implements Unbinder {
    private T target;

    /**
     * The two clickable views are kept here because clearing their listeners needs the views after
     * the target's fields are gone; the button has no field on the target at all.
     */
    View imagePreviewView;

    View previewButtonView;

    protected GoodsBasicInfoUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target is nulled after the first.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.goodsbasicinfoTopview = null;
      target.etGoodsBasicinfoName = null;

      imagePreviewView.setOnClickListener(null);
      target.ivGoodsPreviewMain = null;

      target.etGoodsBasicinfoPrice = null;
      target.etGoodsBasicinfoStock = null;

      previewButtonView.setOnClickListener(null);
    }
  }
}
