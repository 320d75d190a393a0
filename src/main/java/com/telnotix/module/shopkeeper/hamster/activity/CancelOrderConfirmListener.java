/*
 * Handles the confirm button of the cancel-order dialog by sending a cancel request for the
 * activity's order and then closing the dialog. All state it touches lives on the activity, which
 * it reaches through the prompt listener.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

import com.telnotix.module.shopkeeper.component.request.CancelOrderRequest;

class CancelOrderConfirmListener implements View.OnClickListener {
    final CancelOrderPromptListener cancelOrderPromptListener;
    CancelOrderConfirmListener(CancelOrderPromptListener cancelOrderPromptListener1) {
        cancelOrderPromptListener=cancelOrderPromptListener1;
    }

    @Override
    public void onClick(View v) {
        // The request object is built once and kept on the activity, with the activity registered
        // as its listener, so later confirms reuse it instead of creating and registering another
        // one.
        if (cancelOrderPromptListener.activity.cancelRequest == null) {
            cancelOrderPromptListener.activity.cancelRequest = new CancelOrderRequest(cancelOrderPromptListener.activity);
            cancelOrderPromptListener.activity.cancelRequest.addListener(cancelOrderPromptListener.activity);
        }
        // Session, order id and order status are read from the activity at click time, not when
        // the dialog was built.
        cancelOrderPromptListener.activity.cancelRequest.cancelOrder(cancelOrderPromptListener.activity.session, cancelOrderPromptListener.activity.orderId, cancelOrderPromptListener.activity.orderStatus);
        cancelOrderPromptListener.activity.cancelDialog.dismiss();
    }
}
