/*
 * Finishes OrderDetailCommentListActivity, closing the comment list screen, when the view this
 * listener is attached to is clicked.
 */
package com.telnotix.module.orders;

import android.view.View;

class OrderDetailCommentListFinishListener implements android.view.View.OnClickListener {
  final OrderDetailCommentListActivity activity;

  OrderDetailCommentListFinishListener(OrderDetailCommentListActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
