/*
 * Binds the home fragment's views from a layout source to its annotated fields, puts debounced
 * click handlers on three of those views that forward to the fragment's onClick, and returns an
 * unbinder that later clears them. bind must run before unbind. The unbinder keeps the three
 * clickable views so it can detach their listeners after the fields are cleared.
 */
package com.telnotix.module.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class HomeFragment$$ViewBinder<T extends com.telnotix.module.home.fragment.HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found. releaseViews relies on all three of those references being set.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, so every
    // field assigned here is non-null once bind returns. The quoted text only names the field in
    // that failure.
    view = finder.findRequiredView(source, R.id.xlv_home, "field 'xlvHome'");
    target.xlvHome = finder.castView(view, R.id.xlv_home, "field 'xlvHome'");
    view = finder.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
    target.ivBackTop = finder.castView(view, R.id.iv_back_top, "field 'ivBackTop'");
    // Kept on the unbinder so releaseViews can still reach this view and detach its listener after
    // target.ivBackTop has been set to null.
    unbinder.backTopView = view;
    // The debouncing listener filters out rapid repeat clicks before calling doClick, so one tap
    // reaches target.onClick once, with the clicked view passed through.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHomeLocation = finder.castView(finder.findRequiredView(source, R.id.iv_home_location, "field 'ivHomeLocation'"), R.id.iv_home_location, "field 'ivHomeLocation'");
    view = finder.findRequiredView(source, R.id.ll_home_location, "field 'llHomeLocation' and method 'onClick'");
    target.llHomeLocation = finder.castView(view, R.id.ll_home_location, "field 'llHomeLocation'");
    unbinder.locationView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchFrameEdit = finder.castView(finder.findRequiredView(source, R.id.search_frame_edit, "field 'searchFrameEdit'"), R.id.search_frame_edit, "field 'searchFrameEdit'");
    view = finder.findRequiredView(source, R.id.ll_home_search, "field 'llHomeSearch' and method 'onClick'");
    target.llHomeSearch = finder.castView(view, R.id.ll_home_search, "field 'llHomeSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.homeTopview = finder.castView(finder.findRequiredView(source, R.id.home_topview, "field 'homeTopview'"), R.id.home_topview, "field 'homeTopview'");
    target.tvHomeLocation = finder.castView(finder.findRequiredView(source, R.id.tv_home_location, "field 'tvHomeLocation'"), R.id.tv_home_location, "field 'tvHomeLocation'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder subclass with extra views to
   * release.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends com.telnotix.module.home.fragment.HomeFragment> implements Unbinder {
    private T target;

    View backTopView;

    View locationView;

    View searchView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. A second unbind finds it null and throws instead of
      // releasing the views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Clears each field that bind set and removes the three click listeners. Afterwards the
     * fragment no longer holds these views, and the views no longer call back into it.
     */
    protected void releaseViews(T target) {
      target.xlvHome = null;
      backTopView.setOnClickListener(null);
      target.ivBackTop = null;
      target.ivHomeLocation = null;
      locationView.setOnClickListener(null);
      target.llHomeLocation = null;
      target.searchFrameEdit = null;
      searchView.setOnClickListener(null);
      target.llHomeSearch = null;
      target.homeTopview = null;
      target.tvHomeLocation = null;
    }
  }
}
