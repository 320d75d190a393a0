package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

/**
 * Selects the second ("going") tab of the discount list.
 */
class TabTwoClickListener implements View.OnClickListener {
    final SK_DiscountListActivity activity;

    TabTwoClickListener(SK_DiscountListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Tab indexes start at 0, so 1 is the second tab.
        activity.selectTab(1);
    }
}
