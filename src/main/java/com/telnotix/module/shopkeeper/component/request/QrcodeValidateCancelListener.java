/*
 * Handles cancellation of a QrcodeRequest loading dialog during validation: it calls closeDialog,
 * then resets the API client for the QR code validate path.
 */
package com.telnotix.module.shopkeeper.component.request;

import android.content.DialogInterface;

class QrcodeValidateCancelListener implements DialogInterface.OnCancelListener {
    final QrcodeRequest owner;

    QrcodeValidateCancelListener(QrcodeRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel (DialogInterface arg0) {
        this.owner.closeDialog();
        this.owner.apiClient.reset("mobile/qrcode/validate");
    }
}
