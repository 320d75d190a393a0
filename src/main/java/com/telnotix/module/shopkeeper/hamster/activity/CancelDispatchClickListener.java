/*
 * Handles a tap on the cancel-dispatch entry of an order list popup by opening a confirmation
 * dialog and then closing the popup. The dialog's cancel and confirm buttons get listeners that
 * receive this instance, so they can reach the fragment and the order held here.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.hamster.model.ORDERS;
import com.meltarix.android.fydj.R;

class CancelDispatchClickListener implements View.OnClickListener {
  final OrdersFragment fragment;
  final ORDERS orders;
  final com.telnotix.module.shopkeeper.component.view.OrderListMorePopup dialog;

  CancelDispatchClickListener(OrdersFragment fragment, ORDERS orders,
      com.telnotix.module.shopkeeper.component.view.OrderListMorePopup dialog) {
    this.fragment = fragment;
    this.orders = orders;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    com.telnotix.module.shopkeeper.component.view.dialog.SendGoodsDialog canceldispatchDialog =
        new com.telnotix.module.shopkeeper.component.view.dialog.SendGoodsDialog(fragment.activity, "",
            fragment.resources.getString(R.string.sk_orderlist_more_cancel_dispatch_tips));
    // The header area is hidden, so the dialog shows only the tip text and its two buttons.
    canceldispatchDialog.topLayout.setVisibility(View.GONE);
    canceldispatchDialog.noText.setText(R.string.dialog_cancel);
    canceldispatchDialog.yesText.setText(R.string.dialog_ensure);
    canceldispatchDialog.noLayout.setOnClickListener(new HolderDialogCancelListener(this, canceldispatchDialog));
    canceldispatchDialog.yesLayout.setOnClickListener(new DialogRemoveListener(this, canceldispatchDialog));
    canceldispatchDialog.show();
    // The popup is dismissed only after the confirmation dialog is shown, so the order menu does
    // not stay open behind it.
    dialog.dismiss();
  }
}
