/*
 * Reacts to a click in the order detail status list by offering to call the courier. When the
 * order detail has no usable courier mobile it shows a centered toast; otherwise it builds a fresh
 * phone dialog on the activity, wires CourierCallConfirmListener and CourierCallCancelListener to
 * it and shows it. Both listeners reach that dialog through this object's activity field.
 */
package com.telnotix.module.orders;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.module.orders.adapter.OrderDetailStatusAdapter;
import com.meltarix.android.fydj.R;

class OrderDetailContactListener implements OrderDetailStatusAdapter.OnItemClickListener {
  final OrderDetailActivity activity;

  OrderDetailContactListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(View view, int position) {
    // A mobile that is empty, null or the literal text "null" counts as missing; the clicked view
    // and position are not used.
    if (TextUtils.isEmpty(activity.orderManager.orderDetail.getExpressMobile()) || "null".equals(activity.orderManager.orderDetail.getExpressMobile())) {
      MessageToast toast = new MessageToast(activity, activity.AppResources.getString(R.string.detail_courier_contact_empty));
      toast.setGravity(Gravity.CENTER, 0, 0);
      toast.show();
    } else {
      // The new dialog replaces activity.phoneDialog before the listeners are attached, so their
      // dismiss calls close this dialog.
      activity.phoneDialog = new MyDialog(activity,activity.AppResources.getString(R.string.detail_contact_courier), activity.orderManager.orderDetail.getExpressMobile());
      activity.phoneDialog.setStyle(2);
      activity.phoneDialog.setPositiveListener(new CourierCallConfirmListener(this));
      activity.phoneDialog.setNegativeListener(new CourierCallCancelListener(this));
      activity.phoneDialog.show();
    }
  }
}
