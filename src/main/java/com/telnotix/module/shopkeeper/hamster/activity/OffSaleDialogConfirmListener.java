/*
 * Confirms taking goods off sale: it sends the sale toggle for the chosen goods, removes that item
 * from the visible list and closes the tip dialog.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class OffSaleDialogConfirmListener implements View.OnClickListener {
    final  OffSaleConfirmListener offSaleConfirmListener;
    OffSaleDialogConfirmListener(OffSaleConfirmListener offSaleConfirmListener1) {
        offSaleConfirmListener=offSaleConfirmListener1;
    }
    @Override
    public void onClick(View v) {
        // The goods list is indexed by type and the status parameter is derived from position, as
        // the prompt listener stored them. The id is read before the removal below shifts the
        // list.
        offSaleConfirmListener.activity.batchManager.toggleSale(offSaleConfirmListener.activity.session, offSaleConfirmListener.activity.goodsListManager.goodsList.get(offSaleConfirmListener.type).getId(), offSaleConfirmListener.activity.getSaleStatusParam(offSaleConfirmListener.position), offSaleConfirmListener.activity.shopApi);
        offSaleConfirmListener.activity.goodsListManager.goodsList.remove(offSaleConfirmListener.type);
        offSaleConfirmListener.activity.tipDialog.dismiss();
    }
}
