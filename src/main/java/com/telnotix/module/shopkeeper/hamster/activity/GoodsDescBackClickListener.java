/*
 * Back button on the goods description screen; it simply finishes the activity.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class GoodsDescBackClickListener implements View.OnClickListener {

    final SK_GoodsDescActivity activity;

    GoodsDescBackClickListener(SK_GoodsDescActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
