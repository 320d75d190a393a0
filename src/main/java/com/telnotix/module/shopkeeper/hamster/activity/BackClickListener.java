/*
 * Closes the address screen on click by finishing it, without posting the chosen ids on the event
 * bus.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SK_AddressActivity activity;

    BackClickListener(SK_AddressActivity sK_AddressActivity) {
        this.activity = sK_AddressActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
