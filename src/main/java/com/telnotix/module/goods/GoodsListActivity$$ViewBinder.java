/*
 * Copies the activity's views from its layout into its fields and sends clicks on seven of them to
 * target.onClick, then returns an unbinder that undoes both. bind looks up each id with
 * findRequiredView, which fails with the given description if the view is absent, and casts it to
 * the field's type with castView. For each clickable view, bind also stores the raw View in the
 * unbinder so its listener can be removed later. unbind may run only once: it clears every field
 * and listener, then nulls target, and a second call throws IllegalStateException.
 */
package com.telnotix.module.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.ErrorView;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.meltarix.android.fydj.R;

/**
 * Generic over T so the same binding serves GoodsListActivity and its subclasses; it writes
 * straight into the target's package-visible fields.
 */
public class GoodsListActivity$$ViewBinder<T extends GoodsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    // The two spacer views are held as plain View fields, so no cast is needed.
    target.goodsListTopBlank = finder.findRequiredView(source, R.id.goods_list_top_blank, "field 'goodsListTopBlank'");
    target.goodsListTopBlank2 = finder.findRequiredView(source, R.id.goods_list_top_blank2, "field 'goodsListTopBlank2'");
    // castView checks the found view against the field's declared type, here XListView, and fails
    // with the description if it does not match.
    target.xlvGoodsList = finder.castView(finder.findRequiredView(source, R.id.xlv_goods_list, "field 'xlvGoodsList'"), R.id.xlv_goods_list, "field 'xlvGoodsList'");
    // view is reused for each clickable lookup; its value is stored in the unbinder before the
    // next lookup overwrites it.
    View view;
    // The description names both the field and the click method, so an error for a missing view
    // reports both uses of the id.
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
    unbinder.backButtonView = view;
    // All seven listeners forward to the single target.onClick, which tells the views apart by
    // their id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_top, "field 'llSearchTop' and method 'onClick'");
    target.llSearchTop = finder.castView(view, R.id.ll_search_top, "field 'llSearchTop'");
    unbinder.searchTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchInput = finder.castView(finder.findRequiredView(source, R.id.search_input, "field 'searchInput'"), R.id.search_input, "field 'searchInput'");
    view = finder.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
    target.ivBackTop = finder.castView(view, R.id.iv_back_top, "field 'ivBackTop'");
    unbinder.backTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopNear = finder.castView(finder.findRequiredView(source, R.id.tv_shop_near, "field 'tvShopNear'"), R.id.tv_shop_near, "field 'tvShopNear'");
    view = finder.findRequiredView(source, R.id.tv_list_by, "field 'tvListBy' and method 'onClick'");
    target.tvListBy = finder.castView(view, R.id.tv_list_by, "field 'tvListBy'");
    unbinder.listByView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_list_tabone, "field 'tvGoodsListTabone' and method 'onClick'");
    target.tvGoodsListTabone = finder.castView(view, R.id.tv_goods_list_tabone, "field 'tvGoodsListTabone'");
    unbinder.tabOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_list_tabtwo, "field 'tvGoodsListTabtwo' and method 'onClick'");
    target.tvGoodsListTabtwo = finder.castView(view, R.id.tv_goods_list_tabtwo, "field 'tvGoodsListTabtwo'");
    unbinder.tabTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text and icon of tab three are bound without listeners; taps on tab three are handled by
    // its container, ll_goods_list_tabthree, below.
    target.tvGoodsListTabthree = finder.castView(finder.findRequiredView(source, R.id.tv_goods_list_tabthree, "field 'tvGoodsListTabthree'"), R.id.tv_goods_list_tabthree, "field 'tvGoodsListTabthree'");
    target.ivGoodsListTabthree = finder.castView(finder.findRequiredView(source, R.id.iv_goods_list_tabthree, "field 'ivGoodsListTabthree'"), R.id.iv_goods_list_tabthree, "field 'ivGoodsListTabthree'");
    view = finder.findRequiredView(source, R.id.ll_goods_list_tabthree, "field 'llGoodsListTabthree' and method 'onClick'");
    target.llGoodsListTabthree = finder.castView(view, R.id.ll_goods_list_tabthree, "field 'llGoodsListTabthree'");
    unbinder.tabThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGoodsListTopArea = finder.castView(finder.findRequiredView(source, R.id.ll_goods_list_top_area, "field 'llGoodsListTopArea'"), R.id.ll_goods_list_top_area, "field 'llGoodsListTopArea'");
    target.llGoodsSelector = finder.castView(finder.findRequiredView(source, R.id.ll_goods_selector, "field 'llGoodsSelector'"), R.id.ll_goods_selector, "field 'llGoodsSelector'");
    target.llChange = finder.castView(finder.findRequiredView(source, R.id.ll_change, "field 'llChange'"), R.id.ll_change, "field 'llChange'");
    // The empty-state view is cast to ErrorView so the activity can change its image when it
    // switches between goods and shops.
    target.nullPager = finder.castView(finder.findRequiredView(source, R.id.null_pager, "field 'nullPager'"), R.id.null_pager, "field 'nullPager'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return an unbinder that clears more fields.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<T>(target);
  }

  /**
   * Keeps the target and the clickable views, so unbind can detach listeners without looking the
   * views up again.
   */
  protected static class ViewBinderUnbinder<T extends GoodsListActivity> implements Unbinder {
    private T target;

    /**
     * These view references are package-visible so bind can fill them; they are not cleared on
     * unbind.
     */
    View backButtonView;

    View searchTopView;

    View backTopView;

    View listByView;

    View tabOneView;

    View tabTwoView;

    View tabThreeView;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is non-null only between bind and the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // clearFields must run before target is nulled because it writes through target.
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.goodsListTopBlank = null;
      target.goodsListTopBlank2 = null;
      target.xlvGoodsList = null;
      // Removing the listener drops the anonymous listener's reference to target, as well as
      // clearing the field.
      backButtonView.setOnClickListener(null);
      target.backButton = null;
      searchTopView.setOnClickListener(null);
      target.llSearchTop = null;
      target.searchInput = null;
      backTopView.setOnClickListener(null);
      target.ivBackTop = null;
      target.tvShopNear = null;
      listByView.setOnClickListener(null);
      target.tvListBy = null;
      tabOneView.setOnClickListener(null);
      target.tvGoodsListTabone = null;
      tabTwoView.setOnClickListener(null);
      target.tvGoodsListTabtwo = null;
      target.tvGoodsListTabthree = null;
      target.ivGoodsListTabthree = null;
      tabThreeView.setOnClickListener(null);
      target.llGoodsListTabthree = null;
      target.llGoodsListTopArea = null;
      target.llGoodsSelector = null;
      target.llChange = null;
      target.nullPager = null;
    }
  }
}
