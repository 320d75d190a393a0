/*
 * Click handler that closes the big-picture viewer by finishing the SK_BigPicActivity it was
 * constructed with.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

//大图查看
class BigPicCloseListener implements View.OnClickListener{
    final SK_BigPicActivity activity;

    BigPicCloseListener(SK_BigPicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
