/*
 * Finds each view of a PromoteGoodsAdapter.ViewHolder by its resource id in the given source,
 * casts it and stores it in the matching holder field. It then returns an Unbinder that nulls the
 * same six fields. bind has to finish before the holder's fields are read, and the returned
 * unbinder may be used only once.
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

public class PromoteGoodsAdapter$ViewHolder$$ViewBinder<T extends PromoteGoodsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    PromoteViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the source holds no view with this id; the quoted field name
    // appears in that error so the missing view can be traced to its field.
    target.homeGoodsPhoto = finder.castView(finder.findRequiredView(source, R.id.home_goods_photo, "field 'homeGoodsPhoto'"), R.id.home_goods_photo, "field 'homeGoodsPhoto'");
    target.homeGoodsName = finder.castView(finder.findRequiredView(source, R.id.home_goods_name, "field 'homeGoodsName'"), R.id.home_goods_name, "field 'homeGoodsName'");
    target.homeGoodsPrice = finder.castView(finder.findRequiredView(source, R.id.home_goods_price, "field 'homeGoodsPrice'"), R.id.home_goods_price, "field 'homeGoodsPrice'");
    target.homeMarketPrice = finder.castView(finder.findRequiredView(source, R.id.home_market_price, "field 'homeMarketPrice'"), R.id.home_market_price, "field 'homeMarketPrice'");
    // The homeTime field is filled from the homefragment_hot_des id, so the row layout must
    // contain a view with that id.
    target.homeTime = finder.castView(finder.findRequiredView(source, R.id.homefragment_hot_des, "field 'homeTime'"), R.id.homefragment_hot_des, "field 'homeTime'");
    target.homeGoodsLl = finder.castView(finder.findRequiredView(source, R.id.home_goods_ll, "field 'homeGoodsLl'"), R.id.home_goods_ll, "field 'homeGoodsLl'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder, for instance one whose clearFields nulls
   * further fields.
   */
  protected PromoteViewHolderUnbinder<T> createUnbinder(T target) {
    return new PromoteViewHolderUnbinder<>(target);
  }

  protected static class PromoteViewHolderUnbinder<T extends PromoteGoodsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected PromoteViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled at the end of the first unbind, so a second call reaches this check and
      // throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind assigns; a field left out here would keep its view
     * reachable after unbind.
     */
    protected void clearFields(T target) {
      target.homeGoodsPhoto = null;
      target.homeGoodsName = null;
      target.homeGoodsPrice = null;
      target.homeMarketPrice = null;
      target.homeTime = null;
      target.homeGoodsLl = null;
    }
  }
}
