/*
 * Binds the one text view of a FirstChooseCityAdapter cell. bind finds tv_city_name in the source,
 * casts it to TextView, stores it on the holder and returns the unbinder from createUnbinder,
 * which subclasses may override. unbind sets that field back to null and drops the target, and a
 * missing or wrongly typed view fails in the finder while binding.
 */
package com.telnotix.module.location.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class FirstChooseCityAdapter$ViewHolder$$ViewBinder<T extends FirstChooseCityAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FirstChooseCityAdapter$ViewHolder$$ViewBinder.FirstChooseCityUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName'");
    target.tvCityName = (TextView) finder.castView(view, R.id.tv_city_name, "field 'tvCityName'");
    return viewBinding;
  }

  protected FirstChooseCityUnbinder<T> createUnbinder(T target) {
    return new FirstChooseCityUnbinder<T>(target);
  }

  protected static class FirstChooseCityUnbinder<T extends FirstChooseCityAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected FirstChooseCityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so any further call throws
      // IllegalStateException instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.tvCityName = null;
    }
  }
}
