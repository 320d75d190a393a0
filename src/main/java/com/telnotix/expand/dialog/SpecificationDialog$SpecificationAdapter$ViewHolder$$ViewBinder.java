/*
 * Binds the spec name label and spec grid fields of a spec list row holder to views found by id in
 * the given source. It returns an unbinder that sets those two fields back to null. Unbinding
 * twice throws IllegalStateException, because the first call drops the held target.
 */
package com.telnotix.expand.dialog;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SpecificationDialog$SpecificationAdapter$ViewHolder$$ViewBinder<T extends SpecificationDialog.SpecificationAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ViewHolderUnbinder<T> unbinder = createUnbinder(target);
    // The quoted field name is the description Butter Knife puts in its error when the required
    // view is absent.
    target.specName = finder.castView(finder.findRequiredView(source, R.id.spec_name, "field 'specName'"), R.id.spec_name, "field 'specName'");
    target.specGridlayout = finder.castView(finder.findRequiredView(source, R.id.spec_gridlayout, "field 'specGridlayout'"), R.id.spec_gridlayout, "field 'specGridlayout'");
    return unbinder;
  }

  /**
   * Protected factory so that a subclass binder can supply its own unbinder.
   */
  protected ViewHolderUnbinder<T> createUnbinder(T target) {
    return new ViewHolderUnbinder<T>(target);
  }

  protected static class ViewHolderUnbinder<T extends SpecificationDialog.SpecificationAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.specName = null;
      target.specGridlayout = null;
    }
  }
}
