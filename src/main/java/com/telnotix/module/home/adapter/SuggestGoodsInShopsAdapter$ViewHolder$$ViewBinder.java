/*
 * Binds the two views of a SuggestGoodsInShopsAdapter.ViewHolder, the goods image and the price
 * text, by resource id into the holder. It then returns an Unbinder that nulls both fields once.
 */
package com.telnotix.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class SuggestGoodsInShopsAdapter$ViewHolder$$ViewBinder<T extends SuggestGoodsInShopsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ShopGoodsViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the row holds no view with this id, naming the field in the
    // error.
    target.ivGoodsImage = finder.castView(finder.findRequiredView(source, R.id.iv_goods_image, "field 'ivGoodsImage'"), R.id.iv_goods_image, "field 'ivGoodsImage'");
    target.tvGoodsPrice = finder.castView(finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'"), R.id.tv_goods_price, "field 'tvGoodsPrice'");
    return unbinder;
  }

  protected ShopGoodsViewHolderUnbinder<T> createUnbinder(T target) {
    return new ShopGoodsViewHolderUnbinder<>(target);
  }

  protected static class ShopGoodsViewHolderUnbinder<T extends SuggestGoodsInShopsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ShopGoodsViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is cleared after the first call, so a repeated unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Has to cover the same fields that bind assigns.
     */
    protected void clearFields(T target) {
      target.ivGoodsImage = null;
      target.tvGoodsPrice = null;
    }
  }
}
