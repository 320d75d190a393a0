/*
 * Connects an inflated screen to a ShopGoodsActivity. bind looks up each required view in the
 * source by id, casts it to the field's type and writes it straight into the target's fields, and
 * it attaches a click listener to the five clickable views. Those five views are also stored on
 * the returned unbinder, which later detaches their listeners and nulls every field that bind
 * assigned. bind must run before unbind, and unbind may run only once per binding.
 */
package com.telnotix.module.shops;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.CircleImage;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shops.view.CategoryListParentView;
import com.meltarix.android.fydj.R;

/**
 * Generic over subclasses of the activity, so the same binding code serves any T that extends it;
 * it writes the fields directly, which works only because those fields are not private.
 */
public class ShopGoodsActivity$$ViewBinder<T extends ShopGoodsActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws when the id is absent from source and uses the quoted description in
   * its message, so a layout missing any of these views fails here rather than later with a null
   * field. castView then casts the found view to the declared field type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    target.shopGoodsTopview = finder.castView((View) finder.findRequiredView(source, R.id.fl_topview, "field 'shopGoodsTopview'"), R.id.fl_topview, "field 'shopGoodsTopview'");
    target.goodDetailShoppingCart = finder.castView((View) finder.findRequiredView(source, R.id.good_detail_shopping_cart, "field 'goodDetailShoppingCart'"), R.id.good_detail_shopping_cart, "field 'goodDetailShoppingCart'");
    target.shoppingCartNum = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_num, "field 'shoppingCartNum'"), R.id.shopping_cart_num, "field 'shoppingCartNum'");
    // One local is reused for the five clickable views. Each one is written to its target field,
    // kept on the unbinder and given its own listener object built from this binder and the
    // target.
    View view;
    view = finder.findRequiredView(source, R.id.iv_shop_goods_search, "field 'ivShopGoodsSearch' and method 'onClick'");
    target.ivShopGoodsSearch = finder.castView(view, R.id.iv_shop_goods_search, "field 'ivShopGoodsSearch'");
    // Kept here because unbindFields removes the listener through this reference, apart from the
    // target field it is about to null.
    unbinder.searchView = view;
    view.setOnClickListener(new ShopGoodsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_shop_goods_guide, "field 'ivShopGoodsGuide' and method 'onClick'");
    target.ivShopGoodsGuide = finder.castView(view, R.id.iv_shop_goods_guide, "field 'ivShopGoodsGuide'");
    unbinder.guideView = view;
    view.setOnClickListener(new ShopGoodsClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.iv_to_balance, "field 'iv_to_balance' and method 'onClick'");
    target.iv_to_balance = finder.castView(view, R.id.iv_to_balance, "field 'iv_to_balance'");
    unbinder.balanceView = view;
    view.setOnClickListener(new ShopGoodsClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onClick'");
    target.topViewBack = finder.castView(view, R.id.top_view_back, "field 'topViewBack'");
    unbinder.topBackView = view;
    view.setOnClickListener(new ShopGoodsClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.iv_head_change, "field 'topHeadChange' and method 'onClick'");
    target.topHeadChange = finder.castView(view, R.id.iv_head_change, "field 'topHeadChange'");
    unbinder.headChangeView = view;
    view.setOnClickListener(new ShopGoodsClickListener5(this, target));
    target.topViewText = finder.castView((View) finder.findRequiredView(source, R.id.top_view_text, "field 'topViewText'"), R.id.top_view_text, "field 'topViewText'");
    target.shopGoodsListSearch = finder.castView((View) finder.findRequiredView(source, R.id.shop_goods_list_search, "field 'shopGoodsListSearch'"), R.id.shop_goods_list_search, "field 'shopGoodsListSearch'");
    target.xlvGoods = finder.castView((View) finder.findRequiredView(source, R.id.right_goods_list, "field 'xlvGoods'"), R.id.right_goods_list, "field 'xlvGoods'");
    target.category_name = finder.castView((View) finder.findRequiredView(source, R.id.category_name, "field 'category_name'"), R.id.category_name, "field 'category_name'");
    target.category_name_goodsnumber = finder.castView((View) finder.findRequiredView(source, R.id.category_name_goodsnumber, "field 'category_name_goodsnumber'"), R.id.category_name_goodsnumber, "field 'category_name_goodsnumber'");
    target.category_listView = finder.castView((View) finder.findRequiredView(source, R.id.left_category_list, "field 'category_listView'"), R.id.left_category_list, "field 'category_listView'");
    target.llHeadAll = finder.castView((View) finder.findRequiredView(source, R.id.ll_head_all, "field 'llHeadAll'"), R.id.ll_head_all, "field 'llHeadAll'");
    target.iv_shop_goods_head = finder.castView((View) finder.findRequiredView(source, R.id.iv_shop_goods_head, "field 'iv_shop_goods_head'"), R.id.iv_shop_goods_head, "field 'iv_shop_goods_head'");
    target.ll_shop_detail = finder.castView((View) finder.findRequiredView(source, R.id.ll_shop_detail, "field 'll_shop_detail'"), R.id.ll_shop_detail, "field 'll_shop_detail'");
    target.civ_shop = finder.castView((View) finder.findRequiredView(source, R.id.civ_shop, "field 'civ_shop'"), R.id.civ_shop, "field 'civ_shop'");
    target.tv_shop_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'"), R.id.tv_shop_name, "field 'tv_shop_name'");
    target.shop_ratingbar = finder.castView((View) finder.findRequiredView(source, R.id.shop_ratingbar, "field 'shop_ratingbar'"), R.id.shop_ratingbar, "field 'shop_ratingbar'");
    target.favour_item_list = finder.castView((View) finder.findRequiredView(source, R.id.favour_item_list, "field 'favour_item_list'"), R.id.favour_item_list, "field 'favour_item_list'");
    // The field is declared as a plain View, so the found view is assigned with a cast and no
    // castView call; the id name differs from the field name, and the description string names the
    // field.
    target.shop_goods_main = (View) finder.findRequiredView(source, R.id.ll_search, "field 'shop_goods_main'");
    target.tv_shop_self_manage = finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_self_manage, "field 'tv_shop_self_manage'"), R.id.tv_shop_self_manage, "field 'tv_shop_self_manage'");
    target.tv_shop_manage_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_manage_time, "field 'tv_shop_manage_time'"), R.id.tv_shop_manage_time, "field 'tv_shop_manage_time'");
    target.tv_shop_distance = finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_distance, "field 'tv_shop_distance'"), R.id.tv_shop_distance, "field 'tv_shop_distance'");
    target.cart_total_fl = finder.castView((View) finder.findRequiredView(source, R.id.cart_total_fl, "field 'cart_total_fl'"), R.id.cart_total_fl, "field 'cart_total_fl'");
    target.cart_total_ll = finder.castView((View) finder.findRequiredView(source, R.id.cart_total_ll, "field 'cart_total_ll'"), R.id.cart_total_ll, "field 'cart_total_ll'");
    target.cart_empty_attention = finder.castView((View) finder.findRequiredView(source, R.id.cart_empty_attention, "field 'cart_empty_attention'"), R.id.cart_empty_attention, "field 'cart_empty_attention'");
    target.null_result = finder.castView((View) finder.findRequiredView(source, R.id.null_pager, "field 'null_result'"), R.id.null_pager, "field 'null_result'");
    target.cart_total_price = finder.castView((View) finder.findRequiredView(source, R.id.cart_total_price, "field 'cart_total_price'"), R.id.cart_total_price, "field 'cart_total_price'");
    target.cart_total_saving = finder.castView((View) finder.findRequiredView(source, R.id.cart_total_saving, "field 'cart_total_saving'"), R.id.cart_total_saving, "field 'cart_total_saving'");
    // Same plain-View binding as shop_goods_main, since this view needs no narrower type.
    target.empty_view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.favour_item = finder.castView((View) finder.findRequiredView(source, R.id.favour_item, "field 'favour_item'"), R.id.favour_item, "field 'favour_item'");
    return unbinder;
  }

  /**
   * Protected factory for the unbinder; a subclass of this binder may return its own unbinder type
   * here.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind, together with the clickable views whose listeners must be
   * removed.
   */
  protected static class ViewBinderUnbinder<T extends ShopGoodsActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null is the marker that the bindings were already
     * cleared.
     */
    private T target;

    /**
     * Set by bind to the search view and read only by unbindFields; the four fields below follow
     * the same pattern for their views.
     */
    View searchView;

    View guideView;

    View balanceView;

    View topBackView;

    View headChangeView;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Declared final so a subclass cannot skip the already-cleared check; a second call throws
     * IllegalStateException instead of touching a released activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared while the target reference is still held, and only then is the
      // reference dropped, so the unbinder no longer points at the activity.
      unbindFields(target);
      target = null;
    }

    /**
     * Takes the target as a parameter, so it still works even though unbind nulls the field right
     * afterwards. Every field assigned in bind is set to null here, and each stored clickable view
     * has its listener removed just before its target field is cleared.
     */
    protected void unbindFields(T target) {
      target.shopGoodsTopview = null;
      target.goodDetailShoppingCart = null;
      target.shoppingCartNum = null;
      // Removes from the view the listener object that bind built with the target.
      searchView.setOnClickListener(null);
      target.ivShopGoodsSearch = null;
      guideView.setOnClickListener(null);
      target.ivShopGoodsGuide = null;
      balanceView.setOnClickListener(null);
      target.iv_to_balance = null;
      topBackView.setOnClickListener(null);
      target.topViewBack = null;
      headChangeView.setOnClickListener(null);
      target.topHeadChange = null;
      target.topViewText = null;
      target.shopGoodsListSearch = null;
      target.xlvGoods = null;
      target.category_name = null;
      target.category_name_goodsnumber = null;
      target.category_listView = null;
      target.llHeadAll = null;
      target.iv_shop_goods_head = null;
      target.ll_shop_detail = null;
      target.civ_shop = null;
      target.tv_shop_name = null;
      target.shop_ratingbar = null;
      target.favour_item_list = null;
      target.shop_goods_main = null;
      target.tv_shop_self_manage = null;
      target.tv_shop_manage_time = null;
      target.tv_shop_distance = null;
      target.cart_total_fl = null;
      target.cart_total_ll = null;
      target.cart_empty_attention = null;
      target.null_result = null;
      target.cart_total_price = null;
      target.cart_total_saving = null;
      target.empty_view = null;
      target.favour_item = null;
    }
  }
}
