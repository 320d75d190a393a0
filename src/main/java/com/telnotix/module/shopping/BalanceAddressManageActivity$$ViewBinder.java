/*
 * Binds the address-list screen's top view, its two lists, the empty-state view and the out-list
 * heading to the activity's fields, and attaches a click listener to the add-address entry. The
 * unbinder keeps that entry view so unbind can remove its listener and null the five fields. A
 * bound target can be unbound only once.
 */
package com.telnotix.module.shopping;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.expand.common.MyListView;
import com.meltarix.android.fydj.R;

public class BalanceAddressManageActivity$$ViewBinder<T extends BalanceAddressManageActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    AddressManageUnbinder<T> unbinder = createUnbinder(target);
    target.addressManagerTopview = finder.castView(finder.findRequiredView(source, R.id.address_manager_topview, "field 'addressManagerTopview'"), R.id.address_manager_topview, "field 'addressManagerTopview'");
    target.mlvAddressManager = finder.castView(finder.findRequiredView(source, R.id.mlv_address_manager, "field 'mlvAddressManager'"), R.id.mlv_address_manager, "field 'mlvAddressManager'");
    target.nullPager = finder.castView(finder.findRequiredView(source, R.id.null_pager, "field 'nullPager'"), R.id.null_pager, "field 'nullPager'");
    target.tvAddressOut = finder.castView(finder.findRequiredView(source, R.id.tv_address_out, "field 'tvAddressOut'"), R.id.tv_address_out, "field 'tvAddressOut'");
    target.mlvAddressOut = finder.castView(finder.findRequiredView(source, R.id.mlv_address_out, "field 'mlvAddressOut'"), R.id.mlv_address_out, "field 'mlvAddressOut'");
    View view;
    // This view gets only a listener and no field, so the unbinder holds the only reference used
    // to detach it.
    view = finder.findRequiredView(source, R.id.ll_add_address, "method 'onClick'");
    unbinder.addAddressView = view;
    view.setOnClickListener(new BalanceAddressManageBindListener(this, target));
    return unbinder;
  }

  protected AddressManageUnbinder<T> createUnbinder(T target) {
    return new AddressManageUnbinder<>(target);
  }

  protected static class AddressManageUnbinder<T extends BalanceAddressManageActivity> implements Unbinder {
    /**
     * The add-address entry found in bind, kept so clearFields can remove its listener.
     */
    View addAddressView;

    private T target;

    protected AddressManageUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting the target to null after clearing makes any repeat call throw IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Clears the five view fields and removes the one listener bind attached.
     */
    protected void clearFields(T target) {
      target.addressManagerTopview = null;
      target.mlvAddressManager = null;
      target.nullPager = null;
      target.tvAddressOut = null;
      target.mlvAddressOut = null;
      addAddressView.setOnClickListener(null);
    }
  }
}
