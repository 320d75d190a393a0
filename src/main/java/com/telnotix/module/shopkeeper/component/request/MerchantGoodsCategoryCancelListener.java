/*
 * When the loading dialog of a merchant category delete call is cancelled, closes the
 * CategoryRequest's dialog and resets the client's pending merchant goods category delete call.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class MerchantGoodsCategoryCancelListener implements DialogInterface.OnCancelListener {

    final CategoryRequest owner;

    MerchantGoodsCategoryCancelListener(CategoryRequest paramCategoryRequest) {
        this.owner = paramCategoryRequest;
    }

    public void onCancel(DialogInterface paramDialogInterface) {
        this.owner.closeDialog();
        this.owner.apiClient.reset("admin/merchant/goods/category/delete");
    }
}
