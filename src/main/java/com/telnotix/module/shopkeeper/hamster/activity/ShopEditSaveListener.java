/*
 * Click handler that hides the soft keyboard before finishing the shop edit screen.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class ShopEditSaveListener implements View.OnClickListener {
    final SK_ShopEditActivity activity;

    ShopEditSaveListener(SK_ShopEditActivity sK_ShopEditActivity) {
        this.activity = sK_ShopEditActivity;
    }

    public void onClick(View v) {
        this.activity.hideKeyboard();
        this.activity.finish();
    }
}
