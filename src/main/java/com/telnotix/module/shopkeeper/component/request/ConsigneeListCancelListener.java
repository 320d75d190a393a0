/*
 * When the loading dialog of a consignee list request is cancelled, closes the owner's dialog and
 * resets the client's pending call for that endpoint.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class ConsigneeListCancelListener implements DialogInterface.OnCancelListener {

    final ConsigneeManager owner;

    ConsigneeListCancelListener(ConsigneeManager paramGoodsRequest) {
        this.owner = paramGoodsRequest;
    }



    public void onCancel(DialogInterface paramDialogInterface) {
        this.owner.closeDialog();
        this.owner.apiClient.reset("admin/order/consignee/list");
    }
}
