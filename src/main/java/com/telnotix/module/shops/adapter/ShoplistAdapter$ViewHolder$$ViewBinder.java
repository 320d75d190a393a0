/*
 * Fills the view fields of a ShoplistAdapter.ViewHolder from an inflated row, and later clears
 * them. bind first creates the unbinder, then looks up each of the 29 views by resource id in
 * source and casts each one to its field's type. It returns the unbinder so the caller can release
 * the views. unbind on that unbinder nulls the same 29 fields through clearFields and drops its
 * own target reference, so it can run only once per bind. Any field added to bind must also be
 * nulled in clearFields, or unbind leaves that field holding its view.
 */
package com.telnotix.module.shops.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class ShoplistAdapter$ViewHolder$$ViewBinder<T extends ShoplistAdapter.ViewHolder> implements ViewBinder<T> {
    /**
     * The Finder decides how an id is looked up in source. The quoted "field '...'" text only
     * names the field in the error raised when a required view is missing or has the wrong type.
     */
    @Override public Unbinder bind(Finder finder, T target, Object source) {
      // The unbinder is made before any lookup and holds target. If a lookup fails partway
      // through, the exception propagates and no unbinder is returned.
      ShoplistViewUnbinder<T> unbinder = createUnbinder(target);
      // Each line finds the view with the given id and casts it to the field's declared type; for
      // example, ivShopLogo is cast to the holder's CircleImage.
      target.ivShopLogo = finder.castView(finder.findRequiredView(source, R.id.iv_shop_logo, "field 'ivShopLogo'"), R.id.iv_shop_logo, "field 'ivShopLogo'");
      target.shopdetailShopName = finder.castView(finder.findRequiredView(source, R.id.shopdetail_shop_name, "field 'shopdetailShopName'"), R.id.shopdetail_shop_name, "field 'shopdetailShopName'");
      target.tvShopManageMode = finder.castView(finder.findRequiredView(source, R.id.tv_shop_manage_mode, "field 'tvShopManageMode'"), R.id.tv_shop_manage_mode, "field 'tvShopManageMode'");
      target.mgvFavour = finder.castView(finder.findRequiredView(source, R.id.mgv_favour, "field 'mgvFavour'"), R.id.mgv_favour, "field 'mgvFavour'");
      target.llGoodsdetailFavourItem = finder.castView(finder.findRequiredView(source, R.id.ll_goodsdetail_favour_item, "field 'llGoodsdetailFavourItem'"), R.id.ll_goodsdetail_favour_item, "field 'llGoodsdetailFavourItem'");
      target.tvShopDistance = finder.castView(finder.findRequiredView(source, R.id.tv_shop_distance, "field 'tvShopDistance'"), R.id.tv_shop_distance, "field 'tvShopDistance'");
      target.llShopGoodsShoppart = finder.castView(finder.findRequiredView(source, R.id.ll_shop_goods_shoppart, "field 'llShopGoodsShoppart'"), R.id.ll_shop_goods_shoppart, "field 'llShopGoodsShoppart'");
      target.mlvShopGoods = finder.castView(finder.findRequiredView(source, R.id.mlv_shop_goods, "field 'mlvShopGoods'"), R.id.mlv_shop_goods, "field 'mlvShopGoods'");
      target.ivShopGoods1 = finder.castView(finder.findRequiredView(source, R.id.iv_shop_goods1, "field 'ivShopGoods1'"), R.id.iv_shop_goods1, "field 'ivShopGoods1'");
      target.tvShopGoodsName1 = finder.castView(finder.findRequiredView(source, R.id.tv_shop_goods_name1, "field 'tvShopGoodsName1'"), R.id.tv_shop_goods_name1, "field 'tvShopGoodsName1'");
      target.tvShopGoodsPrice1 = finder.castView(finder.findRequiredView(source, R.id.tv_shop_goods_price1, "field 'tvShopGoodsPrice1'"), R.id.tv_shop_goods_price1, "field 'tvShopGoodsPrice1'");
      target.llShopGoodsItem1 = finder.castView(finder.findRequiredView(source, R.id.ll_shop_goods_item1, "field 'llShopGoodsItem1'"), R.id.ll_shop_goods_item1, "field 'llShopGoodsItem1'");
      target.ivShopGoods2 = finder.castView(finder.findRequiredView(source, R.id.iv_shop_goods2, "field 'ivShopGoods2'"), R.id.iv_shop_goods2, "field 'ivShopGoods2'");
      target.tvShopGoodsName2 = finder.castView(finder.findRequiredView(source, R.id.tv_shop_goods_name2, "field 'tvShopGoodsName2'"), R.id.tv_shop_goods_name2, "field 'tvShopGoodsName2'");
      target.tvShopGoodsPrice2 = finder.castView(finder.findRequiredView(source, R.id.tv_shop_goods_price2, "field 'tvShopGoodsPrice2'"), R.id.tv_shop_goods_price2, "field 'tvShopGoodsPrice2'");
      target.llShopGoodsItem2 = finder.castView(finder.findRequiredView(source, R.id.ll_shop_goods_item2, "field 'llShopGoodsItem2'"), R.id.ll_shop_goods_item2, "field 'llShopGoodsItem2'");
      target.ivShopGoods3 = finder.castView(finder.findRequiredView(source, R.id.iv_shop_goods3, "field 'ivShopGoods3'"), R.id.iv_shop_goods3, "field 'ivShopGoods3'");
      target.tvShopGoodsName3 = finder.castView(finder.findRequiredView(source, R.id.tv_shop_goods_name3, "field 'tvShopGoodsName3'"), R.id.tv_shop_goods_name3, "field 'tvShopGoodsName3'");
      target.tvShopGoodsPrice3 = finder.castView(finder.findRequiredView(source, R.id.tv_shop_goods_price3, "field 'tvShopGoodsPrice3'"), R.id.tv_shop_goods_price3, "field 'tvShopGoodsPrice3'");
      target.llShopGoodsItem3 = finder.castView(finder.findRequiredView(source, R.id.ll_shop_goods_item3, "field 'llShopGoodsItem3'"), R.id.ll_shop_goods_item3, "field 'llShopGoodsItem3'");
      target.llShopGoodsItemLess3 = finder.castView(finder.findRequiredView(source, R.id.ll_shop_goods_item_less3, "field 'llShopGoodsItemLess3'"), R.id.ll_shop_goods_item_less3, "field 'llShopGoodsItemLess3'");
      target.tvShopGoodsBottom = finder.castView(finder.findRequiredView(source, R.id.tv_shop_goods_bottom, "field 'tvShopGoodsBottom'"), R.id.tv_shop_goods_bottom, "field 'tvShopGoodsBottom'");
      target.ivShopGoodsArrow = finder.castView(finder.findRequiredView(source, R.id.iv_shop_goods_arrow, "field 'ivShopGoodsArrow'"), R.id.iv_shop_goods_arrow, "field 'ivShopGoodsArrow'");
      target.rlShopGoodsBottom = finder.castView(finder.findRequiredView(source, R.id.rl_shop_goods_bottom, "field 'rlShopGoodsBottom'"), R.id.rl_shop_goods_bottom, "field 'rlShopGoodsBottom'");
      target.llShopGoodsGoodspart = finder.castView(finder.findRequiredView(source, R.id.ll_shop_goods_goodspart, "field 'llShopGoodsGoodspart'"), R.id.ll_shop_goods_goodspart, "field 'llShopGoodsGoodspart'");
      target.llShopCategoryItem = finder.castView(finder.findRequiredView(source, R.id.ll_shop_category_item, "field 'llShopCategoryItem'"), R.id.ll_shop_category_item, "field 'llShopCategoryItem'");
      // bottomView is declared as a plain View, so the found view is assigned without castView.
      target.bottomView = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
      target.tvShopTime = finder.castView(finder.findRequiredView(source, R.id.tv_shop_time, "field 'tvShopTime'"), R.id.tv_shop_time, "field 'tvShopTime'");
      target.tvShopNotice = finder.castView(finder.findRequiredView(source, R.id.tv_shop_notice, "field 'tvShopNotice'"), R.id.tv_shop_notice, "field 'tvShopNotice'");
      return unbinder;
    }

    /**
     * Protected, so a subclass can return its own unbinder subtype; bind uses whatever this method
     * returns.
     */
    protected ShoplistViewUnbinder<T> createUnbinder(T target) {
      return new ShoplistViewUnbinder<T>(target);
    }

    /**
     * Holds the bound holder until unbind runs. A null target marks the bindings as already
     * cleared.
     */
    protected static class ShoplistViewUnbinder<T extends ShoplistAdapter.ViewHolder> implements Unbinder {
      private T target;

      protected ShoplistViewUnbinder(T target) {
        this.target = target;
      }

      /**
       * Final, so subclasses can change what is cleared only through clearFields and never the
       * run-once check. A second call throws IllegalStateException because the first call set
       * target to null.
       */
      @Override public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // clearFields must run before target is nulled, because it needs the holder to reach its
        // fields.
        clearFields(target);
        this.target = null;
      }

      /**
       * Sets every field assigned in bind back to null, in the same order, so the holder no longer
       * references the row's views.
       */
      protected void clearFields(T target) {
        target.ivShopLogo = null;
        target.shopdetailShopName = null;
        target.tvShopManageMode = null;
        target.mgvFavour = null;
        target.llGoodsdetailFavourItem = null;
        target.tvShopDistance = null;
        target.llShopGoodsShoppart = null;
        target.mlvShopGoods = null;
        target.ivShopGoods1 = null;
        target.tvShopGoodsName1 = null;
        target.tvShopGoodsPrice1 = null;
        target.llShopGoodsItem1 = null;
        target.ivShopGoods2 = null;
        target.tvShopGoodsName2 = null;
        target.tvShopGoodsPrice2 = null;
        target.llShopGoodsItem2 = null;
        target.ivShopGoods3 = null;
        target.tvShopGoodsName3 = null;
        target.tvShopGoodsPrice3 = null;
        target.llShopGoodsItem3 = null;
        target.llShopGoodsItemLess3 = null;
        target.tvShopGoodsBottom = null;
        target.ivShopGoodsArrow = null;
        target.rlShopGoodsBottom = null;
        target.llShopGoodsGoodspart = null;
        target.llShopCategoryItem = null;
        target.bottomView = null;
        target.tvShopTime = null;
        target.tvShopNotice = null;
      }
    }
  }
