/*
 * Debounced click handler created with the view binder for OrderCommentCreateActivity; each click
 * the debouncing base class lets through is forwarded to the activity's onClick method.
 */
package com.telnotix.module.orders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCommentCreateClickListener extends DebouncingOnClickListener {
  final OrderCommentCreateActivity$$ViewBinder binder;
  final OrderCommentCreateActivity activity;

  OrderCommentCreateClickListener(OrderCommentCreateActivity$$ViewBinder binder, OrderCommentCreateActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClick();
  }
}
