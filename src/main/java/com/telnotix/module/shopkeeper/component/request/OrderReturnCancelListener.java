/*
 * On dialog cancel, closes the return request's dialog and passes admin/order/return/list to the
 * client's reset, using the handler's package-visible fields.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

/**
 * 取消订单退货列表请求
 */
class OrderReturnCancelListener implements DialogInterface.OnCancelListener {
    final ReturnRequest handler;

    OrderReturnCancelListener(ReturnRequest handler) {
        this.handler = handler;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        handler.closeDialog();
        handler.apiClient.reset("admin/order/return/list");
    }
}
