/*
 * Click handler that only finishes the category-add activity it was given and changes no other
 * state.
 */
package com.telnotix.module.shopkeeper.hamster.category;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final SK_CategoryAddActivity activity;

    FinishClickListener(SK_CategoryAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
