/*
 * Binds the search-result screen's three view fields, its topview, empty-state view and pull list,
 * on a DispatchSearchListActivity by resource id. None of these views gets a click listener. The
 * returned SearchListUnbinder nulls the same three fields when unbind is called, and it throws if
 * called a second time.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.meltarix.android.fydj.R;

public class DispatchSearchListActivity$$ViewBinder<T extends DispatchSearchListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups to follow the same bind-then-return pattern as the other binders,
    // even though it stores no views.
    SearchListUnbinder<T> unbinder = createUnbinder(target);
    target.topviewSearchList = finder.castView(finder.findRequiredView(source, R.id.topview_search_list, "field 'topviewSearchList'"), R.id.topview_search_list, "field 'topviewSearchList'");
    target.nullPager = finder.castView(finder.findRequiredView(source, R.id.null_pager, "field 'nullPager'"), R.id.null_pager, "field 'nullPager'");
    target.xlvSearchList = finder.castView(finder.findRequiredView(source, R.id.xlv_search_list, "field 'xlvSearchList'"), R.id.xlv_search_list, "field 'xlvSearchList'");
    return unbinder;
  }

  protected SearchListUnbinder<T> createUnbinder(T target) {
    return new SearchListUnbinder<T>(target);
  }

  protected static class SearchListUnbinder<T extends DispatchSearchListActivity> implements Unbinder {
    private T target;

    protected SearchListUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind has already run; failing here exposes a double release.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Clears only the fields that bind assigned; the activity must not touch these views
     * afterwards.
     */
    protected void unbindViews(T target) {
      target.topviewSearchList = null;
      target.nullPager = null;
      target.xlvSearchList = null;
    }
  }
}
