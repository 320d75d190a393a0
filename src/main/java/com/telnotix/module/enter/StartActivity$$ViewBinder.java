/*
 * Butter Knife view binder for StartActivity. bind looks up the required start_viewpager and
 * start_img views, casts them and stores them in the matching target fields. The unbinder it
 * returns clears both fields and rejects a second unbind.
 */
package com.telnotix.module.enter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first, so overriding createUnbinder lets a subclass extend what releaseViews clears.
    StartBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with the quoted field description if its id is absent from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.start_viewpager, "field 'startViewpager'");
    target.startViewpager = finder.castView(view, R.id.start_viewpager, "field 'startViewpager'");
    view = finder.findRequiredView(source, R.id.start_img, "field 'startImg'");
    target.startImg = finder.castView(view, R.id.start_img, "field 'startImg'");
    return unbinder;
  }

  protected StartBinderUnbinder<T> createUnbinder(T target) {
    return new StartBinderUnbinder<T>(target);
  }

  protected static class StartBinderUnbinder<T extends StartActivity> implements Unbinder {
    private T target;

    protected StartBinderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran; the exception stops the fields from being released
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls both bound views; it runs before target itself is dropped.
     */
    protected void releaseViews(T target) {
      target.startViewpager = null;
      target.startImg = null;
    }
  }
}
