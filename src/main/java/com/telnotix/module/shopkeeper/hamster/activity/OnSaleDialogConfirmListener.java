/*
 * Confirms putting goods on sale: it sends the sale toggle through the batch manager, removes the
 * item from the visible goods list and closes the tip dialog.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class OnSaleDialogConfirmListener implements View.OnClickListener {

    final OnSaleConfirmListener onSaleConfirmListener;

    OnSaleDialogConfirmListener(OnSaleConfirmListener onSaleConfirmListener1) {
        onSaleConfirmListener=onSaleConfirmListener1;
    }

    @Override
    public void onClick(View v) {
        // The id is looked up before the removal on the next line, so the stored index still
        // points at the chosen item.
        onSaleConfirmListener.activity.batchManager.toggleSale(onSaleConfirmListener.activity.session, onSaleConfirmListener.activity.goodsListManager.goodsList.get(onSaleConfirmListener.type).getId(), onSaleConfirmListener.activity.getSaleStatusParam(onSaleConfirmListener.position), onSaleConfirmListener.activity.shopApi);
        onSaleConfirmListener.activity.goodsListManager.goodsList.remove(onSaleConfirmListener.type);
        onSaleConfirmListener.activity.tipDialog.dismiss();
    }
}
