/*
 * Binds the views of the old shops list screen to the activity's fields and wires its click
 * handlers. bind finds each required view in the source by id, casts it to the field's type and
 * stores it. For the three clickable views, it also keeps the view in the unbinder and attaches a
 * listener built from this binder and the target. The returned unbinder reverses this by nulling
 * every field and removing those three listeners, and it can run only once.
 */
package com.telnotix.module.shops;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.meltarix.android.fydj.R;

public class ShopsListOldActivity$$ViewBinder<T extends ShopsListOldActivity> implements ViewBinder<T> {

  /**
   * findRequiredView fails when an id is missing from the source, so the layout must contain every
   * id listed here. The quoted strings only describe the field in that failure message.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    target.shopsListTopview = (TelnoTixTopView) finder.castView(finder.findRequiredView(source, R.id.shops_list_topview, "field 'shopsListTopview'"), R.id.shops_list_topview, "field 'shopsListTopview'");
    target.tvSellerName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_seller_name, "field 'tvSellerName'"), R.id.tv_seller_name, "field 'tvSellerName'");
    View view;
    view = finder.findRequiredView(source, R.id.ll_shop_enter, "field 'llShopEnter' and method 'onClick'");
    target.llShopEnter = (LinearLayout) finder.castView(view, R.id.ll_shop_enter, "field 'llShopEnter'");
    // The clickable view is kept in the unbinder, so unbindViews can remove its listener without
    // reading it back through the target's fields.
    unbinder.shopEnterView = view;
    // The listener receives this binder and the target; each of the three clickable views gets a
    // different listener class.
    view.setOnClickListener(new ShopsListOldBindClickListener(this, target));
    target.tvSellerShopsNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_seller_shops_num, "field 'tvSellerShopsNum'"), R.id.tv_seller_shops_num, "field 'tvSellerShopsNum'");
    target.ivShopExpand = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_shop_expand, "field 'ivShopExpand'"), R.id.iv_shop_expand, "field 'ivShopExpand'");
    view = finder.findRequiredView(source, R.id.ll_shop_filter, "field 'llShopFilter' and method 'onClick'");
    target.llShopFilter = (LinearLayout) finder.castView(view, R.id.ll_shop_filter, "field 'llShopFilter'");
    unbinder.shopFilterView = view;
    view.setOnClickListener(new ShopsListOldSecondBindClickListener(this, target));
    target.xlvGoodsList = (XListView) finder.castView(finder.findRequiredView(source, R.id.xlv_goods_list, "field 'xlvGoodsList'"), R.id.xlv_goods_list, "field 'xlvGoodsList'");
    target.nullPager = (ErrorView) finder.castView(finder.findRequiredView(source, R.id.null_pager, "field 'nullPager'"), R.id.null_pager, "field 'nullPager'");
    view = finder.findRequiredView(source, R.id.mid_layout, "field 'midLayout' and method 'onClick'");
    // mid_layout is stored as a plain View, so its field needs no cast.
    target.midLayout = view;
    unbinder.midLayoutView = view;
    view.setOnClickListener(new ShopsListOldThirdBindClickListener(this, target));
    target.lvShops = (ListView) finder.castView(finder.findRequiredView(source, R.id.lv_shops, "field 'lvShops'"), R.id.lv_shops, "field 'lvShops'");
    target.llRightArea = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_right_area, "field 'llRightArea'"), R.id.ll_right_area, "field 'llRightArea'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder subtype, for example one whose
   * unbindViews also clears extra fields.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and the three views whose listeners must be removed. Those view
   * fields are filled in by bind before the unbinder is returned.
   */
  protected static class ViewBinderUnbinder<T extends ShopsListOldActivity> implements Unbinder {
    private T target;

    View shopEnterView;

    View shopFilterView;

    View midLayoutView;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Because this method is final, the once-only rule holds for every subclass. The first call
     * clears the bindings and drops the target; a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are removed from the views held here, so those views stop calling into the target
     * once it has been unbound.
     */
    protected void unbindViews(T target) {
      target.shopsListTopview = null;
      target.tvSellerName = null;
      shopEnterView.setOnClickListener(null);
      target.llShopEnter = null;
      target.tvSellerShopsNum = null;
      target.ivShopExpand = null;
      shopFilterView.setOnClickListener(null);
      target.llShopFilter = null;
      target.xlvGoodsList = null;
      target.nullPager = null;
      midLayoutView.setOnClickListener(null);
      target.midLayout = null;
      target.lvShops = null;
      target.llRightArea = null;
    }
  }
}
