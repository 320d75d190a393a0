/*
 * Cancelling the loading dialog during a brand-list request closes the dialog through the
 * controller and passes the admin/goods/brand path to the shared client's reset.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class BrandCancelListener implements DialogInterface.OnCancelListener {
    final BrandController controller;

    BrandCancelListener(final BrandController controller) {
        this.controller = controller;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.controller.closeDialog();
        this.controller.apiClient.reset("admin/goods/brand");
    }
}
