/*
 * ButterKnife binder for NewGoodsAdapter.ViewHolder that fills its photo, name, price and
 * container fields. bind finds each view by id in the goods item, casts it to its field type and
 * assigns it, then returns the unbinder from createUnbinder. A missing id or a mismatched view
 * type fails the bind at that field. unbind clears all four fields and drops the target, and a
 * second unbind throws IllegalStateException.
 */
package com.telnotix.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class NewGoodsAdapter$ViewHolder$$ViewBinder<T extends NewGoodsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    NewGoodsViewHolderUnbinder<T> unbinder = createUnbinder(target);

    target.homeGoodsPhoto = finder.castView((View) finder.findRequiredView(source, R.id.home_goods_photo, "field 'homeGoodsPhoto'"), R.id.home_goods_photo, "field 'homeGoodsPhoto'");
    target.homeGoodsName = finder.castView((View) finder.findRequiredView(source, R.id.home_goods_name, "field 'homeGoodsName'"), R.id.home_goods_name, "field 'homeGoodsName'");
    target.homeGoodsPrice = finder.castView((View) finder.findRequiredView(source, R.id.home_goods_price, "field 'homeGoodsPrice'"), R.id.home_goods_price, "field 'homeGoodsPrice'");
    target.homeGoodsLl = finder.castView((View) finder.findRequiredView(source, R.id.home_goods_ll, "field 'homeGoodsLl'"), R.id.home_goods_ll, "field 'homeGoodsLl'");
    return unbinder;
  }

  /**
   * Protected hook for a subclass to return an unbinder with a larger clearFields.
   */
  protected NewGoodsViewHolderUnbinder<T> createUnbinder(T target) {
    return new NewGoodsViewHolderUnbinder<>(target);
  }

  protected static class NewGoodsViewHolderUnbinder<T extends NewGoodsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected NewGoodsViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must cover every field that bind sets, or those views stay referenced after unbind.
     */
    protected void clearFields(T target) {
      target.homeGoodsPhoto = null;
      target.homeGoodsName = null;
      target.homeGoodsPrice = null;
      target.homeGoodsLl = null;
    }
  }
}
