/*
 * Runs when a GoodsListRequest's loading dialog is cancelled during a category request: it calls
 * closeDialog, then passes the category endpoint path to apiClient.reset.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class CategoryCancelListener implements DialogInterface.OnCancelListener {
    final GoodsListRequest owner;

    CategoryCancelListener(GoodsListRequest request) {
        owner = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    	owner.closeDialog();
    	owner.apiClient.reset("admin/goods/category");
    }
}
