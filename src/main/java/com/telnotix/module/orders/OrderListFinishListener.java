/*
 * Finishes OrderListActivity on click and plays the push-left enter and exit animations, set right
 * after finish so they apply to this close.
 */
package com.telnotix.module.orders;

import android.view.View;

import com.meltarix.android.fydj.R;

class OrderListFinishListener implements android.view.View.OnClickListener {
  final OrderListActivity activity;

  OrderListFinishListener(OrderListActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
  }
}
