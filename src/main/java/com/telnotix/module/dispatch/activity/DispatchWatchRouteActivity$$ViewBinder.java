/*
 * Binds six required views of the route screen into the activity's fields: the header, the map
 * view, the distance and fee labels, and the two address labels. bind() creates the unbinder, then
 * looks up each id with findRequiredView, which throws if that view is missing from the layout,
 * and casts it to the field's type. No listeners are attached, so unbinding only nulls the six
 * fields and releases the activity reference.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baidu.mapapi.map.MapView;
import com.telnotix.expand.common.TelnoTixTopView;
import com.meltarix.android.fydj.R;

public class DispatchWatchRouteActivity$$ViewBinder<T extends com.telnotix.module.dispatch.activity.DispatchWatchRouteActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup and returned once all six fields are set.
    WatchRouteUnbinder<T> unbinder = createUnbinder(target);
    target.topWatchGuide = finder.castView(finder.findRequiredView(source, R.id.top_watch_guide, "field 'topWatchGuide'"), R.id.top_watch_guide, "field 'topWatchGuide'");
    // The map view bound here is the one whose lifecycle calls and child views the activity
    // manages.
    target.mMapView = finder.castView(finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'"), R.id.bmapView, "field 'mMapView'");
    target.tvDispatchDistance = finder.castView(finder.findRequiredView(source, R.id.tv_dispatch_distance, "field 'tvDispatchDistance'"), R.id.tv_dispatch_distance, "field 'tvDispatchDistance'");
    target.tvDispatchFee = finder.castView(finder.findRequiredView(source, R.id.tv_dispatch_fee, "field 'tvDispatchFee'"), R.id.tv_dispatch_fee, "field 'tvDispatchFee'");
    target.tvReceiveAddress = finder.castView(finder.findRequiredView(source, R.id.tv_receive_address, "field 'tvReceiveAddress'"), R.id.tv_receive_address, "field 'tvReceiveAddress'");
    target.tvSendAddress = finder.castView(finder.findRequiredView(source, R.id.tv_send_address, "field 'tvSendAddress'"), R.id.tv_send_address, "field 'tvSendAddress'");
    return unbinder;
  }

  /**
   * Overridable factory; bind() returns whatever unbinder this produces.
   */
  protected WatchRouteUnbinder<T> createUnbinder(T target) {
    return new WatchRouteUnbinder<T>(target);
  }

  protected static class WatchRouteUnbinder<T extends com.telnotix.module.dispatch.activity.DispatchWatchRouteActivity> implements Unbinder {
    private T target;

    protected WatchRouteUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind(), so a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Clears exactly the six fields bind() assigned.
     */
    protected void unbindViews(T target) {
      target.topWatchGuide = null;
      target.mMapView = null;
      target.tvDispatchDistance = null;
      target.tvDispatchFee = null;
      target.tvReceiveAddress = null;
      target.tvSendAddress = null;
    }
  }
}
