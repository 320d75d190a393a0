/*
 * Connects LocationActivity's nine view fields to views found in a source, and gives five of them
 * (the back arrow, login text, search bar, current-location row and city row) a click listener
 * built from this binder and the target. The returned LocationUnbinder keeps its own references to
 * those five views so it can detach their listeners after the activity's fields are nulled. These
 * five ids are the same ones the activity's onClick switches on.
 */
package com.telnotix.module.location;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class LocationActivity$$ViewBinder<T extends LocationActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    LocationUnbinder<T> unbinder = createUnbinder(target);
    
    View view;
    
    // The description names both the field and the click method, and is only used in the error
    // raised when the id is missing.
    view = finder.findRequiredView(source, R.id.top_view_left_back, "field 'topViewLeftBack' and method 'onClick'");
    target.topViewLeftBack = finder.castView(view, R.id.top_view_left_back, "field 'topViewLeftBack'");
    // Kept on the unbinder because target.topViewLeftBack is nulled on unbind while the listener
    // still has to be removed from this view; the same holds for the four other saved views.
    unbinder.leftBackView = view;
    view.setOnClickListener(new LocationClickFirst(this, target));
    
    view = finder.findRequiredView(source, R.id.tv_location_name, "field 'tvLocationName'");
    target.tvLocationName = finder.castView(view, R.id.tv_location_name, "field 'tvLocationName'");
    
    view = finder.findRequiredView(source, R.id.iv_location_arrow, "field 'ivLocationArrow'");
    target.ivLocationArrow = finder.castView(view, R.id.iv_location_arrow, "field 'ivLocationArrow'");
    
    view = finder.findRequiredView(source, R.id.tv_location_login, "field 'tvLocationLogin' and method 'onClick'");
    target.tvLocationLogin = finder.castView(view, R.id.tv_location_login, "field 'tvLocationLogin'");
    unbinder.loginView = view;
    view.setOnClickListener(new LocationClickSecond(this, target));
    
    view = finder.findRequiredView(source, R.id.tv_location_title, "field 'tvLocationTitle'");
    target.tvLocationTitle = finder.castView(view, R.id.tv_location_title, "field 'tvLocationTitle'");
    
    view = finder.findRequiredView(source, R.id.ll_location_search, "field 'llLocationSearch' and method 'onClick'");
    target.llLocationSearch = finder.castView(view, R.id.ll_location_search, "field 'llLocationSearch'");
    unbinder.searchView = view;
    view.setOnClickListener(new LocationClickThird(this, target));
    
    view = finder.findRequiredView(source, R.id.ll_location_now, "field 'llLocationNow' and method 'onClick'");
    target.llLocationNow = finder.castView(view, R.id.ll_location_now, "field 'llLocationNow'");
    unbinder.nowView = view;
    view.setOnClickListener(new LocationFirstClickListener(this, target));
    
    view = finder.findRequiredView(source, R.id.ll_location_city, "field 'llLocationCity' and method 'onClick'");
    target.llLocationCity = finder.castView(view, R.id.ll_location_city, "field 'llLocationCity'");
    unbinder.cityView = view;
    view.setOnClickListener(new LocationSecondClickListener(this, target));
    
    view = finder.findRequiredView(source, R.id.mlv_location_address, "field 'mlvLocationAddress'");
    target.mlvLocationAddress = finder.castView(view, R.id.mlv_location_address, "field 'mlvLocationAddress'");
    
    return unbinder;
  }

  /**
   * Protected so that a subclass can return an unbinder with a different clearFields.
   */
  protected LocationUnbinder<T> createUnbinder(T target) {
    return new LocationUnbinder<>(target);
  }

  protected static class LocationUnbinder<T extends LocationActivity> implements Unbinder {
    private T target;
    View leftBackView;
    View loginView;
    View searchView;
    View nowView;
    View cityView;

    protected LocationUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that already ran, so a second unbind throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      // Each clickable view loses its listener before its field is cleared, dropping the listeners
      // that were built with the target.
      leftBackView.setOnClickListener(null);
      target.topViewLeftBack = null;
      target.tvLocationName = null;
      target.ivLocationArrow = null;
      loginView.setOnClickListener(null);
      target.tvLocationLogin = null;
      target.tvLocationTitle = null;
      searchView.setOnClickListener(null);
      target.llLocationSearch = null;
      nowView.setOnClickListener(null);
      target.llLocationNow = null;
      cityView.setOnClickListener(null);
      target.llLocationCity = null;
      target.mlvLocationAddress = null;
    }
  }
}
