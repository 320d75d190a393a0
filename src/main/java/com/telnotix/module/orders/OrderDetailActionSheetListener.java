/*
 * Handles a pick in the order detail action sheet: it closes the sheet, then asks the order
 * manager to remove the current order.
 */
package com.telnotix.module.orders;

import com.telnotix.expand.common.ActionSheetDialog.ActionSheetItemListener;

class OrderDetailActionSheetListener implements ActionSheetItemListener {
  final OrderDetailActivity activity;

  OrderDetailActionSheetListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * The index is not read, so every item of the sheet removes the order.
   */
  @Override public void onActionSheetItemClick(int index) {
    activity.actionSheetDialog.dismiss();
    activity.orderManager.removeOrder(activity.orderId);
  }
}
