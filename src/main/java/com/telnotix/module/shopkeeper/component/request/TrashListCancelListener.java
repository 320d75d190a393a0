/*
 * Cancelling the loading dialog during a trash-list request closes it through TrashController and
 * passes admin/goods/trash/list to the client's reset.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class TrashListCancelListener implements DialogInterface.OnCancelListener {
    final TrashController controller;

    TrashListCancelListener(final TrashController controller) {
        this.controller = controller;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.controller.closeDialog();
        this.controller.apiClient.reset("admin/goods/trash/list");
    }
}
