/*
 * When the loading dialog of a category delete call is cancelled, closes the CategoryRequest's
 * dialog and resets the client's pending goods category delete call.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class GoodsCategoryCancelListener implements DialogInterface.OnCancelListener {

    final CategoryRequest owner;

    GoodsCategoryCancelListener(CategoryRequest paramGoodsRequest) {
        this.owner = paramGoodsRequest;
    }

    public void onCancel(DialogInterface paramDialogInterface) {
        this.owner.closeDialog();
        this.owner.apiClient.reset("admin/goods/category/delete");
    }
}
