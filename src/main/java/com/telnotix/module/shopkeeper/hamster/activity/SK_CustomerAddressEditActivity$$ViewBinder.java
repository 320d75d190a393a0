/*
 * Binds the address-edit screen's views to the activity's fields and attaches click handlers to
 * the area row and the submit button. bind looks up each required view by id and casts it into the
 * matching field. For the two clickable views it also stores the view on the unbinder and attaches
 * a listener built from this binder and the target. The returned unbinder must be unbound once: it
 * clears every bound field and detaches both click listeners, and a second call throws.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class SK_CustomerAddressEditActivity$$ViewBinder<T extends SK_CustomerAddressEditActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that the clickable views can be recorded on it as they are
    // found.
    EditActivityUnbinder<T> unbinder = createUnbinder(target);
    target.addressEditTopview = finder.castView(finder.findRequiredView(source, R.id.address_edit_topview, "field 'addressEditTopview'"), R.id.address_edit_topview, "field 'addressEditTopview'");
    target.tvAddressArea = finder.castView(finder.findRequiredView(source, R.id.tv_address_area, "field 'tvAddressArea'"), R.id.tv_address_area, "field 'tvAddressArea'");
    View view;
    // The view is kept in a local before the cast because the same view is also needed for the
    // unbinder and for the click listener.
    view = finder.findRequiredView(source, R.id.ll_address_area, "field 'llAddressArea' and method 'onClick'");
    target.llAddressArea = finder.castView(view, R.id.ll_address_area, "field 'llAddressArea'");
    unbinder.llAddressAreaView = view;
    ((View) view).setOnClickListener(new CustomerAddressEditBackListener(this, target));
    target.etAddressDetail = finder.castView(finder.findRequiredView(source, R.id.et_address_detail, "field 'etAddressDetail'"), R.id.et_address_detail, "field 'etAddressDetail'");
    target.etConsignee = finder.castView(finder.findRequiredView(source, R.id.et_consignee, "field 'etConsignee'"), R.id.et_consignee, "field 'etConsignee'");
    target.etMobile = finder.castView(finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'"), R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.tv_edit_submit, "field 'tvEditSubmit' and method 'onClick'");
    target.tvEditSubmit = finder.castView(view, R.id.tv_edit_submit, "field 'tvEditSubmit'");
    unbinder.submitView = view;
    ((View) view).setOnClickListener(new CustomerAddressEditDoneListener(this, target));
    return unbinder;
  }

  protected EditActivityUnbinder<T> createUnbinder(T target) {
    return new EditActivityUnbinder<T>(target);
  }

  protected static class EditActivityUnbinder<T extends SK_CustomerAddressEditActivity> implements Unbinder {
    private T target;
    View llAddressAreaView;
    View submitView;

    protected EditActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the bound flag: null means unbind already ran, so a repeat call fails
      // instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.addressEditTopview = null;
      target.tvAddressArea = null;
      // Listeners are removed through the views stored during bind, because the target's fields
      // are being set to null in the same pass.
      llAddressAreaView.setOnClickListener(null);
      target.llAddressArea = null;
      target.etAddressDetail = null;
      target.etConsignee = null;
      target.etMobile = null;
      submitView.setOnClickListener(null);
      target.tvEditSubmit = null;
    }
  }
}
