/*
 * Cancelling the loading dialog while a restore is pending closes it through TrashController and
 * passes admin/goods/restore to the client's reset.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class RestoreCancelListener implements DialogInterface.OnCancelListener {
    final TrashController controller;

    RestoreCancelListener(final TrashController controller) {
        this.controller = controller;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.controller.closeDialog();
        this.controller.apiClient.reset("admin/goods/restore");
    }
}
