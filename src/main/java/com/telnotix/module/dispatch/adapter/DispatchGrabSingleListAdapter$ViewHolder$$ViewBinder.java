/*
 * Connects each widget of one grab-order list row to the row holder's fields, and can later clear
 * them again. bind first makes the unbinder for the holder, then looks up the address, grab,
 * distance and divider views inside the row and stores them. unbind nulls the same fields and
 * forgets the holder, so a holder can be unbound only once.
 */
package com.telnotix.module.dispatch.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class DispatchGrabSingleListAdapter$ViewHolder$$ViewBinder<T extends DispatchGrabSingleListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup; it only keeps the holder, so it is ready even while
    // the fields are still being filled.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the row layout lacks this id, and castView throws if the view is
    // not of the field's type; the quoted field name goes into that error message.
    view = finder.findRequiredView(source, R.id.tv_receive_address, "field 'tvReceiveAddress'");
    target.tvReceiveAddress =finder.castView(view,R.id.tv_receive_address, "field 'tvReceiveAddress'");
    view = finder.findRequiredView(source, R.id.tv_send_address, "field 'tvSendAddress'");
    target.tvSendAddress = finder.castView(view, R.id.tv_send_address, "field 'tvSendAddress'");
    view = finder.findRequiredView(source, R.id.tv_grab, "field 'tvGrab'");
    target.tvGrab = finder.castView(view, R.id.tv_grab, "field 'tvGrab'");
    view = finder.findRequiredView(source, R.id.tv_dispatch_distance, "field 'tvDispatchDistance'");
    target.tvDispatchDistance = finder.castView(view, R.id.tv_dispatch_distance, "field 'tvDispatchDistance'");
    view = finder.findRequiredView(source, R.id.bottom_divide_view, "field 'bottomDivideView'");
    // The divider field is a plain View, so the found view is stored without a cast.
    target.bottomDivideView = view;
    return unbinder;
  }

  protected GrabSingleViewUnbinder<T> createUnbinder(T target) {
    return new GrabSingleViewUnbinder<T>(target);
  }

  protected static class GrabSingleViewUnbinder<T extends DispatchGrabSingleListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected GrabSingleViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same unbinder fails here, because the first call set target to
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.tvReceiveAddress = null;
      target.tvSendAddress = null;
      target.tvGrab = null;
      target.tvDispatchDistance = null;
      target.bottomDivideView = null;
    }
  }
}
