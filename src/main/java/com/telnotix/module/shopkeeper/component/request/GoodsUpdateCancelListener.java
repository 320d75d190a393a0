/*
 * Cancelling the loading dialog while a goods update is pending closes it through
 * GoodsEditController and passes admin/goods/update to the client's reset.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class GoodsUpdateCancelListener implements DialogInterface.OnCancelListener
{
    final GoodsEditController controller;

    GoodsUpdateCancelListener(final GoodsEditController controller)
    {
        this.controller = controller;
    }

    @Override
    public void onCancel(final DialogInterface dialogInterface)
    {
        this.controller.closeDialog();
        this.controller.apiClient.reset("admin/goods/update");
    }
}
