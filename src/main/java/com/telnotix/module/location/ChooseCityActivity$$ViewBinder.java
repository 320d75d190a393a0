/*
 * Attaches the top bar and the city grid of a ChooseCityActivity to its fields once its layout is
 * set. It returns an unbinder that later sets both fields back to null. The unbinder works once: a
 * second unbind throws.
 */
package com.telnotix.module.location;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MyGridView;
import com.meltarix.android.fydj.R;

public class ChooseCityActivity$$ViewBinder<T extends ChooseCityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first and holds the target, so it can clear the same fields later;
    // subclasses can swap it by overriding createUnbinder.
    ChooseCityUnbinder<T> unbinder = createUnbinder(target);
    target.topviewChooseCity = finder.castView(finder.findRequiredView(source, R.id.topview_choose_city, "field 'topviewChooseCity'"), R.id.topview_choose_city, "field 'topviewChooseCity'");
    target.mgvCity = finder.castView(finder.findRequiredView(source, R.id.mgv_city, "field 'mgvCity'"), R.id.mgv_city, "field 'mgvCity'");
    return unbinder;
  }

  protected ChooseCityUnbinder<T> createUnbinder(T target) {
    return new ChooseCityUnbinder<T>(target);
  }

  protected static class ChooseCityUnbinder<T extends ChooseCityActivity> implements Unbinder {
    private T target;

    protected ChooseCityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.topviewChooseCity = null;
      target.mgvCity = null;
    }
  }
}
