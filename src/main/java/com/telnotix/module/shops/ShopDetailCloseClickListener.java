/*
 * Click listener that dismisses the dialog currently held in ShopDetailActivity's dialog field.
 */
package com.telnotix.module.shops;

import android.view.View;

class ShopDetailCloseClickListener implements View.OnClickListener {
    final ShopDetailActivity activity;

    ShopDetailCloseClickListener(ShopDetailActivity shopDetailActivity) {
        activity = shopDetailActivity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
