/*
 * When the home-data loading dialog is cancelled, closes it and resets the client's
 * "admin/home/data" action.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class HomeDataCancelListener implements DialogInterface.OnCancelListener {
    final HomeDataRequest request;

    HomeDataCancelListener(HomeDataRequest request) {
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        request.closeDialog();
        request.apiClient.reset("admin/home/data");
    }
}
