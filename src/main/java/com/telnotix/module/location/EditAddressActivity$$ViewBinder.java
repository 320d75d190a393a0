/*
 * Attaches nine views of an EditAddressActivity to its fields and routes clicks on four views
 * (city row, address text, location icon, save button) to the activity's single onClick. Each
 * clickable view is also stored in the unbinder, so unbinding can detach its listener as well as
 * null the fields. The unbinder works once and throws if unbind is called again.
 */
package com.telnotix.module.location;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    EditAddressUnbinder<T> unbinder = createUnbinder(target);
    target.addressAddressTopview = finder.castView(finder.findRequiredView(source, R.id.address_address_topview, "field 'addressAddressTopview'"), R.id.address_address_topview, "field 'addressAddressTopview'");
    target.tvAddressCity = finder.castView(finder.findRequiredView(source, R.id.tv_address_city, "field 'tvAddressCity'"), R.id.tv_address_city, "field 'tvAddressCity'");
    // One local variable is reused for every view that needs both a field and a listener: the
    // found view is cast into the field, stored in the unbinder and given the listener.
    View view;
    view = finder.findRequiredView(source, R.id.ll_address_city, "field 'llAddressCity' and method 'onClick'");
    target.llAddressCity = finder.castView(view, R.id.ll_address_city, "field 'llAddressCity'");
    unbinder.cityView = view;
    // Each listener forwards to target.onClick, so all four clickable views share one handler that
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address_address, "field 'tvAddressAddress' and method 'onClick'");
    target.tvAddressAddress = finder.castView(view, R.id.tv_address_address, "field 'tvAddressAddress'");
    unbinder.addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAddressAddress = finder.castView(finder.findRequiredView(source, R.id.ll_address_address, "field 'llAddressAddress'"), R.id.ll_address_address, "field 'llAddressAddress'");
    target.etAddressAddress = finder.castView(finder.findRequiredView(source, R.id.et_address_address, "field 'etAddressAddress'"), R.id.et_address_address, "field 'etAddressAddress'");
    target.etAddressName = finder.castView(finder.findRequiredView(source, R.id.et_address_name, "field 'etAddressName'"), R.id.et_address_name, "field 'etAddressName'");
    target.etAddressPhone = finder.castView(finder.findRequiredView(source, R.id.et_address_phone, "field 'etAddressPhone'"), R.id.et_address_phone, "field 'etAddressPhone'");
    view = finder.findRequiredView(source, R.id.btn_address_save, "field 'btnAddressSave' and method 'onClick'");
    target.btnAddressSave = finder.castView(view, R.id.btn_address_save, "field 'btnAddressSave'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The location icon has no field on the activity; it is looked up only to attach the click
    // handler, and locationView is the only reference kept to it.
    view = finder.findRequiredView(source, R.id.iv_address_location, "method 'onClick'");
    unbinder.locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected EditAddressUnbinder<T> createUnbinder(T target) {
    return new EditAddressUnbinder<T>(target);
  }

  /**
   * Besides the target, keeps the four clickable views, because the location icon could not be
   * reached through any target field when unbinding.
   */
  protected static class EditAddressUnbinder<T extends EditAddressActivity> implements Unbinder {
    private T target;

    View cityView;

    View addressView;

    View saveView;

    View locationView;

    protected EditAddressUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Listeners are removed through the saved views rather than the target fields, which also
     * covers the location icon that has no field.
     */
    protected void unbindViews(T target) {
      target.addressAddressTopview = null;
      target.tvAddressCity = null;
      cityView.setOnClickListener(null);
      target.llAddressCity = null;
      addressView.setOnClickListener(null);
      target.tvAddressAddress = null;
      target.llAddressAddress = null;
      target.etAddressAddress = null;
      target.etAddressName = null;
      target.etAddressPhone = null;
      saveView.setOnClickListener(null);
      target.btnAddressSave = null;
      locationView.setOnClickListener(null);
    }
  }
}
