/*
 * Connects FirstChooseCityActivity's two annotated fields to views found in a given source, and
 * returns an Unbinder that later nulls those same fields. bind must run before the activity
 * touches either field; unbind may run once, and a second call throws.
 */
package com.telnotix.module.location;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MyGridView;
import com.meltarix.android.fydj.R;

public class FirstChooseCityActivity$$ViewBinder<T extends FirstChooseCityActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Made first so that a subclass overriding createUnbinder can supply its own clearFields.
    FirstChooseCityUnbinder<T> unbinder = createUnbinder(target);
    
    View view;
    
    // The quoted description is only used in the error raised when the id is absent from the
    // source.
    view = finder.findRequiredView(source, R.id.topview_choose_city, "field 'topviewChooseCity'");
    target.topviewChooseCity = finder.castView(view, R.id.topview_choose_city, "field 'topviewChooseCity'");
    
    view = finder.findRequiredView(source, R.id.mgv_city, "field 'mgvCity'");
    target.mgvCity = finder.castView(view, R.id.mgv_city, "field 'mgvCity'");
    
    return unbinder;
  }

  protected FirstChooseCityUnbinder<T> createUnbinder(T target) {
    return new FirstChooseCityUnbinder<>(target);
  }

  protected static class FirstChooseCityUnbinder<T extends FirstChooseCityActivity> implements Unbinder {
    private T target;

    protected FirstChooseCityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.topviewChooseCity = null;
      target.mgvCity = null;
    }
  }
}
