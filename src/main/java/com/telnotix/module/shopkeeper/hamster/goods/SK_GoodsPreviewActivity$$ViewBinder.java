/*
 * Connects the view fields of a SK_GoodsPreviewActivity to views found in its layout and attaches
 * click listeners, then hands back an Unbinder that undoes both. bind looks each required view up
 * by id through the Finder, casts it to the field's type and stores it on the target. Views that
 * also take clicks are recorded on the returned GoodsPreviewUnbinder. unbind may run once after
 * bind: it removes the recorded listeners, nulls the target's view fields and drops its own target
 * reference, and a second call throws IllegalStateException.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class SK_GoodsPreviewActivity$$ViewBinder<T extends SK_GoodsPreviewActivity>
    implements ViewBinder<T> {
  /**
   * Protected and not final, so an overriding binder can return a subclass of
   * GoodsPreviewUnbinder. bind records the click views on whatever instance comes back, and that
   * instance is what the caller later unbinds.
   */
  protected GoodsPreviewUnbinder<T> createUnbinder(final T target) {
    return new GoodsPreviewUnbinder<>(target);
  }

  /**
   * The unbinder is created before any lookup because each click view is stored on it as its
   * listener is attached. In ButterKnife, findRequiredView throws when source has no view with the
   * id, and castView throws when the view is not of the field's type. The description string names
   * the field or method for that error. A throw leaves set the fields assigned before it and
   * leaves the rest untouched.
   */
  @Override public Unbinder bind(final Finder finder, final T target, final Object source) {
    final GoodsPreviewUnbinder<T> unbinder = createUnbinder(target);
    target.goodsdetailTopview = finder.castView(finder.findRequiredView(source, R.id.goodsdetail_topview, "field 'goodsdetailTopview'"), R.id.goodsdetail_topview, "field 'goodsdetailTopview'");
    target.tvGoodsPreviewName = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_name, "field 'tvGoodsPreviewName'"), R.id.tv_goods_preview_name, "field 'tvGoodsPreviewName'");
    target.tvGoodsPreviewPublished = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_published, "field 'tvGoodsPreviewPublished'"), R.id.tv_goods_preview_published, "field 'tvGoodsPreviewPublished'");
    // One variable serves each view that needs both a field and a listener, so the same found view
    // can be cast into the field and kept on the unbinder.
    View view;
    view = finder.findRequiredView(source, R.id.iv_goods_preview_main, "field 'ivGoodsPreviewMain' and method 'onClick'");
    target.ivGoodsPreviewMain = finder.castView(view, R.id.iv_goods_preview_main, "field 'ivGoodsPreviewMain'");
    // Kept so unbindViews can remove this view's listener later.
    unbinder.mainImageView = view;
    // Each clickable view gets its own numbered listener built from this binder and the target.
    // That listener keeps the activity reachable until unbindViews clears it.
    view.setOnClickListener(new PreviewClickListener1(this, target));
    target.ivGoodsPreviewPromotion = finder.castView(finder.findRequiredView(source, R.id.iv_goods_preview_promotion, "field 'ivGoodsPreviewPromotion'"), R.id.iv_goods_preview_promotion, "field 'ivGoodsPreviewPromotion'");
    target.tvGoodsPreviewPrice = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_price, "field 'tvGoodsPreviewPrice'"), R.id.tv_goods_preview_price, "field 'tvGoodsPreviewPrice'");
    target.tvGoodsPreviewPromotinStartTime = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_promotin_start_time, "field 'tvGoodsPreviewPromotinStartTime'"), R.id.tv_goods_preview_promotin_start_time, "field 'tvGoodsPreviewPromotinStartTime'");
    target.tvGoodsPreviewPromotinEndTime = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_promotin_end_time, "field 'tvGoodsPreviewPromotinEndTime'"), R.id.tv_goods_preview_promotin_end_time, "field 'tvGoodsPreviewPromotinEndTime'");
    target.tvGoodsPreviewShopPrice = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_shop_price, "field 'tvGoodsPreviewShopPrice'"), R.id.tv_goods_preview_shop_price, "field 'tvGoodsPreviewShopPrice'");
    target.tvGoodsPreviewStock = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_stock, "field 'tvGoodsPreviewStock'"), R.id.tv_goods_preview_stock, "field 'tvGoodsPreviewStock'");
    target.tvGoodsPreviewCategory = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_category, "field 'tvGoodsPreviewCategory'"), R.id.tv_goods_preview_category, "field 'tvGoodsPreviewCategory'");
    target.tvGoodsPreviewShopCategory = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_shop_category, "field 'tvGoodsPreviewShopCategory'"), R.id.tv_goods_preview_shop_category, "field 'tvGoodsPreviewShopCategory'");
    target.cbGoodsPreviewNormal = finder.castView(finder.findRequiredView(source, R.id.cb_goods_preview_normal, "field 'cbGoodsPreviewNormal'"), R.id.cb_goods_preview_normal, "field 'cbGoodsPreviewNormal'");
    target.cbGoodsPreviewFreePost = finder.castView(finder.findRequiredView(source, R.id.cb_goods_preview_free_post, "field 'cbGoodsPreviewFreePost'"), R.id.cb_goods_preview_free_post, "field 'cbGoodsPreviewFreePost'");
    // The album image follows the same pattern as the main image: field, then unbinder record,
    // then listener.
    view = finder.findRequiredView(source, R.id.rlv_goods_preview_album, "field 'rlv_goods_preview_album' and method 'onClick'");
    target.rlv_goods_preview_album = finder.castView(view, R.id.rlv_goods_preview_album, "field 'rlv_goods_preview_album'");
    unbinder.albumView = view;
    view.setOnClickListener(new PreviewClickListener2(this, target));
    target.rlvGoodsPreviewPhoto = finder.castView(finder.findRequiredView(source, R.id.rlv_goods_preview_photo, "field 'rlvGoodsPreviewPhoto'"), R.id.rlv_goods_preview_photo, "field 'rlvGoodsPreviewPhoto'");
    target.rlv_goods_preview_Txt = finder.castView(finder.findRequiredView(source, R.id.rlv_goods_preview_Txt, "field 'rlv_goods_preview_Txt'"), R.id.rlv_goods_preview_Txt, "field 'rlv_goods_preview_Txt'");
    target.tvGoodsPreviewDesc = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_desc, "field 'tvGoodsPreviewDesc'"), R.id.tv_goods_preview_desc, "field 'tvGoodsPreviewDesc'");
    target.ivGoodsPreviewHot = finder.castView(finder.findRequiredView(source, R.id.iv_goods_preview_hot, "field 'ivGoodsPreviewHot'"), R.id.iv_goods_preview_hot, "field 'ivGoodsPreviewHot'");
    target.tvGoodsPreviewHot = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_hot, "field 'tvGoodsPreviewHot'"), R.id.tv_goods_preview_hot, "field 'tvGoodsPreviewHot'");
    target.ivGoodsPreviewNew = finder.castView(finder.findRequiredView(source, R.id.iv_goods_preview_new, "field 'ivGoodsPreviewNew'"), R.id.iv_goods_preview_new, "field 'ivGoodsPreviewNew'");
    target.tvGoodsPreviewNew = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_new, "field 'tvGoodsPreviewNew'"), R.id.tv_goods_preview_new, "field 'tvGoodsPreviewNew'");
    target.ivGoodsPreviewBest = finder.castView(finder.findRequiredView(source, R.id.iv_goods_preview_best, "field 'ivGoodsPreviewBest'"), R.id.iv_goods_preview_best, "field 'ivGoodsPreviewBest'");
    target.tvGoodsPreviewBest = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_best, "field 'tvGoodsPreviewBest'"), R.id.tv_goods_preview_best, "field 'tvGoodsPreviewBest'");
    target.llGoodsPreviewShopCategoryPart = finder.castView(finder.findRequiredView(source, R.id.ll_goods_preview_shop_category_part, "field 'llGoodsPreviewShopCategoryPart'"), R.id.ll_goods_preview_shop_category_part, "field 'llGoodsPreviewShopCategoryPart'");
    target.tvGoodsPreviewPromotionStatus = finder.castView(finder.findRequiredView(source, R.id.tv_goods_preview_promotion_status, "field 'tvGoodsPreviewPromotionStatus'"), R.id.tv_goods_preview_promotion_status, "field 'tvGoodsPreviewPromotionStatus'");
    target.llGoodsPreviewPromotionBottom = finder.castView(finder.findRequiredView(source, R.id.ll_goods_preview_promotion_bottom, "field 'llGoodsPreviewPromotionBottom'"), R.id.ll_goods_preview_promotion_bottom, "field 'llGoodsPreviewPromotionBottom'");
    target.sk_goodsdetail_Album = finder.castView(finder.findRequiredView(source, R.id.sk_goodsdetail_Album, "field 'sk_goodsdetail_Album'"), R.id.sk_goodsdetail_Album, "field 'sk_goodsdetail_Album'");
    // From here on the views are looked up only to take clicks. None of them is stored on the
    // target, so the unbinder's field is the only reference kept to each.
    view = finder.findRequiredView(source, R.id.ll_goods_preview_category, "method 'onClick'");
    unbinder.categoryView = view;
    view.setOnClickListener(new PreviewClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.ll_goods_preview_shop_category, "method 'onClick'");
    unbinder.merchantCategoryView = view;
    view.setOnClickListener(new PreviewClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.ll_goods_preview_desc, "method 'onClick'");
    unbinder.descView = view;
    view.setOnClickListener(new PreviewClickListener5(this, target));
    view = finder.findRequiredView(source, R.id.rl_goods_preview_hot, "method 'onClick'");
    unbinder.hotView = view;
    view.setOnClickListener(new PreviewClickListener6(this, target));
    view = finder.findRequiredView(source, R.id.rl_goods_preview_new, "method 'onClick'");
    unbinder.newView = view;
    view.setOnClickListener(new PreviewClickListener7(this, target));
    view = finder.findRequiredView(source, R.id.rl_goods_preview_best, "method 'onClick'");
    unbinder.bestView = view;
    view.setOnClickListener(new PreviewClickListener8(this, target));
    view = finder.findRequiredView(source, R.id.rl_goods_preview_more, "method 'onClick'");
    unbinder.moreView = view;
    view.setOnClickListener(new PreviewClickListener9(this, target));
    // The returned unbinder is the caller's only handle for undoing these bindings.
    return unbinder;
  }

  /**
   * Holds the target until unbind, plus the nine views whose listeners bind attached. Views found
   * without a listener are not kept, since clearing their field on the target is all their cleanup
   * needs.
   */
  protected static class GoodsPreviewUnbinder<T extends SK_GoodsPreviewActivity> implements Unbinder {
    /**
     * Null after unbind; unbind uses that to reject a second call.
     */
    private T target;

    /**
     * Set once by bind and read only by unbindViews; it is package-private so the enclosing binder
     * can write it directly. The same holds for each View field below.
     */
    View mainImageView;

    View albumView;

    View categoryView;

    View merchantCategoryView;

    View descView;

    View hotView;

    View newView;

    View bestView;

    View moreView;

    protected GoodsPreviewUnbinder(T target) {
      this.target = target;
    }

    /**
     * Being final, it makes subclasses change the clearing step only through unbindViews, so they
     * cannot skip the double-call check. The check runs before anything is cleared, so a second
     * call throws without touching the activity.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      // Dropping the reference lets the activity be collected even while the unbinder itself is
      // still held, and marks the bindings as cleared.
      this.target = null;
    }

    /**
     * Clears in the same order bind set things up. Listeners come off the recorded views and every
     * view field on the target becomes null, so code reading those fields afterwards sees null
     * rather than a detached view.
     */
    protected void unbindViews(T target) {
      target.goodsdetailTopview = null;
      target.tvGoodsPreviewName = null;
      target.tvGoodsPreviewPublished = null;
      // Removing the listener breaks the path from the view back to the listener and, through it,
      // to the binder and the activity.
      this.mainImageView.setOnClickListener(null);
      target.ivGoodsPreviewMain = null;
      target.ivGoodsPreviewPromotion = null;
      target.tvGoodsPreviewPrice = null;
      target.tvGoodsPreviewPromotinStartTime = null;
      target.tvGoodsPreviewPromotinEndTime = null;
      target.tvGoodsPreviewShopPrice = null;
      target.tvGoodsPreviewStock = null;
      target.tvGoodsPreviewCategory = null;
      target.tvGoodsPreviewShopCategory = null;
      target.cbGoodsPreviewNormal = null;
      target.cbGoodsPreviewFreePost = null;
      this.albumView.setOnClickListener(null);
      target.rlv_goods_preview_album = null;
      target.rlvGoodsPreviewPhoto = null;
      target.rlv_goods_preview_Txt = null;
      target.tvGoodsPreviewDesc = null;
      target.ivGoodsPreviewHot = null;
      target.tvGoodsPreviewHot = null;
      target.ivGoodsPreviewNew = null;
      target.tvGoodsPreviewNew = null;
      target.ivGoodsPreviewBest = null;
      target.tvGoodsPreviewBest = null;
      target.llGoodsPreviewShopCategoryPart = null;
      target.tvGoodsPreviewPromotionStatus = null;
      target.llGoodsPreviewPromotionBottom = null;
      target.sk_goodsdetail_Album = null;
      // These seven views have no field on the target, so removing their listeners is the only
      // cleanup they need.
      this.categoryView.setOnClickListener(null);
      this.merchantCategoryView.setOnClickListener(null);
      this.descView.setOnClickListener(null);
      this.hotView.setOnClickListener(null);
      this.newView.setOnClickListener(null);
      this.bestView.setOnClickListener(null);
      this.moreView.setOnClickListener(null);
    }
  }
}
