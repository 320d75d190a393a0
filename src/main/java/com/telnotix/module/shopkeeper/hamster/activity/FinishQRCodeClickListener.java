/*
 * Closes the QR code screen on click; nothing is saved or reloaded first.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class FinishQRCodeClickListener implements View.OnClickListener {
    final SK_QRCodeActivity activity;

    FinishQRCodeClickListener(SK_QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
