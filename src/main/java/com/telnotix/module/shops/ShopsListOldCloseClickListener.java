/*
 * Click listener that closes the ShopsListOldActivity it was created with by calling finish.
 */
package com.telnotix.module.shops;

import android.view.View;

class ShopsListOldCloseClickListener implements View.OnClickListener {
    final ShopsListOldActivity activity;

    ShopsListOldCloseClickListener(ShopsListOldActivity shopsListOldActivity) {
        activity = shopsListOldActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
