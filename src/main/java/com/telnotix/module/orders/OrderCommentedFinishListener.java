/*
 * Finishes OrderCommentedActivity when the view this listener is set on is clicked.
 */
package com.telnotix.module.orders;

import android.view.View;

class OrderCommentedFinishListener implements android.view.View.OnClickListener {
  final OrderCommentedActivity activity;

  OrderCommentedFinishListener(OrderCommentedActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
