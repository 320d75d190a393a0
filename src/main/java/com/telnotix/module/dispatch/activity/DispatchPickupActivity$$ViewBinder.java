/*
 * Binds the pickup screen's six view fields on a DispatchPickupActivity by resource id, casting
 * each found view to the field's type. It also routes clicks on the scan-again and pickup buttons
 * to the activity's onClick. bind fills the target and returns a PickupUnbinder that holds the two
 * clickable views, so unbind can later detach their listeners and null every field again. An
 * unbinder works once: after unbind its target is null and a second call throws
 * IllegalStateException.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MyListView;
import com.meltarix.android.fydj.R;

public class DispatchPickupActivity$$ViewBinder<T extends DispatchPickupActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    PickupUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout, so every field here must exist in the inflated view tree.
    target.dispatchDetailTopview = finder.castView(finder.findRequiredView(source, R.id.dispatch_detail_topview, "field 'dispatchDetailTopview'"), R.id.dispatch_detail_topview, "field 'dispatchDetailTopview'");
    View view2;
    view2 = finder.findRequiredView(source, R.id.btn_scan_again, "field 'btnScanAgain' and method 'onClick'");
    target.btnScanAgain = finder.castView(view2, R.id.btn_scan_again, "field 'btnScanAgain'");
    // Keeping the raw view lets unbindViews clear its listener even after the activity's field has
    // been nulled.
    unbinder.btnScanAgainView = view2;
    // The debouncing listener drops repeated taps that arrive in quick succession before handing
    // the click to the activity.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mlvOrderGoods = finder.castView(finder.findRequiredView(source, R.id.mlv_order_goods, "field 'mlvOrderGoods'"), R.id.mlv_order_goods, "field 'mlvOrderGoods'");
    target.tvGoodsNum = finder.castView(finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'"), R.id.tv_goods_num, "field 'tvGoodsNum'");
    View view3;
    view3 = finder.findRequiredView(source, R.id.btn_pickup, "field 'btnPickup' and method 'onClick'");
    target.btnPickup = finder.castView(view3, R.id.btn_pickup, "field 'btnPickup'");
    unbinder.btnPickupView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scvPickup = finder.castView(finder.findRequiredView(source, R.id.scv_pickup, "field 'scvPickup'"), R.id.scv_pickup, "field 'scvPickup'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder type with extra views to
   * clear.
   */
  protected PickupUnbinder<T> createUnbinder(T target) {
    return new PickupUnbinder<T>(target);
  }

  protected static class PickupUnbinder<T extends DispatchPickupActivity> implements Unbinder {
    private T target;

    View btnScanAgainView;

    View btnPickupView;

    protected PickupUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that the null guard and the clearing of target always wrap unbindViews, and a
     * second call fails loudly.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      target.dispatchDetailTopview = null;

      // Relies on bind having stored this view; the listener is removed before the field is
      // nulled.
      btnScanAgainView.setOnClickListener(null);
      target.btnScanAgain = null;

      target.mlvOrderGoods = null;
      target.tvGoodsNum = null;

      btnPickupView.setOnClickListener(null);
      target.btnPickup = null;

      target.scvPickup = null;
    }
  }
}
