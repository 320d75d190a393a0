/*
 * Click handler that empties the shop edit field by setting its text to an empty string.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class ShopEditClearListener implements View.OnClickListener {
    final SK_ShopEditActivity activity;

    ShopEditClearListener(SK_ShopEditActivity sK_ShopEditActivity) {
        this.activity = sK_ShopEditActivity;
    }

    public void onClick(View v) {
        this.activity.contentEdit.setText("");
    }
}
