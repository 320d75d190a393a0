/*
 * Fills TradeAdapter.ViewHolder's view fields from a layout and later clears them. bind looks up
 * each required view by id through the Finder, casts it to the field's type and assigns it. It
 * then returns an InnerUnbinder that holds the holder. Calling unbind on that object nulls the
 * same fields bind set. A second unbind throws, so each bind pairs with at most one unbind.
 */
package com.telnotix.module.orders.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class TradeAdapter$ViewHolder$$ViewBinder<T extends TradeAdapter.ViewHolder>
  implements ViewBinder<T>
{
  /**
   * paramObject is the source the Finder searches. Each lookup passes the field description, so a
   * missing or wrongly typed view is reported with that field's name.
   */
  @Override
  public Unbinder bind(Finder paramFinder, T paramT, Object paramObject)
  {
    // The unbinder is created before any lookup; if a required view is missing, the lookup throws
    // and this unbinder is never returned.
    InnerUnbinder<T> localUnbinder = createUnbinder(paramT);
    paramT.tvTradeSellerName = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_trade_seller_name, "field 'tvTradeSellerName'"), R.id.tv_trade_seller_name, "field 'tvTradeSellerName'"));
    paramT.tvTradeType = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_trade_type, "field 'tvTradeType'"), R.id.tv_trade_type, "field 'tvTradeType'"));
    paramT.ivSingleTradeGoods = ((ImageView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.iv_single_trade_goods, "field 'ivSingleTradeGoods'"), R.id.iv_single_trade_goods, "field 'ivSingleTradeGoods'"));
    paramT.tvSingleTradeGoods = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_single_trade_goods, "field 'tvSingleTradeGoods'"), R.id.tv_single_trade_goods, "field 'tvSingleTradeGoods'"));
    paramT.tvSingleTradeGoodsSpec = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_single_trade_goods_spec, "field 'tvSingleTradeGoodsSpec'"), R.id.tv_single_trade_goods_spec, "field 'tvSingleTradeGoodsSpec'"));
    paramT.llSingleTradeGoods = ((LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.ll_single_trade_goods, "field 'llSingleTradeGoods'"), R.id.ll_single_trade_goods, "field 'llSingleTradeGoods'"));
    paramT.llMultipleTradeGoods = ((LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.ll_multiple_trade_goods, "field 'llMultipleTradeGoods'"), R.id.ll_multiple_trade_goods, "field 'llMultipleTradeGoods'"));
    paramT.rlvTradeGoods = ((RecyclerView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.rlv_trade_goods, "field 'rlvTradeGoods'"), R.id.rlv_trade_goods, "field 'rlvTradeGoods'"));
    paramT.tvTradeCost = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_trade_cost, "field 'tvTradeCost'"), R.id.tv_trade_cost, "field 'tvTradeCost'"));
    paramT.tvTradeReceive = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_trade_receive, "field 'tvTradeReceive'"), R.id.tv_trade_receive, "field 'tvTradeReceive'"));
    paramT.tvTradeComment = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_trade_comment, "field 'tvTradeComment'"), R.id.tv_trade_comment, "field 'tvTradeComment'"));
    paramT.tvTradeAction = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_trade_action, "field 'tvTradeAction'"), R.id.tv_trade_action, "field 'tvTradeAction'"));
    paramT.llTradeItem = ((LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.ll_trade_item, "field 'llTradeItem'"), R.id.ll_trade_item, "field 'llTradeItem'"));
    paramT.llTradeSellerEnter = ((LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.ll_trade_seller_enter, "field 'llTradeSellerEnter'"), R.id.ll_trade_seller_enter, "field 'llTradeSellerEnter'"));
    return localUnbinder;
  }
  
  /**
   * This method is protected, so a subclass binder can return an unbinder that clears extra fields
   * by overriding clearBindings.
   */
  protected InnerUnbinder<T> createUnbinder(T paramT)
  {
    return new InnerUnbinder<>(paramT);
  }

  /**
   * As a static nested class, it holds no reference to the binder, only to its target.
   */
  protected static class InnerUnbinder<T extends TradeAdapter.ViewHolder>
    implements Unbinder
  {
    /**
     * The target is non-null until unbind runs; its null state is what marks the bindings as
     * already cleared.
     */
    private T target;

    protected InnerUnbinder(T paramT)
    {
      target = paramT;
    }

    @Override
    public final void unbind()
    {
      // A repeated unbind throws IllegalStateException instead of silently doing nothing.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearBindings(target);
      // Dropping the reference stops this unbinder from keeping the holder and its views
      // reachable.
      target = null;
    }

    /**
     * Nulls all fourteen fields that bind assigns, in the same order, so the holder releases its
     * views.
     */
    protected void clearBindings(T paramT)
    {
      paramT.tvTradeSellerName = null;
      paramT.tvTradeType = null;
      paramT.ivSingleTradeGoods = null;
      paramT.tvSingleTradeGoods = null;
      paramT.tvSingleTradeGoodsSpec = null;
      paramT.llSingleTradeGoods = null;
      paramT.llMultipleTradeGoods = null;
      paramT.rlvTradeGoods = null;
      paramT.tvTradeCost = null;
      paramT.tvTradeReceive = null;
      paramT.tvTradeComment = null;
      paramT.tvTradeAction = null;
      paramT.llTradeItem = null;
      paramT.llTradeSellerEnter = null;
    }
  }
}
