/*
 * Cancelling the loading dialog while a goods add is pending closes it through GoodsEditController
 * and passes admin/goods/add to the client's reset.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class GoodsAddCancelListener implements DialogInterface.OnCancelListener
{
    final GoodsEditController controller;

    GoodsAddCancelListener(final GoodsEditController controller)
    {
        this.controller = controller;
    }

    @Override
    public void onCancel(final DialogInterface dialogInterface)
    {
        this.controller.closeDialog();
        this.controller.apiClient.reset("admin/goods/add");
    }
}
