/*
 * Closes the QR bind screen on click without sending any bind or unbind request.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class FinishQRBindClickListener implements View.OnClickListener {
    final SK_QRBindActivity activity;

    FinishQRBindClickListener(SK_QRBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
