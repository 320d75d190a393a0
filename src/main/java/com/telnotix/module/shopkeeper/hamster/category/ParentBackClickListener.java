package com.telnotix.module.shopkeeper.hamster.category;

import android.view.View;

/**
 * Back on the parent picker: one level up, or out at the top.
 */
class ParentBackClickListener implements View.OnClickListener {
    /**
     * The listener keeps no state; popLevel on the activity does all the work.
     */
    final SK_CategoryParentActivity activity;

    ParentBackClickListener(SK_CategoryParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popLevel();
    }
}
