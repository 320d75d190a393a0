/*
 * Fills and clears the two view fields of SK_ChangeUsernameActivity. bind looks up each view by id
 * in source, casts it and assigns it to the target's field, passing the field name for use in
 * error messages. It then returns a ViewUnbinder that holds the target until unbind nulls those
 * fields.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class SK_ChangeUsernameActivity$$ViewBinder<T extends SK_ChangeUsernameActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The unbinder is created before the lookups, and createUnbinder can be overridden to supply a
    // subclass.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    target.customerTopview = ((TelnoTixTopView)finder.castView((View)finder.findRequiredView(source, R.id.customer_topview, "field 'customerTopview'"), R.id.customer_topview, "field 'customerTopview'"));
    target.etName = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_name, "field 'etName'"), R.id.et_name, "field 'etName'"));
    return unbinder;
  }
  
  protected ViewUnbinder<T> createUnbinder(T target)
  {
    return new ViewUnbinder<T>(target);
  }
  
  protected static class ViewUnbinder<T extends SK_ChangeUsernameActivity>
    implements Unbinder
  {
    private T target;
    
    protected ViewUnbinder(T target)
    {
      this.target = target;
    }
    
    @Override
    public final void unbind()
    {
      // A second unbind throws, because the target reference is cleared after the first call.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(this.target);
      this.target = null;
    }
    
    /**
     * Nulls the same two fields that bind assigned; a subclass can extend this to clear more.
     */
    protected void unbindViews(T target)
    {
      target.customerTopview = null;
      target.etName = null;
    }
  }
}
