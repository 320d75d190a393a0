/*
 * Click handler that closes the shipment ticket screen by calling finish on its activity.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class ShipmentTicketFinishListener implements View.OnClickListener {
    final SK_ShipmentTicketActivity activity;

    ShipmentTicketFinishListener(SK_ShipmentTicketActivity sK_ShipmentTicketActivity) {
        this.activity = sK_ShipmentTicketActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
