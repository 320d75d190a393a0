/*
 * Binds an address row's holder fields to views inside its layout in ButterKnife's ViewBinder
 * form. bind looks up each of eight ids in the source, casts the view to the field's type, stores
 * it on the target, and then returns an unbinder. The unbinder keeps the target until unbind,
 * which nulls all eight fields and forgets the target, so a second unbind throws. The quoted field
 * names are descriptions the finder puts in its error messages.
 */
package com.telnotix.module.location.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class AddressManageAdapter$ViewHolder$$ViewBinder<T extends AddressManageAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup through an overridable factory, so a subclass can
    // return an unbinder that clears more fields.
    AddressManageAdapter$ViewHolder$$ViewBinder.AddressManageUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source instead of returning null, and
    // castView fails when the view is not of the field's type, so a layout change shows up at bind
    // time rather than later as a null.
    view = finder.findRequiredView(source, R.id.tv_address_consignee, "field 'tvAddressConsignee'");
    target.tvAddressConsignee = (TextView) finder.castView(view, R.id.tv_address_consignee, "field 'tvAddressConsignee'");
    view = finder.findRequiredView(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone'");
    target.tvConsigneePhone = (TextView) finder.castView(view, R.id.tv_consignee_phone, "field 'tvConsigneePhone'");
    view = finder.findRequiredView(source, R.id.tv_address_detail, "field 'tvAddressDetail'");
    target.tvAddressDetail = (TextView) finder.castView(view, R.id.tv_address_detail, "field 'tvAddressDetail'");
    view = finder.findRequiredView(source, R.id.cb_address, "field 'cbAddress'");
    target.cbAddress = (CheckBox) finder.castView(view, R.id.cb_address, "field 'cbAddress'");
    view = finder.findRequiredView(source, R.id.address_edit_item, "field 'addressEditItem'");
    target.addressEditItem = (LinearLayout) finder.castView(view, R.id.address_edit_item, "field 'addressEditItem'");
    view = finder.findRequiredView(source, R.id.address_delete_item, "field 'addressDeleteItem'");
    target.addressDeleteItem = (LinearLayout) finder.castView(view, R.id.address_delete_item, "field 'addressDeleteItem'");
    view = finder.findRequiredView(source, R.id.address_manager_item, "field 'addressManagerItem'");
    target.addressManagerItem = (LinearLayout) finder.castView(view, R.id.address_manager_item, "field 'addressManagerItem'");
    view = finder.findRequiredView(source, R.id.address_defalt_item, "field 'addressDefaltItem'");
    target.addressDefaltItem = (LinearLayout) finder.castView(view, R.id.address_defalt_item, "field 'addressDefaltItem'");
    // The returned unbinder is the only object that can later clear these fields.
    return viewBinding;
  }

  protected AddressManageUnbinder<T> createUnbinder(T target) {
    return new AddressManageUnbinder<T>(target);
  }

  protected static class AddressManageUnbinder<T extends AddressManageAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected AddressManageUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used; unbinding twice throws instead of
      // touching stale fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * This must list the same eight fields bind sets; a field left out here keeps its view after
     * unbind.
     */
    protected void clearFields(T target) {
      target.tvAddressConsignee = null;
      target.tvConsigneePhone = null;
      target.tvAddressDetail = null;
      target.cbAddress = null;
      target.addressEditItem = null;
      target.addressDeleteItem = null;
      target.addressManagerItem = null;
      target.addressDefaltItem = null;
    }
  }
}
