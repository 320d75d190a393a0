/*
 * Runs when the loading dialog is cancelled. It closes the dialog and resets the express request
 * path on the model's API client.
 */
package com.telnotix.module.shopkeeper.hamster.order.expressinfo;

import android.content.DialogInterface;

class CancelListener
    implements android.content.DialogInterface.OnCancelListener
{
    final ExpressInfoModel model;

    CancelListener(ExpressInfoModel model)
    {
        this.model = model;
    }

    @Override
    public void onCancel(DialogInterface dialoginterface)
    {
        model.closeDialog();
        model.apiClient.reset("admin/order/express");
    }
}
