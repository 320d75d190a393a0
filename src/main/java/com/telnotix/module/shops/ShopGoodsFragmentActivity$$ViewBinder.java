/*
 * Binds the shop screen's views and click handlers onto a ShopGoodsFragmentActivity. bind looks up
 * each required view by resource id in the source, casts it to the field's declared type and
 * stores it on the target. For seven clickable views it also installs a debouncing listener that
 * forwards to target.onClick. It returns an ActivityUnbinder that remembers those seven views, so
 * unbind can detach their listeners and then null every bound field. Binding has to finish before
 * any bound field is read, and unbinding works only once.
 */
package com.telnotix.module.shops;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.CircleImage;
import com.telnotix.module.shops.view.CategoryListParentView;
import com.telnotix.module.shops.view.UpMarqueeView;
import com.meltarix.android.fydj.R;

/**
 * T is limited to ShopGoodsFragmentActivity and its subclasses so the package-private view fields
 * and onClick can be reached directly from this same package.
 */
public class ShopGoodsFragmentActivity$$ViewBinder<T extends ShopGoodsFragmentActivity> implements ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails when the id is missing from the source;
   * the quoted text names the field so that failure can report which binding broke. target is
   * final because every click listener below captures it.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound.
    ShopGoodsFragmentActivity$$ViewBinder.ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    Object tmp;
    // findRequiredView returns a plain View; castView converts it to the field's type and fails
    // with the same field name if the layout holds a different class.
    tmp = finder.findRequiredView(source, R.id.fl_topview, "field 'shopGoodsTopview'");
    target.shopGoodsTopview = finder.castView((View) tmp, R.id.fl_topview, "field 'shopGoodsTopview'");
    tmp = finder.findRequiredView(source, R.id.good_detail_shopping_cart, "field 'goodDetailShoppingCart'");
    target.goodDetailShoppingCart = finder.castView((View) tmp, R.id.good_detail_shopping_cart, "field 'goodDetailShoppingCart'");
    tmp = finder.findRequiredView(source, R.id.shopping_cart_num, "field 'shoppingCartNum'");
    target.shoppingCartNum = finder.castView((View) tmp, R.id.shopping_cart_num, "field 'shoppingCartNum'");
    tmp = finder.findRequiredView(source, R.id.iv_shop_goods_search_top, "field 'ivShopGoodsSearchTop'");
    target.ivShopGoodsSearchTop = finder.castView((View) tmp, R.id.iv_shop_goods_search_top, "field 'ivShopGoodsSearchTop'");
    // Clickable views are kept in the View-typed variable rather than tmp, because the same object
    // has to be stored on the unbinder and given a listener.
    view = finder.findRequiredView(source, R.id.iv_shop_goods_guide, "field 'ivShopGoodsGuide' and method 'onClick'");
    target.ivShopGoodsGuide = finder.castView(view, R.id.iv_shop_goods_guide, "field 'ivShopGoodsGuide'");
    // Recorded here so clearBindings can remove this listener later; the target field itself is
    // nulled there too.
    unbinder.guideView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. All seven clickable views send their clicks to the single target.onClick, which
    // picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Checkout button; the activity enables or disables it in refreshCart depending on whether the
    // cart has goods.
    view = finder.findRequiredView(source, R.id.iv_to_balance, "field 'iv_to_balance' and method 'onClick'");
    target.iv_to_balance = finder.castView(view, R.id.iv_to_balance, "field 'iv_to_balance'");
    unbinder.balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back arrow; target.onClick treats it the same way as the hardware back key.
    view = finder.findRequiredView(source, R.id.top_view_back, "field 'topViewBack' and method 'onClick'");
    target.topViewBack = finder.castView(view, R.id.top_view_back, "field 'topViewBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity hides this view in onCreate unless the merchant id matches the saved shop id.
    view = finder.findRequiredView(source, R.id.iv_head_change, "field 'topHeadChange' and method 'onClick'");
    target.topHeadChange = finder.castView(view, R.id.iv_head_change, "field 'topHeadChange'");
    unbinder.headChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    tmp = finder.findRequiredView(source, R.id.top_view_text, "field 'topViewText'");
    target.topViewText = finder.castView((View) tmp, R.id.top_view_text, "field 'topViewText'");
    tmp = finder.findRequiredView(source, R.id.ll_head_all, "field 'llHeadAll'");
    target.llHeadAll = finder.castView((View) tmp, R.id.ll_head_all, "field 'llHeadAll'");
    tmp = finder.findRequiredView(source, R.id.iv_shop_goods_head, "field 'iv_shop_goods_head'");
    target.iv_shop_goods_head = finder.castView((View) tmp, R.id.iv_shop_goods_head, "field 'iv_shop_goods_head'");
    // Fields typed as plain View need no castView step, so the found view is assigned directly.
    target.view_shadow = finder.findRequiredView(source, R.id.view_shadow, "field 'view_shadow'");
    tmp = finder.findRequiredView(source, R.id.ll_shop_detail, "field 'll_shop_detail'");
    target.ll_shop_detail = finder.castView((View) tmp, R.id.ll_shop_detail, "field 'll_shop_detail'");
    tmp = finder.findRequiredView(source, R.id.civ_shop, "field 'civ_shop'");
    target.civ_shop = finder.castView((View) tmp, R.id.civ_shop, "field 'civ_shop'");
    tmp = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'");
    target.tv_shop_name = finder.castView((View) tmp, R.id.tv_shop_name, "field 'tv_shop_name'");
    // The field shop_goods_main is bound to the ll_search id, not to an id of its own name; that
    // view is the one scaled and faded while the cart list is open.
    target.shop_goods_main = finder.findRequiredView(source, R.id.ll_search, "field 'shop_goods_main'");
    tmp = finder.findRequiredView(source, R.id.tv_shop_self_manage, "field 'tv_shop_self_manage'");
    target.tv_shop_self_manage = finder.castView((View) tmp, R.id.tv_shop_self_manage, "field 'tv_shop_self_manage'");
    tmp = finder.findRequiredView(source, R.id.tv_shop_manage_time, "field 'tv_shop_manage_time'");
    target.tv_shop_manage_time = finder.castView((View) tmp, R.id.tv_shop_manage_time, "field 'tv_shop_manage_time'");
    tmp = finder.findRequiredView(source, R.id.tv_shop_distance, "field 'tv_shop_distance'");
    target.tv_shop_distance = finder.castView((View) tmp, R.id.tv_shop_distance, "field 'tv_shop_distance'");
    tmp = finder.findRequiredView(source, R.id.cart_total_fl, "field 'cart_total_fl'");
    target.cart_total_fl = finder.castView((View) tmp, R.id.cart_total_fl, "field 'cart_total_fl'");
    tmp = finder.findRequiredView(source, R.id.cart_total_ll, "field 'cart_total_ll'");
    target.cart_total_ll = finder.castView((View) tmp, R.id.cart_total_ll, "field 'cart_total_ll'");
    tmp = finder.findRequiredView(source, R.id.cart_empty_attention, "field 'cart_empty_attention'");
    target.cart_empty_attention = finder.castView((View) tmp, R.id.cart_empty_attention, "field 'cart_empty_attention'");
    tmp = finder.findRequiredView(source, R.id.cart_total_price, "field 'cart_total_price'");
    target.cart_total_price = finder.castView((View) tmp, R.id.cart_total_price, "field 'cart_total_price'");
    tmp = finder.findRequiredView(source, R.id.cart_total_saving, "field 'cart_total_saving'");
    target.cart_total_saving = finder.castView((View) tmp, R.id.cart_total_saving, "field 'cart_total_saving'");
    tmp = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView((View) tmp, R.id.tabLayout, "field 'tabLayout'");
    tmp = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView((View) tmp, R.id.viewpager, "field 'viewpager'");
    // Search icon inside the header; the top-bar search icon bound earlier is not clickable here
    // and gets its own listener in the activity.
    view = finder.findRequiredView(source, R.id.iv_shop_goods_search, "field 'ivShopGoodsSearch' and method 'onClick'");
    target.ivShopGoodsSearch = finder.castView(view, R.id.iv_shop_goods_search, "field 'ivShopGoodsSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    tmp = finder.findRequiredView(source, R.id.tv_shop_manage_notice, "field 'tvShopManageNotice'");
    target.tvShopManageNotice = finder.castView((View) tmp, R.id.tv_shop_manage_notice, "field 'tvShopManageNotice'");
    // Both the notice row and the favour row open the same favour dialog in target.onClick.
    view = finder.findRequiredView(source, R.id.ll_shop_manage_notice, "field 'llShopManageNotice' and method 'onClick'");
    target.llShopManageNotice = finder.castView(view, R.id.ll_shop_manage_notice, "field 'llShopManageNotice'");
    unbinder.noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    tmp = finder.findRequiredView(source, R.id.upmarqueeview, "field 'upMarqueeView'");
    target.upMarqueeView = finder.castView((View) tmp, R.id.upmarqueeview, "field 'upMarqueeView'");
    view = finder.findRequiredView(source, R.id.ll_favour_item, "field 'llFavourItem' and method 'onClick'");
    target.llFavourItem = finder.castView(view, R.id.ll_favour_item, "field 'llFavourItem'");
    unbinder.favourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain View shown in place of the favour row when the shop has no favours.
    target.noFavourItem = finder.findRequiredView(source, R.id.no_favour_item, "field 'noFavourItem'");
    tmp = finder.findRequiredView(source, R.id.tv_favour_num, "field 'tvFavourNum'");
    target.tvFavourNum = finder.castView((View) tmp, R.id.tv_favour_num, "field 'tvFavourNum'");
    // Full-area view whose touch listener closes the open cart list on a press.
    target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // The caller keeps this unbinder; calling unbind on it releases every binding made above.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder subclass that overrides clearBindings.
   */
  protected ShopGoodsFragmentActivity$$ViewBinder.ActivityUnbinder<T> createUnbinder(T target) {
    return new ShopGoodsFragmentActivity$$ViewBinder.ActivityUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the seven views that received click listeners.
   */
  protected static class ActivityUnbinder<T extends ShopGoodsFragmentActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null target is how a second unbind is detected.
     */
    private T target;

    /**
     * The seven View fields below are set during bind, one for each view that has a click
     * listener.
     */
    View guideView;

    View balanceView;

    View backView;

    View headChangeView;

    View searchView;

    View noticeView;

    View favourView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the one-shot guard cannot be bypassed: the bindings are cleared first, then the
     * target reference is dropped.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored view references before the matching target fields
     * are nulled; those fields are nulled right after, so the order keeps the views reachable
     * while their listeners are detached.
     */
    protected void clearBindings(T target) {
      target.shopGoodsTopview = null;
      target.goodDetailShoppingCart = null;
      target.shoppingCartNum = null;
      target.ivShopGoodsSearchTop = null;
      guideView.setOnClickListener(null);
      target.ivShopGoodsGuide = null;
      balanceView.setOnClickListener(null);
      target.iv_to_balance = null;
      backView.setOnClickListener(null);
      target.topViewBack = null;
      headChangeView.setOnClickListener(null);
      target.topHeadChange = null;
      target.topViewText = null;
      target.llHeadAll = null;
      target.iv_shop_goods_head = null;
      target.view_shadow = null;
      target.ll_shop_detail = null;
      target.civ_shop = null;
      target.tv_shop_name = null;
      target.shop_goods_main = null;
      target.tv_shop_self_manage = null;
      target.tv_shop_manage_time = null;
      target.tv_shop_distance = null;
      target.cart_total_fl = null;
      target.cart_total_ll = null;
      target.cart_empty_attention = null;
      target.cart_total_price = null;
      target.cart_total_saving = null;
      target.tabLayout = null;
      target.viewpager = null;
      searchView.setOnClickListener(null);
      target.ivShopGoodsSearch = null;
      target.tvShopManageNotice = null;
      noticeView.setOnClickListener(null);
      target.llShopManageNotice = null;
      target.upMarqueeView = null;
      favourView.setOnClickListener(null);
      target.llFavourItem = null;
      target.noFavourItem = null;
      target.tvFavourNum = null;
      target.empty_view = null;
    }
  }
}
