/*
 * Binds the six views of a goods-choice row to SendGoodsAdapter.ViewHolder and returns an Unbinder
 * that can later null them. Each id is looked up through the Finder and cast to its field type.
 * The unbinder keeps the holder until unbind, which clears the fields once and rejects a second
 * call.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class SendGoodsAdapter$ViewHolder$$ViewBinder<T extends SendGoodsAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout missing any of these ids fails during bind, with the
   * quoted field name in the message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.top_short_line, "field 'topShortLine'");
    // topShortLine is a plain View, so it is stored without a cast.
    target.topShortLine = view;
    view = finder.findRequiredView(source, R.id.iv_good_check, "field 'ivGoodCheck'");
    target.ivGoodCheck = finder.castView(view, R.id.iv_good_check, "field 'ivGoodCheck'");
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods'");
    target.ivGoods = finder.castView(view, R.id.iv_goods, "field 'ivGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    return unbinder;
  }

  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  /**
   * Clears the same six fields that bind set; the holder reference is dropped after the first
   * unbind.
   */
  protected static class ViewHolderUnbinder<T extends SendGoodsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second unbind because target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.topShortLine = null;
      target.ivGoodCheck = null;
      target.ivGoods = null;
      target.tvGoodsName = null;
      target.tvGoodsPrice = null;
      target.tvGoodsNum = null;
    }
  }
}
