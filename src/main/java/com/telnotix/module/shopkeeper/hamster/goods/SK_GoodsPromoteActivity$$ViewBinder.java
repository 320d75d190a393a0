/*
 * Butterknife binding for the goods promotion screen. bind finds each required view in the source
 * by id, casts it into the activity's fields, and attaches click listeners to both date fields and
 * the preview button. The returned unbinder keeps those three views, so unbind can clear their
 * listeners and null every bound field; a second unbind throws.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class SK_GoodsPromoteActivity$$ViewBinder<T extends SK_GoodsPromoteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    GoodsPromoteUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field in that error.
    target.goodspromoteTopview = finder.castView(finder.findRequiredView(source, R.id.goodspromote_topview, "field 'goodspromoteTopview'"), R.id.goodspromote_topview, "field 'goodspromoteTopview'");
    target.ivGoodsPromote = finder.castView(finder.findRequiredView(source, R.id.iv_goods_promote, "field 'ivGoodsPromote'"), R.id.iv_goods_promote, "field 'ivGoodsPromote'");
    target.tvGoodsPromoteName = finder.castView(finder.findRequiredView(source, R.id.tv_goods_promote_name, "field 'tvGoodsPromoteName'"), R.id.tv_goods_promote_name, "field 'tvGoodsPromoteName'");
    target.tvGoodsPromotePrice = finder.castView(finder.findRequiredView(source, R.id.tv_goods_promote_price, "field 'tvGoodsPromotePrice'"), R.id.tv_goods_promote_price, "field 'tvGoodsPromotePrice'");
    target.etGoodsPromotePrice = finder.castView(finder.findRequiredView(source, R.id.et_goods_promote_price, "field 'etGoodsPromotePrice'"), R.id.et_goods_promote_price, "field 'etGoodsPromotePrice'");
    // This view is both a field and a click target, so it is also saved on the unbinder for later
    // listener removal.
    view = finder.findRequiredView(source, R.id.tv_goods_promote_start_date, "field 'tvGoodsPromoteStartDate' and method 'onClick'");
    target.tvGoodsPromoteStartDate = finder.castView(view, R.id.tv_goods_promote_start_date, "field 'tvGoodsPromoteStartDate'");
    unbinder.startDateView = view;
    view.setOnClickListener(new PromoteFirstClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_goods_promote_end_date, "field 'tvGoodsPromoteEndDate' and method 'onClick'");
    target.tvGoodsPromoteEndDate = finder.castView(view, R.id.tv_goods_promote_end_date, "field 'tvGoodsPromoteEndDate'");
    unbinder.endDateView = view;
    view.setOnClickListener(new PromoteSecondClickListener(this, target));
    // The button has no field, so the unbinder's reference is the only handle used to clear its
    // listener.
    view = finder.findRequiredView(source, R.id.btn_goods_basicinfo_preview, "method 'onClick'");
    unbinder.previewView = view;
    view.setOnClickListener(new PromoteThirdClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass supply its own unbinder subclass.
   */
  protected GoodsPromoteUnbinder<T> createUnbinder(T target) {
    return new GoodsPromoteUnbinder<>(target);
  }

  protected static class GoodsPromoteUnbinder<T extends SK_GoodsPromoteActivity> implements Unbinder {
    private T activity;

    View startDateView;

    View endDateView;

    View previewView;

    protected GoodsPromoteUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public final void unbind() {
      // The activity reference doubles as the bound flag; nulling it after unbindViews makes a
      // repeated unbind fail fast instead of touching the views again.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(activity);
      activity = null;
    }

    protected void unbindViews(T target) {
      target.goodspromoteTopview = null;
      target.ivGoodsPromote = null;
      target.tvGoodsPromoteName = null;
      target.tvGoodsPromotePrice = null;
      target.etGoodsPromotePrice = null;
      // Requires a prior bind, because these three view references are set only there.
      startDateView.setOnClickListener(null);
      target.tvGoodsPromoteStartDate = null;
      endDateView.setOnClickListener(null);
      target.tvGoodsPromoteEndDate = null;
      previewView.setOnClickListener(null);
    }
  }
}
