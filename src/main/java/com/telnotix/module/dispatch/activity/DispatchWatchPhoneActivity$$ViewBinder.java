/*
 * Binds the phone TextView and the change Button of the watch-phone screen, and attaches a click
 * listener to the button. The raw button view is stored in the unbinder so that unbind() can
 * detach that listener as well as clearing both fields.
 */
package com.telnotix.module.dispatch.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.meltarix.android.fydj.R;

public class DispatchWatchPhoneActivity$$ViewBinder<T extends com.telnotix.module.dispatch.activity.DispatchWatchPhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    WatchPhoneUnbinder<T> unbinder = createUnbinder(target);
    target.dispatchWatchPhonePhone = finder.castView(finder.findRequiredView(source, R.id.dispatch_watch_phone_phone, "field 'dispatchWatchPhonePhone'"), R.id.dispatch_watch_phone_phone, "field 'dispatchWatchPhonePhone'");
    View view;
    // The same view instance is used both for the field and for the click listener, so it is
    // looked up once.
    view = finder.findRequiredView(source, R.id.dispatch_watch_phone_change, "field 'dispatchWatchPhoneChange' and method 'onClick'");
    target.dispatchWatchPhoneChange = finder.castView(view, R.id.dispatch_watch_phone_change, "field 'dispatchWatchPhoneChange'");
    // Kept here because unbindViews needs the view after the target's field has been nulled.
    unbinder.changeView = view;
    // The listener receives both this binder and the activity.
    view.setOnClickListener(new WatchPhoneDebouncedClickListener(this, target));
    return unbinder;
  }

  protected WatchPhoneUnbinder<T> createUnbinder(T target) {
    return new WatchPhoneUnbinder<T>(target);
  }

  protected static class WatchPhoneUnbinder<T extends com.telnotix.module.dispatch.activity.DispatchWatchPhoneActivity> implements Unbinder {
    private T target;

    /**
     * Set only in bind(); read by unbindViews.
     */
    View changeView;

    protected WatchPhoneUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws because the target was cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      target.dispatchWatchPhonePhone = null;
      // Removes the listener installed in bind() before the field is dropped.
      changeView.setOnClickListener(null);
      target.dispatchWatchPhoneChange = null;
    }
  }
}
