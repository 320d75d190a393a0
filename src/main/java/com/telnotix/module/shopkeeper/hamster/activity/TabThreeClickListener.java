package com.telnotix.module.shopkeeper.hamster.activity;

import android.view.View;

/**
 * Selects the third ("finished") tab of the discount list.
 */
class TabThreeClickListener implements View.OnClickListener {
    final SK_DiscountListActivity activity;

    TabThreeClickListener(SK_DiscountListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Tab indexes start at 0, so 2 is the third tab.
        activity.selectTab(2);
    }
}
