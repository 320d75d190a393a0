/*
 * Looks up each required view of the target by id and casts it into the matching field. It also
 * hooks the relocate view to a click listener built from this binder and the target. The returned
 * unbinder keeps that view so unbinding can clear its listener. Unbinding clears the target, so a
 * second unbind throws.
 */
package com.telnotix.module.location;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

/**
 * Binds the city label, the locate button (to onClick) and the places list of
 * LocationPOIActivity.
 */
public class LocationPOIActivity$$ViewBinder<T extends LocationPOIActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    LocationPOIActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given field description when the layout lacks this id.
    target.tvCity = finder.castView((View) finder.findRequiredView(source, R.id.tv_location_poi_city, "field 'tvCity'"), R.id.tv_location_poi_city, "field 'tvCity'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_location_poi_relocate, "field 'tvRelocate' and method 'onClick'");
    target.tvRelocate = finder.castView(view, R.id.tv_location_poi_relocate, "field 'tvRelocate'");
    // The same view is stored for the unbinder, because unbindViews must clear its listener after
    // the field is nulled.
    unbinder.view = view;
    view.setOnClickListener(new LocationPOIClickListener(this, target));
    target.mlvPoi = finder.castView((View) finder.findRequiredView(source, R.id.mlv_location_poi, "field 'mlvPoi'"), R.id.mlv_location_poi, "field 'mlvPoi'");
    return unbinder;
  }

  protected LocationPOIActivityUnbinder<T> createUnbinder(T target) {
    return new LocationPOIActivityUnbinder<>(target);
  }

  protected static class LocationPOIActivityUnbinder<T extends LocationPOIActivity> implements Unbinder {
    private T target;

    View view;

    protected LocationPOIActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.tvCity = null;
      // Removing the listener drops the last reference the view holds to the target through this
      // binding.
      view.setOnClickListener(null);
      target.tvRelocate = null;
      target.mlvPoi = null;
    }
  }
}
