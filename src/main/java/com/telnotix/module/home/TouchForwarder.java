/*
 * Butter Knife touch listener that hands each touch event to HomeMainActivity.onTouch and returns
 * its result, so the activity decides whether the event is consumed.
 */
package com.telnotix.module.home;

import android.view.MotionEvent;
import android.view.View;

class TouchForwarder
  implements View.OnTouchListener
{
  final HomeMainActivity$$ViewBinder binder;
  final HomeMainActivity activity;
  
  TouchForwarder(HomeMainActivity$$ViewBinder binder, HomeMainActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    return this.activity.onTouch(view, event);
  }
}
