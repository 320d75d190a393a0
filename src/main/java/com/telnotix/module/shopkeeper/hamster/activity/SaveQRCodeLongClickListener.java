/*
 * Long-pressing the QR code starts loading the seller QR code image so that it can be saved.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class SaveQRCodeLongClickListener implements View.OnLongClickListener {
    final SK_QRCodeActivity activity;

    SaveQRCodeLongClickListener(SK_QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.loadImage2(activity.shopInfo.getSeller_qrcode());
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
