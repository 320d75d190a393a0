/*
 * Closes the promotion list screen when its button is clicked and returns to the previous screen
 * in the back stack.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
    final SK_PromotionListActivity activity;

    FinishActivityClickListener(SK_PromotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
