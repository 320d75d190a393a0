/*
 * Binds ShopDetailFragment's annotated view fields to views found by id in a source view and
 * returns an unbinder that later clears them. bind looks up each required view through the Finder,
 * casts it to the field's type and assigns it; the phone icon also gets a debounced click listener
 * that calls the fragment's onClick. The unbinder keeps the target and the clickable view so
 * unbind can detach the listener and null every field, and it works only once.
 */
package com.telnotix.module.shops;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.MyGridView;
import com.meltarix.android.fydj.R;

public class ShopDetailFragment$$ViewBinder<T extends ShopDetailFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the field when the id is absent from
   * source, so the layout must contain every listed id.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);

    View view;

    target.tvAllgoods = finder.castView(finder.findRequiredView(source, R.id.tv_allgoods, "field 'tvAllgoods'"), R.id.tv_allgoods, "field 'tvAllgoods'");
    target.tvNewgoods = finder.castView(finder.findRequiredView(source, R.id.tv_newgoods, "field 'tvNewgoods'"), R.id.tv_newgoods, "field 'tvNewgoods'");
    target.tvPromote = finder.castView(finder.findRequiredView(source, R.id.tv_promote, "field 'tvPromote'"), R.id.tv_promote, "field 'tvPromote'");
    target.tvNews = finder.castView(finder.findRequiredView(source, R.id.tv_news, "field 'tvNews'"), R.id.tv_news, "field 'tvNews'");
    target.mgvFavour = finder.castView(finder.findRequiredView(source, R.id.mgv_favour, "field 'mgvFavour'"), R.id.mgv_favour, "field 'mgvFavour'");
    target.llFavourItem = finder.castView(finder.findRequiredView(source, R.id.ll_favour_item, "field 'llFavourItem'"), R.id.ll_favour_item, "field 'llFavourItem'");
    target.tvCompanyPhone = finder.castView(finder.findRequiredView(source, R.id.tv_company_phone, "field 'tvCompanyPhone'"), R.id.tv_company_phone, "field 'tvCompanyPhone'");
    // The phone icon is both a field and a click target, so it is looked up once and the same view
    // is reused for the cast and the listener.
    view = finder.findRequiredView(source, R.id.iv_company_phone, "field 'ivCompanyPhone' and method 'onClick'");
    target.ivCompanyPhone = finder.castView(view, R.id.iv_company_phone, "field 'ivCompanyPhone'");
    // Stored on the unbinder because releaseFields needs this same view to detach the listener.
    unbinder.clickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    target.llCompanyPhone = finder.castView(finder.findRequiredView(source, R.id.ll_company_phone, "field 'llCompanyPhone'"), R.id.ll_company_phone, "field 'llCompanyPhone'");
    target.tvCompanyName = finder.castView(finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'"), R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyArea = finder.castView(finder.findRequiredView(source, R.id.tv_company_area, "field 'tvCompanyArea'"), R.id.tv_company_area, "field 'tvCompanyArea'");
    target.tvCompanyTime = finder.castView(finder.findRequiredView(source, R.id.tv_company_time, "field 'tvCompanyTime'"), R.id.tv_company_time, "field 'tvCompanyTime'");
    target.tvCompanyNotice = finder.castView(finder.findRequiredView(source, R.id.tv_company_notice, "field 'tvCompanyNotice'"), R.id.tv_company_notice, "field 'tvCompanyNotice'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  protected static class FragmentUnbinder<T extends ShopDetailFragment> implements Unbinder {
    private T target;

    View clickView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second unbind throws IllegalStateException because target is set to null after the first.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.tvAllgoods = null;
      target.tvNewgoods = null;
      target.tvPromote = null;
      target.tvNews = null;
      target.mgvFavour = null;
      target.llFavourItem = null;
      target.tvCompanyPhone = null;
      // Removes the listener so the view no longer holds the anonymous listener that references
      // the fragment.
      clickView.setOnClickListener(null);
      target.ivCompanyPhone = null;
      target.llCompanyPhone = null;
      target.tvCompanyName = null;
      target.tvCompanyArea = null;
      target.tvCompanyTime = null;
      target.tvCompanyNotice = null;
    }
  }
}
