/*
 * Binds the city cell's single text view into ChooseCityAdapter.ViewHolder. bind finds
 * tv_city_name in the source, casts it to TextView, stores it on the target and returns an
 * unbinder made by the overridable createUnbinder. unbind nulls that field and drops the target,
 * and a missing or wrongly typed view fails inside the finder at bind time.
 */
package com.telnotix.module.location.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class ChooseCityAdapter$ViewHolder$$ViewBinder<T extends ChooseCityAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ChooseCityAdapter$ViewHolder$$ViewBinder.ChooseCityUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName'");
    target.tvCityName = (TextView) finder.castView(view, R.id.tv_city_name, "field 'tvCityName'");
    return viewBinding;
  }

  protected ChooseCityUnbinder<T> createUnbinder(T target) {
    return new ChooseCityUnbinder<T>(target);
  }

  protected static class ChooseCityUnbinder<T extends ChooseCityAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ChooseCityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing twice is an error: the first unbind nulls target, so a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvCityName = null;
    }
  }
}
