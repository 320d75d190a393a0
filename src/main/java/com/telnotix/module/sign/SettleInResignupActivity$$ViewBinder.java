/*
 * Binds the views of the re-signup activity's layout to its fields by resource id and routes
 * clicks on five of them into the activity's single onClick method. It returns an unbinder that
 * keeps those five clickable views, so it can later detach their listeners and null every bound
 * field. bind must run before the activity reads any of these fields. unbind must run at most
 * once.
 */
package com.telnotix.module.sign;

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

/**
 * The type parameter allows a subclass of the activity to be bound. Every field written here must
 * therefore be non-private on the activity.
 */
public class SettleInResignupActivity$$ViewBinder<T extends com.telnotix.module.sign.SettleInResignupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field in that error. castView then casts the view to the field's declared type.
    target.settleInTopview = finder.castView(finder.findRequiredView(source, R.id.settle_in_topview, "field 'settleInTopview'"), R.id.settle_in_topview, "field 'settleInTopview'");
    target.etRealName = finder.castView(finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName'"), R.id.et_real_name, "field 'etRealName'");
    target.etEmail = finder.castView(finder.findRequiredView(source, R.id.et_email, "field 'etEmail'"), R.id.et_email, "field 'etEmail'");
    target.etShopName = finder.castView(finder.findRequiredView(source, R.id.et_shop_name, "field 'etShopName'"), R.id.et_shop_name, "field 'etShopName'");
    View view;
    // The raw view is kept in a local because it is needed three times: cast into the field, saved
    // on the unbinder, and given a click listener.
    view = finder.findRequiredView(source, R.id.btn_settle_in, "field 'btnSettleIn' and method 'onClick'");
    target.btnSettleIn = finder.castView(view, R.id.btn_settle_in, "field 'btnSettleIn'");
    unbinder.btnSettleInView = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding the click to the
    // activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain display views like this one get no listener, so the unbinder does not keep them.
    target.tvShopType = finder.castView(finder.findRequiredView(source, R.id.tv_shop_type, "field 'tvShopType'"), R.id.tv_shop_type, "field 'tvShopType'");
    view = finder.findRequiredView(source, R.id.ll_shop_type, "field 'llShopType' and method 'onClick'");
    target.llShopType = finder.castView(view, R.id.ll_shop_type, "field 'llShopType'");
    unbinder.shopTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSettleType = finder.castView(finder.findRequiredView(source, R.id.tv_settle_type, "field 'tvSettleType'"), R.id.tv_settle_type, "field 'tvSettleType'");
    view = finder.findRequiredView(source, R.id.ll_settle_type, "field 'llSettleType' and method 'onClick'");
    target.llSettleType = finder.castView(view, R.id.ll_settle_type, "field 'llSettleType'");
    unbinder.settleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSettleArea = finder.castView(finder.findRequiredView(source, R.id.tv_settle_area, "field 'tvSettleArea'"), R.id.tv_settle_area, "field 'tvSettleArea'");
    view = finder.findRequiredView(source, R.id.ll_shop_area, "field 'llShopArea' and method 'onClick'");
    target.llShopArea = finder.castView(view, R.id.ll_shop_area, "field 'llShopArea'");
    unbinder.shopAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddressDetail = finder.castView(finder.findRequiredView(source, R.id.et_address_detail, "field 'etAddressDetail'"), R.id.et_address_detail, "field 'etAddressDetail'");
    view = finder.findRequiredView(source, R.id.tv_get_location, "field 'tvGetLocation' and method 'onClick'");
    target.tvGetLocation = finder.castView(view, R.id.tv_get_location, "field 'tvGetLocation'");
    unbinder.locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is protected so that a subclass binder can return its own unbinder that clears extra
   * bindings.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  /**
   * Holds the bound activity together with the five views that received click listeners. Those
   * views are needed at unbind time because the activity's own fields are nulled there.
   */
  protected static class ActivityUnbinder<T extends com.telnotix.module.sign.SettleInResignupActivity> implements Unbinder {
    private T activity;

    View btnSettleInView;

    View shopTypeView;

    View settleTypeView;

    View shopAreaView;

    View locationView;

    protected ActivityUnbinder(T target) {
      this.activity = target;
    }

    @Override
    public final void unbind() {
      // A null activity marks bindings already cleared, so a second unbind call throws instead of
      // touching nulled views.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(activity);
      // The activity is nulled only after unbindViews returns, so the guard above works on later
      // calls.
      activity = null;
    }

    /**
     * Each listener is removed through the view saved on the unbinder, not through the activity's
     * field, and the matching field is then nulled.
     */
    protected void unbindViews(T target) {
      target.settleInTopview = null;
      target.etRealName = null;
      target.etEmail = null;
      target.etShopName = null;
      btnSettleInView.setOnClickListener(null);
      target.btnSettleIn = null;
      target.tvShopType = null;
      shopTypeView.setOnClickListener(null);
      target.llShopType = null;
      target.tvSettleType = null;
      settleTypeView.setOnClickListener(null);
      target.llSettleType = null;
      target.tvSettleArea = null;
      shopAreaView.setOnClickListener(null);
      target.llShopArea = null;
      target.etAddressDetail = null;
      locationView.setOnClickListener(null);
      target.tvGetLocation = null;
    }
  }
}
