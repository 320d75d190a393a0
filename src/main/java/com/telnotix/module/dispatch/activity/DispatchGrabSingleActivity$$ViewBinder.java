/*
 * Wires six view fields of the grab-orders screen from the layout and clears them again. bind
 * looks up each view by resource id with findRequiredView, casts it to the field's declared type
 * and stores it on the target, then returns the unbinder it made first. That unbinder's unbind
 * passes the same target to unbindViews, which sets every one of those fields back to null.
 */
package com.telnotix.module.dispatch.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class DispatchGrabSingleActivity$$ViewBinder<T extends DispatchGrabSingleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and keeps its own reference to the target;
    // createUnbinder is protected so a subclass can supply a different ViewUnbinder.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target.mMapView = finder.castView(finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'"), R.id.bmapView, "field 'mMapView'");
    target.topGrabSingle = finder.castView(finder.findRequiredView(source, R.id.top_grab_single, "field 'topGrabSingle'"), R.id.top_grab_single, "field 'topGrabSingle'");
    target.nullPager = finder.castView(finder.findRequiredView(source, R.id.null_pager, "field 'nullPager'"), R.id.null_pager, "field 'nullPager'");
    target.lvGrabSingleList = finder.castView(finder.findRequiredView(source, R.id.lv_grab_single_list, "field 'lvGrabSingleList'"), R.id.lv_grab_single_list, "field 'lvGrabSingleList'");
    target.grabBanner = finder.castView(finder.findRequiredView(source, R.id.grab_banner, "field 'grabBanner'"), R.id.grab_banner, "field 'grabBanner'");
    target.bannerLayoutIn = finder.castView(finder.findRequiredView(source, R.id.banner_layout_in, "field 'bannerLayoutIn'"), R.id.banner_layout_in, "field 'bannerLayoutIn'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  protected static class ViewUnbinder<T extends DispatchGrabSingleActivity> implements Unbinder {
    private T target;
    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so a binding can be released only
      // once.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }

    protected void unbindViews(T target) {
      target.mMapView = null;

      target.topGrabSingle = null;

      target.nullPager = null;

      target.lvGrabSingleList = null;

      target.grabBanner = null;

      target.bannerLayoutIn = null;
    }
  }
}
