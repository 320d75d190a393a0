/*
 * Binds the search-seller-goods layout into the activity's view fields and returns an unbinder
 * that clears them again. bind looks up each required view by id in the source and casts it into
 * its target field. It also attaches a click listener to the back-to-top button and records that
 * view in the unbinder. unbind nulls every field and removes that listener, and may be called only
 * once.
 */
package com.telnotix.module.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.ErrorView;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.meltarix.android.fydj.R;

public class SearchSellerGoodsActivity$$ViewBinder<T extends SearchSellerGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups so bind can record the clicked view in it.
    ActivityUnbinder<T> unbinder = createUnbinder(target);

    // findRequiredView throws when the id is absent from the layout, naming the quoted field in
    // the message.
    target.searchBack = finder.castView(finder.findRequiredView(source, R.id.search_back, "field 'searchBack'"), R.id.search_back, "field 'searchBack'");
    target.etSearchInput = finder.castView(finder.findRequiredView(source, R.id.et_search_input, "field 'etSearchInput'"), R.id.et_search_input, "field 'etSearchInput'");
    target.tvSearchCancel = finder.castView(finder.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel'"), R.id.tv_search_cancel, "field 'tvSearchCancel'");
    target.flSearchTop = finder.castView(finder.findRequiredView(source, R.id.fl_search_top, "field 'flSearchTop'"), R.id.fl_search_top, "field 'flSearchTop'");
    target.xlvGoodsList = finder.castView(finder.findRequiredView(source, R.id.xlv_goods_list, "field 'xlvGoodsList'"), R.id.xlv_goods_list, "field 'xlvGoodsList'");
    target.nullPager = finder.castView(finder.findRequiredView(source, R.id.null_pager, "field 'nullPager'"), R.id.null_pager, "field 'nullPager'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
    target.ivBackTop = finder.castView(view, R.id.iv_back_top, "field 'ivBackTop'");
    // Kept so clearFields can detach the listener later; that listener holds the target activity.
    unbinder.clickTarget = view;
    view.setOnClickListener(new SearchSellerGoodsBackClickListener(this, target));

    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply an unbinder that clears extra fields.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends SearchSellerGoodsActivity> implements Unbinder {
    private T target;

    View clickTarget;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after clearing, so a second unbind call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearFields(target);

      this.target = null;
    }

    protected void clearFields(T target) {
      target.searchBack = null;
      target.etSearchInput = null;
      target.tvSearchCancel = null;
      target.flSearchTop = null;
      target.xlvGoodsList = null;
      target.nullPager = null;

      clickTarget.setOnClickListener(null);
      target.ivBackTop = null;
    }
  }
}
