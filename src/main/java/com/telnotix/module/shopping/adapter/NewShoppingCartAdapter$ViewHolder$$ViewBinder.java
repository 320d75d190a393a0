/*
 * Looks up each view field of a shopping cart row holder by its resource id in the source view,
 * casts it to the field's type and assigns it, then returns an Unbinder that later nulls the same
 * fields. bind is called with a holder and the inflated row, and the holder then uses the fields
 * directly. The Unbinder keeps its own reference to the holder until unbind runs, and that call
 * can succeed once. The quoted field descriptions passed with every lookup only label the field in
 * the error raised when a view is missing or has the wrong type.
 */
package com.telnotix.module.shopping.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

/**
 * The type bound lets this binder serve NewShoppingCartAdapter.ViewHolder or any subclass of it,
 * while the field assignments still type-check against the holder's declared view types.
 */
public class NewShoppingCartAdapter$ViewHolder$$ViewBinder<T extends NewShoppingCartAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup, so it holds the target even though the fields are
   * filled afterwards. Each of the 31 assignments below uses findRequiredView, so a row layout
   * that lacks any one of these ids makes binding fail rather than leave a null field. castView
   * then narrows the found View to the field's declared type, for example TextView for
   * tvShopcarShopName or FrameLayout for flShopcarGoodsNum1.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can return its own unbinder type
    // while reusing this lookup sequence.
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    target.tvShopcarShopName = finder.castView(finder.findRequiredView(source, R.id.tv_shopcar_shop_name, "field 'tvShopcarShopName'"), R.id.tv_shopcar_shop_name, "field 'tvShopcarShopName'");
    target.ivShopcarGoods1 = finder.castView(finder.findRequiredView(source, R.id.iv_shopcar_goods1, "field 'ivShopcarGoods1'"), R.id.iv_shopcar_goods1, "field 'ivShopcarGoods1'");
    target.tvShopcarGoodsNum1 = finder.castView(finder.findRequiredView(source, R.id.tv_shopcar_goods_num1, "field 'tvShopcarGoodsNum1'"), R.id.tv_shopcar_goods_num1, "field 'tvShopcarGoodsNum1'");
    target.flShopcarGoodsNum1 = finder.castView(finder.findRequiredView(source, R.id.fl_shopcar_goods_num1, "field 'flShopcarGoodsNum1'"), R.id.fl_shopcar_goods_num1, "field 'flShopcarGoodsNum1'");
    target.tvShopcarGoodsOffSale1 = finder.castView(finder.findRequiredView(source, R.id.tv_shopcar_goods_off_sale1, "field 'tvShopcarGoodsOffSale1'"), R.id.tv_shopcar_goods_off_sale1, "field 'tvShopcarGoodsOffSale1'");
    target.tvShopcarGoodsPrice1 = finder.castView(finder.findRequiredView(source, R.id.tv_shopcar_goods_price1, "field 'tvShopcarGoodsPrice1'"), R.id.tv_shopcar_goods_price1, "field 'tvShopcarGoodsPrice1'");
    target.ivShopcarGoods2 = finder.castView(finder.findRequiredView(source, R.id.iv_shopcar_goods2, "field 'ivShopcarGoods2'"), R.id.iv_shopcar_goods2, "field 'ivShopcarGoods2'");
    target.tvShopcarGoodsNum2 = finder.castView(finder.findRequiredView(source, R.id.tv_shopcar_goods_num2, "field 'tvShopcarGoodsNum2'"), R.id.tv_shopcar_goods_num2, "field 'tvShopcarGoodsNum2'");
    target.flShopcarGoodsNum2 = finder.castView(finder.findRequiredView(source, R.id.fl_shopcar_goods_num2, "field 'flShopcarGoodsNum2'"), R.id.fl_shopcar_goods_num2, "field 'flShopcarGoodsNum2'");
    target.tvShopcarGoodsOffSale2 = finder.castView(finder.findRequiredView(source, R.id.tv_shopcar_goods_off_sale2, "field 'tvShopcarGoodsOffSale2'"), R.id.tv_shopcar_goods_off_sale2, "field 'tvShopcarGoodsOffSale2'");
    target.tvShopcarGoodsPrice2 = finder.castView(finder.findRequiredView(source, R.id.tv_shopcar_goods_price2, "field 'tvShopcarGoodsPrice2'"), R.id.tv_shopcar_goods_price2, "field 'tvShopcarGoodsPrice2'");
    target.ivShopcarGoods3 = finder.castView(finder.findRequiredView(source, R.id.iv_shopcar_goods3, "field 'ivShopcarGoods3'"), R.id.iv_shopcar_goods3, "field 'ivShopcarGoods3'");
    target.tvShopcarGoodsNum3 = finder.castView(finder.findRequiredView(source, R.id.tv_shopcar_goods_num3, "field 'tvShopcarGoodsNum3'"), R.id.tv_shopcar_goods_num3, "field 'tvShopcarGoodsNum3'");
    target.flShopcarGoodsNum3 = finder.castView(finder.findRequiredView(source, R.id.fl_shopcar_goods_num3, "field 'flShopcarGoodsNum3'"), R.id.fl_shopcar_goods_num3, "field 'flShopcarGoodsNum3'");
    target.tvShopcarGoodsOffSale3 = finder.castView(finder.findRequiredView(source, R.id.tv_shopcar_goods_off_sale3, "field 'tvShopcarGoodsOffSale3'"), R.id.tv_shopcar_goods_off_sale3, "field 'tvShopcarGoodsOffSale3'");
    target.tvShopcarGoodsPrice3 = finder.castView(finder.findRequiredView(source, R.id.tv_shopcar_goods_price3, "field 'tvShopcarGoodsPrice3'"), R.id.tv_shopcar_goods_price3, "field 'tvShopcarGoodsPrice3'");
    target.ivShopcarGoods4 = finder.castView(finder.findRequiredView(source, R.id.iv_shopcar_goods4, "field 'ivShopcarGoods4'"), R.id.iv_shopcar_goods4, "field 'ivShopcarGoods4'");
    target.tvShopcarGoodsNum4 = finder.castView(finder.findRequiredView(source, R.id.tv_shopcar_goods_num4, "field 'tvShopcarGoodsNum4'"), R.id.tv_shopcar_goods_num4, "field 'tvShopcarGoodsNum4'");
    target.flShopcarGoodsNum4 = finder.castView(finder.findRequiredView(source, R.id.fl_shopcar_goods_num4, "field 'flShopcarGoodsNum4'"), R.id.fl_shopcar_goods_num4, "field 'flShopcarGoodsNum4'");
    target.tvShopcarGoodsOffSale4 = finder.castView(finder.findRequiredView(source, R.id.tv_shopcar_goods_off_sale4, "field 'tvShopcarGoodsOffSale4'"), R.id.tv_shopcar_goods_off_sale4, "field 'tvShopcarGoodsOffSale4'");
    target.tvShopcarGoodsPrice4 = finder.castView(finder.findRequiredView(source, R.id.tv_shopcar_goods_price4, "field 'tvShopcarGoodsPrice4'"), R.id.tv_shopcar_goods_price4, "field 'tvShopcarGoodsPrice4'");
    target.ivShopcarGoods5 = finder.castView(finder.findRequiredView(source, R.id.iv_shopcar_goods5, "field 'ivShopcarGoods5'"), R.id.iv_shopcar_goods5, "field 'ivShopcarGoods5'");
    target.tvShopcarGoodsNum5 = finder.castView(finder.findRequiredView(source, R.id.tv_shopcar_goods_num5, "field 'tvShopcarGoodsNum5'"), R.id.tv_shopcar_goods_num5, "field 'tvShopcarGoodsNum5'");
    target.flShopcarGoodsNum5 = finder.castView(finder.findRequiredView(source, R.id.fl_shopcar_goods_num5, "field 'flShopcarGoodsNum5'"), R.id.fl_shopcar_goods_num5, "field 'flShopcarGoodsNum5'");
    target.tvShopcarGoodsOffSale5 = finder.castView(finder.findRequiredView(source, R.id.tv_shopcar_goods_off_sale5, "field 'tvShopcarGoodsOffSale5'"), R.id.tv_shopcar_goods_off_sale5, "field 'tvShopcarGoodsOffSale5'");
    // The three views that replace the fifth goods slot when a shop has more than five goods are
    // bound here. They sit between the fifth slot's off-sale label and its price. The order does
    // not matter because each lookup stands alone.
    target.flShopcarLastItem = finder.castView(finder.findRequiredView(source, R.id.fl_shopcar_last_item, "field 'flShopcarLastItem'"), R.id.fl_shopcar_last_item, "field 'flShopcarLastItem'");
    target.tvShopcarGoodsAllNum = finder.castView(finder.findRequiredView(source, R.id.tv_shopcar_goods_all_num, "field 'tvShopcarGoodsAllNum'"), R.id.tv_shopcar_goods_all_num, "field 'tvShopcarGoodsAllNum'");
    target.llShopcarGoodsOverNum = finder.castView(finder.findRequiredView(source, R.id.ll_shopcar_goods_over_num, "field 'llShopcarGoodsOverNum'"), R.id.ll_shopcar_goods_over_num, "field 'llShopcarGoodsOverNum'");
    target.tvShopcarGoodsPrice5 = finder.castView(finder.findRequiredView(source, R.id.tv_shopcar_goods_price5, "field 'tvShopcarGoodsPrice5'"), R.id.tv_shopcar_goods_price5, "field 'tvShopcarGoodsPrice5'");
    // isSelfManage is typed TextView in the holder, so the view behind this id must be a TextView
    // or the cast fails.
    target.isSelfManage = finder.castView(finder.findRequiredView(source, R.id.is_self_manage, "field 'isSelfManage'"), R.id.is_self_manage, "field 'isSelfManage'");
    target.llShopcarItem = finder.castView(finder.findRequiredView(source, R.id.ll_shopcar_item, "field 'llShopcarItem'"), R.id.ll_shopcar_item, "field 'llShopcarItem'");
    return unbinder;
  }

  /**
   * The default unbinder wraps only the target; nothing else from bind is kept.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  /**
   * The unbinder owns the only reference this binder keeps to the holder after bind returns.
   * Clearing that reference in unbind is what makes a second call detectable.
   */
  protected static class ViewHolderUnbinder<T extends NewShoppingCartAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    /**
     * unbind is final, so the guard and the clearing of target always run, while subclasses can
     * still change which fields unbindViews clears. A second call finds target null and throws
     * IllegalStateException instead of silently doing nothing.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Dropping the reference after the fields are cleared releases the holder and arms the guard
      // above for any later call.
      target = null;
    }

	/**
	 * This list has to mirror bind field for field. A field assigned in bind but not cleared here
	 * would keep its view referenced after unbind. The current 31 assignments match the 31
	 * lookups.
	 */
	protected void unbindViews(T target) {
      target.tvShopcarShopName = null;
      target.ivShopcarGoods1 = null;
      target.tvShopcarGoodsNum1 = null;
      target.flShopcarGoodsNum1 = null;
      target.tvShopcarGoodsOffSale1 = null;
      target.tvShopcarGoodsPrice1 = null;
      target.ivShopcarGoods2 = null;
      target.tvShopcarGoodsNum2 = null;
      target.flShopcarGoodsNum2 = null;
      target.tvShopcarGoodsOffSale2 = null;
      target.tvShopcarGoodsPrice2 = null;
      target.ivShopcarGoods3 = null;
      target.tvShopcarGoodsNum3 = null;
      target.flShopcarGoodsNum3 = null;
      target.tvShopcarGoodsOffSale3 = null;
      target.tvShopcarGoodsPrice3 = null;
      target.ivShopcarGoods4 = null;
      target.tvShopcarGoodsNum4 = null;
      target.flShopcarGoodsNum4 = null;
      target.tvShopcarGoodsOffSale4 = null;
      target.tvShopcarGoodsPrice4 = null;
      target.ivShopcarGoods5 = null;
      target.tvShopcarGoodsNum5 = null;
      target.flShopcarGoodsNum5 = null;
      target.tvShopcarGoodsOffSale5 = null;
      target.flShopcarLastItem = null;
      target.tvShopcarGoodsAllNum = null;
      target.llShopcarGoodsOverNum = null;
      target.tvShopcarGoodsPrice5 = null;
      target.isSelfManage = null;
      target.llShopcarItem = null;
    }
  }
}
