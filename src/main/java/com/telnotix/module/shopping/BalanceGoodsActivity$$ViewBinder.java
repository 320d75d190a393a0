/*
 * Binds the goods-list screen's top view, list view and empty-state view to the activity's fields.
 * Its unbinder clears those three fields once; no listeners are attached.
 */
package com.telnotix.module.shopping;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.meltarix.android.fydj.R;

public class BalanceGoodsActivity$$ViewBinder<T extends BalanceGoodsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    GoodsUnbinder<T> unbinder = createUnbinder(target);
    target.goodsListTopview = finder.castView(finder.findRequiredView(source, R.id.goods_list_topview, "field 'goodsListTopview'"), R.id.goods_list_topview, "field 'goodsListTopview'");
    target.lvGoodsList = finder.castView(finder.findRequiredView(source, R.id.lv_goods_list, "field 'lvGoodsList'"), R.id.lv_goods_list, "field 'lvGoodsList'");
    target.nullPager = finder.castView(finder.findRequiredView(source, R.id.null_pager, "field 'nullPager'"), R.id.null_pager, "field 'nullPager'");
    return unbinder;
  }

  protected GoodsUnbinder<T> createUnbinder(T target) {
    return new GoodsUnbinder<>(target);
  }

  /**
   * Holds only the target, since bind sets no listeners that would need removing.
   */
  protected static class GoodsUnbinder<T extends BalanceGoodsActivity> implements Unbinder {
    private T target;

    protected GoodsUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is set to null after clearing, so a second unbind throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.goodsListTopview = null;
      target.lvGoodsList = null;
      target.nullPager = null;
    }
  }
}
