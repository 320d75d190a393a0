/*
 * Cancelling the loading dialog during a favourable-list request closes the dialog through the
 * controller and passes admin/favourable/list to the client's reset.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class FavourableCancelListener implements DialogInterface.OnCancelListener {
    final FavourableController controller;

    FavourableCancelListener(final FavourableController controller) {
        this.controller = controller;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.controller.closeDialog();
        this.controller.apiClient.reset("admin/favourable/list");
    }
}
