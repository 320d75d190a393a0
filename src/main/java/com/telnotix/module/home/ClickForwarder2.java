/*
 * Butter Knife click listener that forwards each debounced click to HomeMainActivity.onClick,
 * which branches on the view.
 */
package com.telnotix.module.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickForwarder2
  extends DebouncingOnClickListener
{
  final HomeMainActivity$$ViewBinder binder;
  final HomeMainActivity activity;
  
  ClickForwarder2(HomeMainActivity$$ViewBinder binder, HomeMainActivity activity)
  {
    this.binder = binder;
    this.activity = activity;
  }
  
  @Override
  public void doClick(View view)
  {
    // The parent class drops quick repeat clicks before this.
    this.activity.onClick(view);
  }
}
