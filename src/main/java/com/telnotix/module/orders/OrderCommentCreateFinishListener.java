/*
 * Closes OrderCommentCreateActivity when the view it is set on is clicked, by calling finish on
 * the held activity.
 */
package com.telnotix.module.orders;

import android.view.View;

class OrderCommentCreateFinishListener implements android.view.View.OnClickListener {
  final OrderCommentCreateActivity activity;

  OrderCommentCreateFinishListener(OrderCommentCreateActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
