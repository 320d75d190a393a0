/*
 * Binds the add-address screen's views to the activity's fields by resource id and attaches click
 * listeners to the city row, the address text, the location icon and the save button. Each view is
 * looked up with a required lookup, cast to the field's type and stored on the target. The
 * unbinder returned by bind keeps the four clickable views so that unbind can remove their
 * listeners and clear every field. A bound target can be unbound only once.
 */
package com.telnotix.module.shopping;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class BalanceAddAddressActivity$$ViewBinder<T extends BalanceAddAddressActivity> implements ViewBinder<T> {
  /**
   * Lookups that also get a listener keep the found View in a local, because the same view must be
   * cast to the field, recorded in the unbinder and given its listener.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    AddAddressUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.addressAddressTopview = finder.castView(finder.findRequiredView(source, R.id.address_address_topview, "field 'addressAddressTopview'"), R.id.address_address_topview, "field 'addressAddressTopview'");
    target.tvAddressCity = finder.castView(finder.findRequiredView(source, R.id.tv_address_city, "field 'tvAddressCity'"), R.id.tv_address_city, "field 'tvAddressCity'");
    // The description names both the field and the click method, so a failed lookup reports both.
    view = finder.findRequiredView(source, R.id.ll_address_city, "field 'llAddressCity' and method 'onClick'");
    target.llAddressCity = finder.castView(view, R.id.ll_address_city, "field 'llAddressCity'");
    unbinder.cityView = view;
    // The listener is built from this binder and the target; the other three clickable views are
    // wired the same way, each with its own listener class.
    view.setOnClickListener(new BalanceAddAddressFirstClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_address_address, "field 'tvAddressAddress' and method 'onClick'");
    target.tvAddressAddress = finder.castView(view, R.id.tv_address_address, "field 'tvAddressAddress'");
    unbinder.addressView = view;
    view.setOnClickListener(new BalanceAddAddressSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_address_location, "field 'ivAddressLocation' and method 'onClick'");
    target.ivAddressLocation = finder.castView(view, R.id.iv_address_location, "field 'ivAddressLocation'");
    unbinder.locationView = view;
    view.setOnClickListener(new BalanceAddAddressThirdClickListener(this, target));
    target.etAddressAddress = finder.castView(finder.findRequiredView(source, R.id.et_address_address, "field 'etAddressAddress'"), R.id.et_address_address, "field 'etAddressAddress'");
    target.etAddressName = finder.castView(finder.findRequiredView(source, R.id.et_address_name, "field 'etAddressName'"), R.id.et_address_name, "field 'etAddressName'");
    target.etAddressPhone = finder.castView(finder.findRequiredView(source, R.id.et_address_phone, "field 'etAddressPhone'"), R.id.et_address_phone, "field 'etAddressPhone'");
    view = finder.findRequiredView(source, R.id.btn_address_save, "field 'btnAddressSave' and method 'onClick'");
    target.btnAddressSave = finder.castView(view, R.id.btn_address_save, "field 'btnAddressSave'");
    unbinder.saveView = view;
    view.setOnClickListener(new BalanceAddAddressFourthClickListener(this, target));
    return unbinder;
  }

  /**
   * This is protected and separate from bind, so a subclass can return its own unbinder type.
   */
  protected AddAddressUnbinder<T> createUnbinder(T target) {
    return new AddAddressUnbinder<>(target);
  }

  /**
   * Keeps the target and the four views whose listeners bind set, so it can undo exactly those
   * bindings.
   */
  protected static class AddAddressUnbinder<T extends BalanceAddAddressActivity> implements Unbinder {
    View cityView;

    View addressView;

    View locationView;

    View saveView;

    private T target;

    protected AddAddressUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target means the bindings were already cleared, so a second call throws instead of
     * clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Listeners are removed through the unbinder's own view references, then the matching target
     * fields are set to null.
     */
    protected void clearFields(T target) {
      target.addressAddressTopview = null;
      target.tvAddressCity = null;
      cityView.setOnClickListener(null);
      target.llAddressCity = null;
      addressView.setOnClickListener(null);
      target.tvAddressAddress = null;
      locationView.setOnClickListener(null);
      target.ivAddressLocation = null;
      target.etAddressAddress = null;
      target.etAddressName = null;
      target.etAddressPhone = null;
      saveView.setOnClickListener(null);
      target.btnAddressSave = null;
    }
  }
}
