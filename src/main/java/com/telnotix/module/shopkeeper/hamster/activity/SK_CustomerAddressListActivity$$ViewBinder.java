/*
 * Binds the address-list screen's title bar and list view to the activity's fields, and fails if
 * either view is missing from the layout. No click listeners are attached, so the returned
 * unbinder keeps no views. When unbound, it only sets the two fields to null.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class SK_CustomerAddressListActivity$$ViewBinder<T extends SK_CustomerAddressListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ListActivityUnbinder<T> unbinder = createUnbinder(target);
    target.addressListTopview = finder.castView(finder.findRequiredView(source, R.id.address_list_topview, "field 'addressListTopview'"), R.id.address_list_topview, "field 'addressListTopview'");
    target.lvAddressList = finder.castView(finder.findRequiredView(source, R.id.lv_address_list, "field 'lvAddressList'"), R.id.lv_address_list, "field 'lvAddressList'");
    return unbinder;
  }

  protected ListActivityUnbinder<T> createUnbinder(T target) {
    return new ListActivityUnbinder<T>(target);
  }

  protected static class ListActivityUnbinder<T extends SK_CustomerAddressListActivity> implements Unbinder {
    private T target;

    protected ListActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks the bindings as already released, so a second unbind throws rather
      // than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.addressListTopview = null;
      target.lvAddressList = null;
    }
  }
}
