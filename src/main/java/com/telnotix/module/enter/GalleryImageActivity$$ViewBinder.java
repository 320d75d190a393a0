/*
 * Butter Knife view binder for GalleryImageActivity. bind finds the required image_pager view in
 * the source, casts it and stores it in the target's imagePager field. The returned unbinder nulls
 * that field again, and it can be used once.
 */
package com.telnotix.module.enter;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class GalleryImageActivity$$ViewBinder<T extends GalleryImageActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so a subclass that overrides createUnbinder
    // controls what unbind clears.
    GalleryImageBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks image_pager, so
    // bind never leaves imagePager silently null.
    view = finder.findRequiredView(source, R.id.image_pager, "field 'imagePager'");
    target.imagePager = finder.castView(view, R.id.image_pager, "field 'imagePager'");
    return unbinder;
  }

  protected GalleryImageBinderUnbinder<T> createUnbinder(T target) {
    return new GalleryImageBinderUnbinder<T>(target);
  }

  protected static class GalleryImageBinderUnbinder<T extends GalleryImageActivity> implements Unbinder {
    private T target;

    protected GalleryImageBinderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws instead of touching views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Protected so subclasses can null more fields; it runs before target is dropped.
     */
    protected void releaseViews(T target) {
      target.imagePager = null;
    }
  }
}
