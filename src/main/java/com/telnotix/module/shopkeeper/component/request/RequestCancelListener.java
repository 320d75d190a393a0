/*
 * Generic cancel handler: closes the dialog and resets whichever action is in the request's
 * currentAction at the moment of cancelling, not at creation.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

/**
 * 网络请求取消监听器
 */
class RequestCancelListener implements DialogInterface.OnCancelListener {
    final MerchantRequest request;

    RequestCancelListener(MerchantRequest request) {
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        request.closeDialog();
        request.apiClient.reset(request.currentAction);
    }
}
