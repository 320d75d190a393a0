/*
 * Butter Knife view binder that fills the four view fields of a TradeGoodsAdapter.ViewHolder from
 * a root view. It returns an unbinder that later sets those same fields back to null.
 * findRequiredView fails at bind time if any of the ids is missing from the layout.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class TradeGoodsAdapter$ViewHolder$$ViewBinder<T extends TradeGoodsAdapter.ViewHolder>
	implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.ivTradeGoods = finder.castView(finder.findRequiredView(source, R.id.iv_trade_goods, "field 'ivTradeGoods'"), R.id.iv_trade_goods, "field 'ivTradeGoods'");
    target.firstSide = finder.findRequiredView(source, R.id.first_side, "field 'firstSide'");
    target.lastSide = finder.findRequiredView(source, R.id.last_side, "field 'lastSide'");
    target.tradeGoodsItem = finder.castView(finder.findRequiredView(source, R.id.trade_goods_item, "field 'tradeGoodsItem'"), R.id.trade_goods_item, "field 'tradeGoodsItem'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder, for example one that clears extra fields.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<>(target);
  }

  protected static class ViewHolderUnbinder<T extends TradeGoodsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // An unbinder can be used once: the first call clears the fields and drops the target, and
      // any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.ivTradeGoods = null;
      target.firstSide = null;
      target.lastSide = null;
      target.tradeGoodsItem = null;
    }
  }
}
